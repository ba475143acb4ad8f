/*
 * Reads and replaces the locally stored constituency list, running each DAO call on a new
 * IO-dispatcher coroutine so both methods return to the caller at once.
 */
package com.alnorex.sense24.providers

import com.blankj.utilcode.util.LogUtils
import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Constituency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Offline Callback
// --------------------------------------------------
internal class ConstituenciesOfflineCallback : OfflineDaoCallback {
    /**
     * The result reaches resultCallback from the background coroutine, not from the caller's
     * thread.
     */
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            loadConstituencies(transactionsDAO, resultCallback)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        LogUtils.d("SaveConstituencies")
        CoroutineScope(Dispatchers.IO).launch {
            // A null payload leaves the stored rows untouched; an empty list clears them and
            // inserts nothing.
            val list: List<Constituency>? = (data as ArrayList<Constituency>?)?.toList()
            if (list != null) {
                // Clearing runs before inserting so the stored rows end up matching the new list
                // alone.
                transactionsDAO.clearConsts()
                transactionsDAO.insertConstituencies(list)
            }
        }
    }
}
