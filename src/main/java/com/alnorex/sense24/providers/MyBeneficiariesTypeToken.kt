/*
 * Gson type token keeping ArrayList<Beneficiary> for generic list deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Beneficiary

class MyBeneficiariesTypeToken : TypeToken<ArrayList<Beneficiary>>()
