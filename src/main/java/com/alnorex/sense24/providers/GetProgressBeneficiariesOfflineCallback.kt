/*
 * Saves beneficiary progress with one batch insert but offers no cached read. getResult always
 * answers null.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.ProgressBeneficiary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetProgressBeneficiariesOfflineCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The null is sent from an IO coroutine, after getResult has already returned.
            resultCallback.invoke(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        // The batch write runs off the calling thread; null data is skipped.
        CoroutineScope(Dispatchers.IO).launch {
            (data as ArrayList<ProgressBeneficiary>?)?.let{ transactionsDAO.insertBeneficiaryProgressBATCH(it) }
        }
    }
}
