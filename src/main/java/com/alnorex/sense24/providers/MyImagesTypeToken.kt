/*
 * Gson type token keeping ArrayList<BeneficiaryImage> for generic list deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.BeneficiaryImage

class MyImagesTypeToken : TypeToken<ArrayList<BeneficiaryImage>>()
