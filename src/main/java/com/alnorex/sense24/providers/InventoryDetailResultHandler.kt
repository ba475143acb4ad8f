/*
 * Forwards the fetched value as the item log list with the error flag false; a null or non-list
 * value throws at the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.InventoryOrderItemLog

class InventoryDetailResultHandler(private val callback: (ArrayList<InventoryOrderItemLog>, Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback.invoke(value as ArrayList<InventoryOrderItemLog>, false)
    }
}
