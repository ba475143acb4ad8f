/*
 * Configures a request builder to POST a leave application as a JSON object built from the date
 * range and comment.
 */
package com.alnorex.sense24.providers

import com.google.gson.JsonObject
import okhttp3.Request
import okhttp3.RequestBody

class PunchLeaveRequest(private val fromDate: Long, private val toDate: Long, private val comment: String) :
    (Request.Builder) -> Request.Builder {
    override fun invoke(p1: Request.Builder): Request.Builder {
        // Properties are written in insertion order: fromDate 1000, toDate 2000 and comment "ok"
        // give {"tsFromDate":1000,"tsToDate":2000,"ApplyComment":"ok"}.
        return p1.post(RequestBody.create(JSON, JsonObject().also {
            it.addProperty("tsFromDate", fromDate)
            it.addProperty("tsToDate", toDate)
            it.addProperty("ApplyComment", comment)
        }.toString()))
    }
}
