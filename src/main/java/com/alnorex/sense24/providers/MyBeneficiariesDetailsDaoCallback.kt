/*
 * Offline source of beneficiary details that queries and batch-stores rows through TransactionsDAO
 * on the IO dispatcher, scoped by an optional block, GPU and constituency.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.BeneficiaryDetail
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyBeneficiariesDetailsDaoCallback(
    private val block: Block?,
    private val gpu: GPU?,
    private val constituency: Constituency?
) : OfflineDaoCallback {

    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        // resultCallback runs on an IO thread after the query returns, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            resultCallback(
                transactionsDAO.getBeneficiariesDetail(
                    block?.BlockName ?: "",
                    gpu?.GPUName ?: "",
                    constituency?.ConstituencyName ?: ""
                )
            )
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        (data as ArrayList<BeneficiaryDetail>?)?.let {
            CoroutineScope(Dispatchers.IO).launch {
                transactionsDAO.insertBeneficiariesDetailsBatch(it)
            }
        }
    }
}
