/*
 * Offline inbox hooks, each starting a new IO coroutine: reads hand the stored messages or null to
 * the callback on that thread, and saves insert messages.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.MyMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxDaoCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (data: Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.getInbox()?.let {
                resultCallback(it)
            } ?: kotlin.run {
                resultCallback(null)
            }
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Null data is skipped, and unlike the GPU save, no clear call comes before this
            // insert.
            data?.let { transactionsDAO.insertInboxes(it as List<MyMessage>) }
        }
    }
}
