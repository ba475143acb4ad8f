/*
 * Offline storage hooks for current inventory batches; each call launches a new IO coroutine and
 * returns before that work finishes, and reads always report null.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.InventoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CurrentInventoryBenBatchDaoCallback: OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (result: Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            resultCallback(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Null data writes nothing; other data is inserted as inventory items without clearing
            // existing rows.
            data?.let { transactionsDAO.insertInventoryItems(it as List<InventoryItem>) }
        }
    }
}
