/*
 * Configures a request builder to POST an inventory request as JSON, combining the given id,
 * quantity and comment with the item's beneficiary and item ids.
 */
package com.alnorex.sense24.providers

import com.google.gson.JsonObject
import com.alnorex.sense24.models.InventoryItem
import okhttp3.Request
import okhttp3.RequestBody

class RaiseRequestInventoryRequest(
    private val id: Int, private val inventoryItem: InventoryItem, private val quantity: String,
    private val comment: String,
) : (Request.Builder) -> Request.Builder {
    override fun invoke(p1: Request.Builder): Request.Builder {
        val json = JsonObject()
        json.addProperty("Id", id)
        json.addProperty("BeneficiaryId", inventoryItem.BeneficiaryId)
        json.addProperty("ItemId", inventoryItem.ItemId)
        // Quantity is written as a JSON string, not a number, because it arrives as a String.
        json.addProperty("Quantity", quantity)
        json.addProperty("Comments", comment)
        // With id 0, BeneficiaryId 7, ItemId 3, quantity "5" and comment "x", the body is
        // {"Id":0,"BeneficiaryId":7,"ItemId":3,"Quantity":"5","Comments":"x"}.
        val requestBody = json.toString()
        return p1.post(RequestBody.create(JSON, requestBody))
    }
}
