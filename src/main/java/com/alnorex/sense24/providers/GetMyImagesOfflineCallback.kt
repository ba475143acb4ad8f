package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetMyImagesOfflineCallback (private val beneficiary: Beneficiary?) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        // Runs on the IO dispatcher because the DAO read must stay off the calling thread;
        // loadMyImages does the lookup for this beneficiary.
        CoroutineScope(Dispatchers.IO).launch { loadMyImages(resultCallback, beneficiary, transactionsDAO) }
    }

    /**
     * Inserts synchronously on the caller's thread; a null list is skipped and stores nothing.
     */
    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        (data as List<BeneficiaryImage>?)?.let{ transactionsDAO.insertBenImages(it) }
    }
}
