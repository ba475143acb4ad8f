/*
 * Reads and stores a beneficiary's wall and cutting items through TransactionsDAO, running each
 * call in its own coroutine on the IO dispatcher. Neither method waits for that coroutine, so work
 * finishes after the call returns.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.WallAndCuttings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallNCuttingsDaoCallback(private val beneficiary: Beneficiary) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // resultCallback is invoked from the IO coroutine, not the caller's thread.
            WallNCuttingsResult(transactionsDAO, beneficiary, resultCallback).getResult()
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Null data leaves the stored items untouched, but a non-null value of another type
            // throws.
            val reportResponse = data as WallAndCuttings? ?: return@launch
            // Rows for this beneficiary are cleared first, so the inserts replace the old wall and
            // cutting items.
            transactionsDAO.clearWallItems(beneficiary.BeneficiaryId)
            transactionsDAO.clearCuttingItems(beneficiary.BeneficiaryId)
            transactionsDAO.insertWallItems(reportResponse.WallDetails)
            transactionsDAO.insertCuttingItems(reportResponse.CuttingDetails)
        }
    }
}
