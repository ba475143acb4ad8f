/*
 * Forwards a success result, cast to a nullable ProgressBeneficiary list, with the error flag
 * false; a null result passes through.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiariesSuccessHandler(private val callback: (ArrayList<ProgressBeneficiary>?, Boolean) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        callback(result as ArrayList<ProgressBeneficiary>?, false)
    }

}
