/*
 * Reads and stores one beneficiary's progress in the offline database through TransactionsDAO,
 * keyed by the BeneficiaryId of the beneficiary given at construction. Both methods launch a new
 * IO coroutine and return at once, so getResult delivers its value later through resultCallback,
 * on a background thread.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.ProgressBeneficiary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressBeneficiaryDaoCallback(private val beneficiary: Beneficiary) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = transactionsDAO.getBeneficiaryProgress(beneficiary.BeneficiaryId)
            if(result != null)
                resultCallback.invoke(result)
            else
                resultCallback.invoke(null)
        }
    }

    override fun saveResult(
        transactionsDAO: TransactionsDAO,
        data: Any?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing before inserting means that saving null leaves no stored progress for this
            // beneficiary.
            transactionsDAO.clearBeneficiaryProgress(beneficiary.BeneficiaryId)
            val progress = data as ProgressBeneficiary?
            if(progress != null)
                transactionsDAO.insertBeneficiaryProgress(progress)
        }
    }
}
