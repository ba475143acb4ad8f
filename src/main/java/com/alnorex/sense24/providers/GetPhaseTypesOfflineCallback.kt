/*
 * Reads phases from the local store and replaces the stored set with new ones. Each method starts
 * its own IO coroutine and returns before that work is done.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Phase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetPhaseTypesOfflineCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = transactionsDAO.getPhases()
            // A missing cache reaches the callback as null, so it must accept null.
            if(data != null)
                resultCallback.invoke(data)
            else
                resultCallback.invoke(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first makes the saved list replace the old set, not add to it; null data
            // still leaves the table cleared.
            transactionsDAO.clearPhases()
            (data as List<Phase>?)?.let{ transactionsDAO.insertPhases(it) }
        }
    }
}
