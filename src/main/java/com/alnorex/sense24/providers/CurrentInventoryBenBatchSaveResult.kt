/*
 * Inserts a list of inventory items through the DAO when invoked from a coroutine; a null payload
 * writes nothing, and existing rows are not cleared first.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.InventoryItem

internal class CurrentInventoryBenBatchSaveResult(
    private val data: Any?,
    private val transactionsDAO: TransactionsDAO
) {
    suspend operator fun invoke() {
        (data as ArrayList<InventoryItem>?)?.let {
            transactionsDAO.insertInventoryItems(it)
        }
    }
}
