package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

/**
 * Unlike the other success callbacks, this one never casts, so a null response cannot throw.
 */
class TagBeneficiaryLocationSuccessCallback(private val callback: (ActionMessage, Boolean) -> Unit) :
    (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // The response is ignored; success is reported with an empty message.
        callback(ActionMessage(), true)
    }
}
