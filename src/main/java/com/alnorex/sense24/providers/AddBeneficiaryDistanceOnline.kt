/*
 * Passes an untyped result to the callback as an ActionMessage, with true as the flag.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class AddBeneficiaryDistanceOnline(private val callback: (ActionMessage, Boolean) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as ActionMessage?)
    }

    private operator fun invoke(p1: ActionMessage?) {
        // Null gets through the nullable cast, then throws at this second cast.
        callback(p1 as ActionMessage, true)
    }
}
