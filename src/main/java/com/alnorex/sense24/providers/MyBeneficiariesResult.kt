/*
 * Queries beneficiaries by block, GPU and constituency name, then passes the DAO's result, or
 * null, to the callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU

suspend fun getMyBeneficiariesResult(
    transactionsDAO: TransactionsDAO,
    block: Block?,
    gpu: GPU?,
    constituency: Constituency?,
    resultCallback: (Any?) -> Unit
) {
    // A missing block, GPU or constituency is sent to the query as an empty string instead of
    // null.
    val beneficiaries = transactionsDAO.getBeneficiaries(
        block?.BlockName ?: "", gpu?.GPUName ?: "", constituency?.ConstituencyName ?: ""
    )
    beneficiaries?.let {
        resultCallback(it)
    } ?: resultCallback(null)
}
