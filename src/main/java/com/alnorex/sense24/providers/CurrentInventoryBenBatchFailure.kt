/*
 * Turns a failure into an inventory callback with an empty list and the flag true; the value must
 * be an ActionMessage, or the cast throws.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.InventoryItem

class CurrentInventoryBenBatchFailure(private val callback: (ArrayList<InventoryItem>, Boolean) -> Unit): (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeFailure(p1 as ActionMessage)

    fun invokeFailure(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
