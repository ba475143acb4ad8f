/*
 * Loads and replaces the stored Block list through TransactionsDAO. getResult and saveResult both
 * run their DAO work on a new IO coroutine, so callers return before it finishes and the callback
 * runs off the caller's thread.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Block

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlocksDaoCallback : OfflineDaoCallback {
    override fun getResult(
        transactionsDAO: TransactionsDAO,
        resultCallback: (Any?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.getBLOCKS()?.let {
                resultCallback(it)
            } ?: resultCallback(null)
        }
    }

    override fun saveResult(
        transactionsDAO: TransactionsDAO,
        data: Any?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first makes the saved list replace the table's rows instead of adding to
            // them.
            transactionsDAO.clearBlocks()
            // A null list still clears the table and inserts nothing.
            transactionsDAO.insertBlocks((data as ArrayList<Block>?)?.toList().orEmpty())
        }
    }
}
