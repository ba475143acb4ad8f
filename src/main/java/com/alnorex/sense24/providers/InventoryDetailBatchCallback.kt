/*
 * Supplies the offline DAO callback for batch item logs: reads never return cached data, and saves
 * append the given logs without clearing earlier rows, each on its own IO coroutine.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.InventoryOrderItemLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InventoryDetailBatchCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        // The null result arrives asynchronously, after this method has already returned.
        CoroutineScope(Dispatchers.IO).launch {
            resultCallback(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            (data as List<InventoryOrderItemLog>?)?.let { transactionsDAO.insertInventoryLogItems(it) }
        }
    }
}
