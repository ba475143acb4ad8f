package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Constituency

// Error Callback
// --------------------------------------------------
internal class ConstituenciesCallbackError(
    private val callback: (data: ArrayList<Constituency>, isFromCache: Boolean) -> Unit
) : (ActionMessage) -> Unit {
    /**
     * Any error yields an empty list flagged as from cache; the message itself is dropped.
     */
    override fun invoke(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
