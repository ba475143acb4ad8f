/*
 * Offline GPU cache hooks: each call starts a new IO coroutine, reads pass the stored GPU list or
 * null to the callback on that thread, and saves replace the table.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.GPU
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GpuDaoCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (data: Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.getGPUS()?.let {
                resultCallback(it)
            } ?: kotlin.run {
                resultCallback(null)
            }
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing before inserting makes the stored rows match this save, and null data
            // leaves the table empty.
            transactionsDAO.clearGpus()
            transactionsDAO.insertGPUS((data as ArrayList<GPU>?)?.toList().orEmpty())
        }
    }
}
