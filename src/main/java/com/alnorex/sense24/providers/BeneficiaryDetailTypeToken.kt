/*
 * Gson TypeToken capturing Beneficiary as the target type for deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Beneficiary

class BeneficiaryDetailTypeToken : TypeToken<Beneficiary>()
