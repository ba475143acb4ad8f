/*
 * Turns any failure into an empty detail list with the flag set to true, and ignores the message.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.BeneficiaryDetail

class MyBeneficiariesDetailsFailureCallback(
    private val callback: (ArrayList<BeneficiaryDetail>, Boolean) -> Unit
) : (ActionMessage) -> Unit {

    override fun invoke(message: ActionMessage) {
        callback(arrayListOf(), true)
    }

}
