/*
 * Reads and replaces the cached comment types in the offline database. Each operation launches on
 * a new IO-dispatcher coroutine, so callers return before the database work finishes.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.CommentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CommentTypesDaoCallback: OfflineDaoCallback  {

    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            loadCommentTypes(transactionsDAO, resultCallback)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing comes first in the same coroutine, so the table ends up holding exactly the
            // new list; null data leaves it empty.
            transactionsDAO.clearCommentTypes()
            (data as List<CommentType>?)?.let { transactionsDAO.insertCommentTypes(it) }
        }
    }
}
