/*
 * Hands the fetched data, cast to a beneficiary list, to the callback with the flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

class MyBeneficiariesSuccessCallback(
    private val callback: (ArrayList<Beneficiary>, Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        callback(data as ArrayList<Beneficiary>, false)
    }

}
