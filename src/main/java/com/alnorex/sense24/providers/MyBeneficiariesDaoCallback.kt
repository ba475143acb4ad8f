/*
 * Offline source of beneficiaries that reads and writes through TransactionsDAO on the IO
 * dispatcher, scoped by the block, GPU and constituency given at construction.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyBeneficiariesDaoCallback(
    private val block: Block?,
    private val gpu: GPU?,
    private val constituency: Constituency?
) : OfflineDaoCallback {

    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        // Each call starts a new coroutine, so resultCallback runs later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            getMyBeneficiariesResult(transactionsDAO, block, gpu, constituency, resultCallback)
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        // Null data becomes an empty list, so the insert still runs but saves nothing.
        val result = (data as ArrayList<Beneficiary>?)?.toList().orEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            transactionsDAO.insertBeneficiaries(result)
        }
    }
}
