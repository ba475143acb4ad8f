/*
 * Passes the server's ActionMessage on with true; the cast throws on a null message instead of
 * forwarding it.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class BeneficiaryProgressSuccessHandler(private val callback: (ActionMessage, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(actionMessage: ActionMessage?) {
        callback(actionMessage as ActionMessage, true)
    }
}
