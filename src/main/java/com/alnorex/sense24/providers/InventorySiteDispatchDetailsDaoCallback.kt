/*
 * Loads and stores inventory dispatch details for a single request through the DAO, launching each
 * operation on its own coroutine on Dispatchers.IO so the caller returns immediately.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InventorySiteDispatchDetailsDaoCallback(
    private val requestId: Int
) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The request id fixed at construction and the caller's callback are passed together
            // to the loader.
            loadInventorySiteDispatchDetails(
                transactionsDAO, requestId, resultCallback
            )
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // The cast and null check run inside the coroutine; null data skips the insert
            // entirely, unlike the beneficiary save, which inserts an empty list.
            val dispatchDetails = data as List<InventorySiteItemDispatchDetail>?
            dispatchDetails?.let { dList ->
                transactionsDAO.insertInventoryDispatchDetails(dList)
            }
        }
    }
}
