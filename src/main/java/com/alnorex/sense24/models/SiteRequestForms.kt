/*
 * Models one site request form for a beneficiary. It keeps its status, who added, submitted,
 * approved or rejected it and when, and its line items. It can turn a list of forms into JSON text
 * and back with Gson.
 */
package com.alnorex.sense24.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SiteRequestForms {
    var BeneficiaryId: Int = 0
    var Id: Int = 0
    var AddedBy: String? = ""
    var AddedOn: String? = ""
    var Status: String? = ""
    var SubmittedBy: String? = ""
    var SubmittedON: String? = ""
    var ApprovedBy: String? = ""
    var ApprovedOn: String? = ""
    var RejectedBy: String? = ""
    var RejectedOn: String? = ""
    var Message = ActionMessage()

    var SiteRequestLineItems: List<SiteRequestLineItem> = listOf()

    /**
     * Ignores this object's own fields and serializes only the given list, so any instance can do
     * the conversion.
     */
    fun fromList2String(value: List<SiteRequestForms>): String {
        return Gson().toJson(value)
    }

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * SiteRequestForms objects and not plain maps.
     */
    fun fromString2List(value: String): List<SiteRequestForms> {
        return Gson().fromJson(
            value,
            object : TypeToken<List<SiteRequestForms>>() {}.type
        )
    }
}
