/*
 * Looks up dispatch details by request id and passes them to the callback, or null when none are
 * found; callable only from a coroutine.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO

suspend fun loadInventorySiteDispatchDetails(transactionsDAO: TransactionsDAO, requestId: Int, resultCallback: (Any?) -> Unit) {
    transactionsDAO.getInventoryDispatchDetails(requestId)?.let { resultCallback(it) } ?: run { resultCallback(null) }
}
