/*
 * Holds one inventory item's quantities and text, and converts itself to and from JSON through the
 * shared gson instance.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson

class InventoryItem{
    var BeneficiaryId =0
    var ItemId =0
    var ItemName:String? =""
    var Description:String? =""
    var Unit:String? =""
    var CurrentPendingApproval:Float? =0f
    var MaxQuantity:Float? =0f
    var CurrentTotal:Float? =0f
    var DisplaySequence:Float? =0f

    /**
     * Overriding toString makes string conversion and logging produce this object's JSON.
     */
    override fun toString(): String {
        return gson.toJson(this)
    }

    companion object {
        fun fromString(str: String?): InventoryItem {
            return gson.fromJson(str, InventoryItem::class.java)
        }

    }
}
