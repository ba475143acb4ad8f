/*
 * Combines a beneficiary's stored wall details and cutting details from TransactionsDAO into one
 * WallAndCuttings result, handed to resultCallback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.WallAndCuttings

class WallNCuttingsResult(private val transactionsDAO: TransactionsDAO, private val beneficiary: Beneficiary?, private val resultCallback: (Any?) -> Unit) {
    suspend fun getResult() {
        // A null beneficiary makes both queries use id -1.
        val wallDetails = transactionsDAO.getWallDetails(beneficiary?.BeneficiaryId ?: -1)
        val cuttingDetails = transactionsDAO.getCuttingDetails(beneficiary?.BeneficiaryId ?: -1)
        // Both queries must return a value; if either returns null, the callback gets null instead
        // of a partial result.
        if(wallDetails != null && cuttingDetails != null) {
            val result = WallAndCuttings()
            result.WallDetails = ArrayList(wallDetails)
            result.CuttingDetails = ArrayList(cuttingDetails)
            resultCallback.invoke(result)
        }
        else
            resultCallback.invoke(null)
    }
}
