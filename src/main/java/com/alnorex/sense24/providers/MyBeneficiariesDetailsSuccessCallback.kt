/*
 * Hands the fetched data, cast to a detail list, to the callback with the flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.BeneficiaryDetail

class MyBeneficiariesDetailsSuccessCallback(
    private val callback: (ArrayList<BeneficiaryDetail>, Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        callback(data as ArrayList<BeneficiaryDetail>, false)
    }

}
