/*
 * Captures the ProgressBeneficiary type so Gson can deserialize JSON into it.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiaryTypeToken : TypeToken<ProgressBeneficiary>()
