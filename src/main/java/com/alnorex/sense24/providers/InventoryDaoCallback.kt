/*
 * Reads and stores a beneficiary's inventory items through TransactionsDAO, running each call in a
 * new coroutine on the IO dispatcher as an OfflineDaoCallback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.InventoryItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InventoryDaoCallback(private val beneficiary: Beneficiary) : OfflineDaoCallback {
	override fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
		CoroutineScope(Dispatchers.IO).launch {
			beneficiary.BeneficiaryId
					.let {
						transactionsDAO.getInventoryDetails(it)
					}?.let {
						resultCallback.invoke(it)
					}?:{
				resultCallback.invoke(null)
			}.invoke()
		}
	}
	
	override fun saveResult(transactionsDAO: TransactionsDAO, data: Any?) {
		CoroutineScope(Dispatchers.IO).launch {
			// Existing items are cleared before the insert, so a null data argument leaves the
			// beneficiary with no stored items.
			transactionsDAO.clearInventoryItems(beneficiary.BeneficiaryId)
			@Suppress("UNCHECKED_CAST")
			(data as List<InventoryItem>?)?.let {
				transactionsDAO.insertInventoryItems(it)
			}
		}
	}
}
