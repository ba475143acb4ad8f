package com.alnorex.sense24.providers

import android.util.Log

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class CustomInterceptor : Interceptor {

    private val TAG = "CustomInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request: Request = chain.request()
        val requestBody = request.body

        // Log the request URL and method
        Log.d(TAG, "Request URL: ${request.method} -> ${request.url}")

        // Log whether the Authorization header is present
        val authorizationHeader = request.headers["Authorization"]
        // Only presence is logged, so the token value stays out of the log.
        if (authorizationHeader != null) {
            Log.d(TAG, "Authorization header present")
        } else {
            // This branch prints every header, and it only runs when Authorization is missing.
            Log.d(TAG, "Authorization header not found ${request.headers}")
        }

        // Log the request body's length only; its content can hold personal data
        if (requestBody != null) {
            val buffer = Buffer()
            // Writes the body once more for logging, so one-shot or streamed bodies may not be
            // sent intact afterward.
            requestBody.writeTo(buffer)
            val charset = Charset.forName("UTF-8")
            val requestBodyString = buffer.readString(charset)
            Log.d(TAG, "Request Body: ${requestBodyString.length} characters")
        }

        // Proceed with the request
        val response: Response = chain.proceed(request)

        // Log the response code and headers
        Log.d(TAG, "Response Code: ${response.code}")
        Log.d(TAG, "Response Headers: ${response.headers}")

        // Log the response body's length only, for the same reason
        val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
        Log.d(TAG, "Response Body: ${responseBodyString.length} characters")

        return response
    }
}
