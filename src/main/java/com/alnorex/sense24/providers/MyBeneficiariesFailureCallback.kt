/*
 * Turns any failure into an empty beneficiary list with the flag set to true, and ignores the
 * message.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Beneficiary

class MyBeneficiariesFailureCallback(
    private val callback: (ArrayList<Beneficiary>, Boolean) -> Unit
) : (ActionMessage) -> Unit {

    override fun invoke(message: ActionMessage) {
        callback(arrayListOf(), true)
    }

}
