/*
 * Turns one beneficiary's wall measurements, held as text, into a JSON object and sets it as the
 * POST body of an OkHttp request builder.
 */
package com.alnorex.sense24.providers

import com.google.gson.JsonObject
import com.alnorex.sense24.models.Beneficiary

import okhttp3.Request
import okhttp3.RequestBody

class AddWallRequest(private val beneficiary: Beneficiary, private val length: String, private val height: String, private val remarks: String,private val topWidth:String,private val bottomWidth:String) : (Request.Builder) -> Request.Builder {
    override fun invoke(it: Request.Builder): Request.Builder {
        val json = JsonObject()
        json.addProperty("BeneficiaryId", beneficiary.BeneficiaryId)
        json.addProperty("Length", length.toDouble())
        json.addProperty("Height", height.toDouble())
        json.addProperty("Remarks", remarks)
        // The property names reverse the parameter names: topWidth is sent as WidthTop and
        // bottomWidth as WidthBottom.
        json.addProperty("WidthTop", topWidth.toDouble())
        json.addProperty("WidthBottom", bottomWidth.toDouble())
        val jsonString = json.toString()
        val body = RequestBody.create(JSON, jsonString)
        return it.post(body)
    }
}
