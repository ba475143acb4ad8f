package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

/**
 * Unlike the other success callbacks, this one never casts, so a null response cannot throw.
 */
class TagBeneficiaryLocationSuccessCallback(private val callback: (ActionMessage, Boolean) -> Unit) :
    (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // A missing response is reported with the default message.
        callback(p1 ?: ActionMessage(), true)
    }
}
