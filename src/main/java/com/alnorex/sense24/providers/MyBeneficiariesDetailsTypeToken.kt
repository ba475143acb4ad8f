/*
 * Gson type token keeping ArrayList<BeneficiaryDetail> for generic list deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.BeneficiaryDetail

class MyBeneficiariesDetailsTypeToken : TypeToken<ArrayList<BeneficiaryDetail>>()
