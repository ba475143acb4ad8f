/*
 * Configures a request builder to POST the message's Id wrapped in a one-element JSON array,
 * labelled with the JSON media type.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.MyMessage
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray

class MarkMessageReadRequest(private val message: MyMessage) : (Request.Builder) -> Request.Builder {
    override fun invoke(p1: Request.Builder): Request.Builder {
        // For a message with Id 42 the body is [42].
        return p1.post(RequestBody.create(JSON, JSONArray(arrayOf(message.Id)).toString()))
    }
}
