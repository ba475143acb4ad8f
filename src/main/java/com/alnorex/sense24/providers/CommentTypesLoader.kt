/*
 * Fetches the stored comment types through TransactionsDAO on a new IO coroutine.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun loadCommentTypes(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        // The callback gets the result, or null, on the IO thread.
        transactionsDAO.getCommentsTypes()?.let {
            resultCallback(it)
        } ?: resultCallback(null)
    }
}
