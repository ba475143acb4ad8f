/*
 * Carries the full generic type ArrayList<ProgressBeneficiary> so Gson can deserialize lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiaryListToken:TypeToken<ArrayList<ProgressBeneficiary>>() {
}
