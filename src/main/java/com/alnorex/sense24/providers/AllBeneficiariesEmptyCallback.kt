/*
 * Answers any action message by giving the callback a new empty beneficiary list and true, without
 * reading the message.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Beneficiary

class AllBeneficiariesEmptyCallback(
    private val callback: (ArrayList<Beneficiary>, Boolean) -> Unit
)  : (ActionMessage) -> Unit {

    override fun invoke(params: ActionMessage) {
        callback(arrayListOf(), true)
    }
}
