/*
 * Passes a result to a Beneficiary callback with flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

class BeneficiarySuccessCallback(
    private val callback: (Beneficiary?, Boolean?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handleResult(p1)
    }

    private fun handleResult(p1: Any?) {
        // A null input or any other type makes this cast throw.
        callback(
            p1 as Beneficiary,
            false
        )
    }
}
