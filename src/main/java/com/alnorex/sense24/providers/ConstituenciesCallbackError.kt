package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Constituency

// Error Callback
// --------------------------------------------------
internal class ConstituenciesCallbackError(
    private val callback: (data: ArrayList<Constituency>, hasError: Boolean) -> Unit
) : (ActionMessage) -> Unit {
    /**
     * Any error yields an empty list with the error flag set; the message itself is dropped.
     */
    override fun invoke(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
