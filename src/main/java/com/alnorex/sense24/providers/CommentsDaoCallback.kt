/*
 * Reads and replaces one beneficiary's cached comments in the offline database, keyed by the
 * BeneficiaryId given at construction. Both operations launch on the IO dispatcher, so
 * resultCallback runs off the caller's thread.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CommentsDaoCallback(private val beneficiary: Beneficiary): OfflineDaoCallback {

    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            resultCallback(transactionsDAO.getComments(beneficiary.BeneficiaryId))
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only this beneficiary's comments are removed before inserting, so other
            // beneficiaries' rows stay; null data just clears them.
            transactionsDAO.clearBeneficiaryComment(beneficiary.BeneficiaryId)
            (data as List<Comment>?)?.let { transactionsDAO.insertCommentItems(it) }
        }
    }
}
