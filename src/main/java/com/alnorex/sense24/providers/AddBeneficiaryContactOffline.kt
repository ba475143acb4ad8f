/*
 * Passes an untyped result to the callback as an ActionMessage, with false as the flag.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class AddBeneficiaryContactOffline(private val callback: (ActionMessage, Boolean) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-ActionMessage input throws at this cast.
        invoke(p1 as ActionMessage)
    }

    private operator fun invoke(p1: ActionMessage) {
        callback(p1, false)
    }
}
