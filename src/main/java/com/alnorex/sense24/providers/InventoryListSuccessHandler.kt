/*
 * Casts a successful result to an inventory item list and passes it on with the error flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.InventoryItem

class InventoryListSuccessHandler(private val callback: ((ArrayList<InventoryItem>, Boolean) -> (Unit)))
    : ((Any?) -> (Unit))
{
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<InventoryItem>, false)
    }
}
