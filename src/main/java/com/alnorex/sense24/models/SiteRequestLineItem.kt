/*
 * Models one item line of a site request form: the item, its unit and quantity, and consumed,
 * approved and pending amounts. It can convert a list of these lines to JSON text and back with
 * Gson.
 */
package com.alnorex.sense24.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SiteRequestLineItem {
    var Id: Int? = 0
    var ItemId: Int? = 0
    var ItemName: String? = ""
    var Description: String? = ""
    var Unit: String? = ""
    var Quantity: Int? = 0
    var CurrentConsumed: Float? = 0f
    var CurrentApproved: Float? = 0f
    var CurrentPendingApproval: Float? = 0f
    var SiteRequestFormId: Int? = 0
    var Message = ActionMessage()

    /**
     * Uses only the argument and never reads this instance's fields.
     */
    fun fromList2String(value: List<SiteRequestLineItem>): String {
        return Gson().toJson(value)
    }

    /**
     * Gson fills each field whose JSON key matches its name exactly, such as ItemId or Quantity.
     */
    fun fromString2List(value: String): List<SiteRequestLineItem> {
        return Gson().fromJson(
            value,
            object : TypeToken<List<SiteRequestLineItem>>() {}.type
        )
    }
}
