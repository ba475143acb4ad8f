/*
 * Forwards a success value to the inventory callback with the flag false; a null or non-ArrayList
 * value makes the cast throw.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.InventoryItem

class CurrentInventoryBenBatchSuccess(private val callback: (ArrayList<InventoryItem>, Boolean) -> Unit): (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeSuccess(p1)

    fun invokeSuccess(data: Any?) {
        callback(data as ArrayList<InventoryItem>, false)
    }
}
