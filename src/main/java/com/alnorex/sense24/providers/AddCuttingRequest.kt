/*
 * Turns one beneficiary's cutting measurements, held as text, into a JSON object and sets it as
 * the POST body of an OkHttp request builder.
 */
package com.alnorex.sense24.providers

import com.google.gson.JsonObject
import com.alnorex.sense24.models.Beneficiary

import okhttp3.Request
import okhttp3.RequestBody

class AddCuttingRequest(private val beneficiary: Beneficiary, private val length: String, private val width: String, private val remarks: String,private val heightFront:String,private val heightBack:String) : (Request.Builder) -> Request.Builder {
    override fun invoke(it: Request.Builder): Request.Builder {
        val json = JsonObject()
        json.addProperty("BeneficiaryId", beneficiary.BeneficiaryId)
        json.addProperty("Length", length.toDouble())
        json.addProperty("Width", width.toDouble())
        json.addProperty("Remarks", remarks)
        json.addProperty("HeightFront", heightFront.toDouble())
        json.addProperty("HeightBack", heightBack.toDouble())
        val jsonString = json.toString()
        val body = RequestBody.create(JSON, jsonString)
        // post returns the builder, so the caller can keep chaining.
        return it.post(body)
    }
}
