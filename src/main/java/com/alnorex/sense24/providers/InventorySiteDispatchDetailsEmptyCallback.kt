/*
 * Answers any action message by giving the callback a new empty dispatch-detail list and true, so
 * the callback still receives a list.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail

class InventorySiteDispatchDetailsEmptyCallback(
    private val callback: (ArrayList<InventorySiteItemDispatchDetail>, Boolean) -> Unit
) : (ActionMessage) -> Unit {

    override fun invoke(params: ActionMessage) {
        callback(arrayListOf(), true)
    }
}
