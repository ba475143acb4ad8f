/*
 * Reads and writes the beneficiary list through the DAO, each on its own coroutine on
 * Dispatchers.IO, so both calls return at once and a loaded result arrives later through the
 * callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllBeneficiariesDaoCallback : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val beneficiaries = transactionsDAO.getAllBeneficiaries()
            // A null from the DAO still reaches the callback as null, so the caller is answered
            // either way.
            beneficiaries?.let {
                resultCallback(it)
            } ?: resultCallback(null)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        // Null data becomes an empty list, so the insert call still runs.
        val beneficiaries = (data as ArrayList<Beneficiary>?)?.toList().orEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.insertBeneficiaries(beneficiaries)
        }
    }
}
