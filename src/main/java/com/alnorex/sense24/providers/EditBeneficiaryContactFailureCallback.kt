/*
 * Wraps a two-argument callback as a one-argument failure handler, passing false alongside the
 * error object.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class EditBeneficiaryContactFailureCallback(private val callback: (ActionMessage, Boolean) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a non-null ActionMessage, or this cast throws.
        callback(p1 as ActionMessage, false)
    }
}
