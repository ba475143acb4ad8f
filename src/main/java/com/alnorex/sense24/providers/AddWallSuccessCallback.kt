/*
 * Wraps a two-argument callback as a one-argument success handler that always passes true
 * alongside the response.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class AddWallSuccessCallback(private val callback: (ActionMessage, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // A null response makes this cast throw instead of reaching the callback.
        callback(p1 as ActionMessage, true)
    }
}
