/*
 * Reads and replaces cached item logs for one item, optionally narrowed to a beneficiary, running
 * each DAO call on a new IO coroutine and passing results back through the callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.InventoryOrderItemLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InventoryDetailCallback(private val beneficiaryId: Int, private val itemId: Int) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            (if (beneficiaryId != 0)
                transactionsDAO.getInventoryLogItems(beneficiaryId, itemId)
            else
                transactionsDAO.getInventoryLogItems(itemId))?.let { resultCallback(it) } ?: run { resultCallback(null) }
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing before inserting makes a save replace the stored rows for this pair rather
            // than add to them; the clear still runs when data is null.
            transactionsDAO.clearInventoryLogItems(beneficiaryId, itemId)
            (data as List<InventoryOrderItemLog>?)?.let { transactionsDAO.insertInventoryLogItems(it) }
        }
    }
}
