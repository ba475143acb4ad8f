/*
 * Turns the builder into a POST whose body, typed as application/json, is the text of
 * benProgress.toString(). The URL and Authorization header set earlier by buildRequest are kept,
 * so that string alone decides what the server receives.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ProgressBeneficiary

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateBeneficiaryProgressRequest(private val benProgress: ProgressBeneficiary) : (Request.Builder) -> Request.Builder {
    override fun invoke(requestBuilder: Request.Builder): Request.Builder {
        val requestBody = benProgress.toString().toRequestBody(
                JSON
        )
        return requestBuilder
                .post(
                        requestBody
                )
    }
}
