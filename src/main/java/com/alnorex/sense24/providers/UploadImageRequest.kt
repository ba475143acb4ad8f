/*
 * Replaces the URL that buildRequest made with the UploadImage endpoint, carrying the image's
 * metadata in the query, and posts the file as the multipart form part "Image" typed image/jpeg.
 * Only the URL and the body change, so the Authorization header already on the builder stays.
 */
package com.alnorex.sense24.providers

import android.net.Uri

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImageRequest(
        private val locationAsTxt: String,
        private val phase: String,
        private val beneficiaryId: Int,
        private val knownName: String,
        private val timestamp: Long,
        private val file: File
) : (Request.Builder) -> Request.Builder {

    /**
     * Uri.encode turns a knownName of "A & B" into "A%20%26%20B". The file is read when OkHttp
     * writes the body, not here, so it must still exist when the request is sent.
     */
    override fun invoke(requestBuilder: Request.Builder): Request.Builder {
        // The text fields are encoded, so spaces, ampersands or equals signs in them stay values.
        return requestBuilder
                .url("${API_HOST}/api/Progress/UploadImage?locationAsText=${Uri.encode(locationAsTxt)}&phase=${Uri.encode(phase)}&beneficiaryId=${beneficiaryId}&knownName=${Uri.encode(knownName)}&timestamp=${timestamp}")
                .post(
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart(
                                        "Image", file.name, File(file.absolutePath).asRequestBody(
                                        "image/jpeg".toMediaType()
                                )
                                ).build()
                )
    }
}
