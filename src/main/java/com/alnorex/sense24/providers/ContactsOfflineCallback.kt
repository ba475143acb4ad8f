/*
 * Loads and replaces the stored contacts of one beneficiary, keyed by its BeneficiaryId, each on a
 * fresh IO-dispatcher coroutine so neither call blocks its caller.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.ContactBen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContactsOfflineCallback(private val beneficiary: Beneficiary) : OfflineDaoCallback {
    override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The callback runs on the background coroutine.
            resultCallback(
                transactionsDAO.getContactDetails(beneficiary.BeneficiaryId)
            )
        }
    }

    override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            // The clear runs even when data is null, so a null payload empties this beneficiary's
            // stored contacts.
            transactionsDAO.clearContactItems(beneficiary.BeneficiaryId)
            (data as List<ContactBen>?)?.let {
                transactionsDAO.insertContactItems(it)
            }
        }
    }
}
