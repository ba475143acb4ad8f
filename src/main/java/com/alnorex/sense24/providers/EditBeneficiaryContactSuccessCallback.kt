/*
 * Wraps a two-argument callback as a one-argument success handler that always passes true with the
 * response.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class EditBeneficiaryContactSuccessCallback(private val callback: (ActionMessage, Boolean) -> Unit) :
    (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // A null response makes this cast throw before the callback runs.
        callback(p1 as ActionMessage, true)
    }
}
