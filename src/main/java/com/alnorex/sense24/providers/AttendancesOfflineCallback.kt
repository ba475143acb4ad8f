/*
 * Stores attendances through the DAO: it reads them for a callback and replaces them on save, and
 * it launches each call on the IO dispatcher.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Attendance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendancesOfflineCallback: OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        // The callback runs on an IO thread, not the caller's, so UI updates must switch back.
        CoroutineScope(Dispatchers.IO).launch {
            val result = transactionsDAO.getAttendances()

            if(result != null)
                resultCallback(result)
            else
                resultCallback(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Because clearing comes first, saving null leaves no attendances rather than the old
            // ones.
            transactionsDAO.clearAttendances()

            if(data != null)
                transactionsDAO.insertAttendances(data as List<Attendance>)
        }
    }
}
