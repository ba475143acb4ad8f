/*
 * Maps any failure, whatever its message, to an empty item log list with the error flag set to
 * true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.InventoryOrderItemLog

class InventoryDetailErrorHandler(private val callback: (ArrayList<InventoryOrderItemLog>, Boolean) -> Unit): (ActionMessage?) -> Unit {
    override fun invoke(message: ActionMessage?) {
        callback.invoke(arrayListOf<InventoryOrderItemLog>(), true)
    }
}
