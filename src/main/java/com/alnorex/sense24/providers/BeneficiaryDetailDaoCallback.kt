/*
 * Reads and writes one beneficiary's detail through TransactionsDAO. getResult looks up the stored
 * detail by BeneficiaryId and converts it to a Beneficiary, while saveResult stores both the
 * detail form and the Beneficiary itself.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BeneficiaryDetailDaoCallback(private val beneficiary: Beneficiary) : OfflineDaoCallback {
    override fun getResult(
        transactionsDAO: TransactionsDAO,
        resultCallback: (Any?) -> Unit
    ) {
        // resultCallback runs on an IO coroutine, and a missing detail yields null.
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.getBeneficiaryDetail(beneficiary.BeneficiaryId)?.let {
                resultCallback(Beneficiary.fromBeneficiaryDetail(it))
            } ?: resultCallback(null)
        }
    }

    /**
     * The writes run on the calling thread, and null data writes nothing.
     */
    override fun saveResult(
        transactionsDAO: TransactionsDAO,
        data: Any?
    ) {
        (data as Beneficiary?)?.let {
            transactionsDAO.insertBeneficiaryDetail(BeneficiaryDetail.fromBeneficiary(it))
            transactionsDAO.insertBeneficiary(it)
        }
    }
}
