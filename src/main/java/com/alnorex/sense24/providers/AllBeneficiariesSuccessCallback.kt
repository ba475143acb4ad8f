/*
 * Casts the untyped result to a beneficiary list and forwards it with false, where the empty
 * callback sends true; a null input throws at the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

class AllBeneficiariesSuccessCallback(
    private val callback: (ArrayList<Beneficiary>, Boolean) -> Unit
)  : (Any?) -> Unit {

    override fun invoke(params: Any?) {
        val allBeneficiaries = params as ArrayList<Beneficiary>
        callback(allBeneficiaries, false)
    }
}
