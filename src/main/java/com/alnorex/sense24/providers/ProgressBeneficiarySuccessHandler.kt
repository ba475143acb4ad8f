/*
 * Forwards a success result, cast to ProgressBeneficiary, with the error flag false; the result
 * must be non-null.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiarySuccessHandler(private val callback: (ProgressBeneficiary, Boolean) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        callback(result as ProgressBeneficiary, false)
    }

}
