/*
 * A Room entity that stores an OkHttp request so it can be replayed later, plus companion state
 * shared across offline sync. create snapshots a request's URL, method, headers, body and content
 * type into a row marked failed with a time-suffixed id. toRequest rebuilds a GET or POST from
 * those columns. The companion's BehaviorSubjects hold the current sync source and row list, and
 * each replays its latest value to new subscribers.
 */
package com.alnorex.sense24._Offline.room

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.subjects.BehaviorSubject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

@Entity(tableName = "apiSyncKT")
class ApiSync {
    var success: Boolean = false

    @NonNull
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id = SYNC_DEFAULT

    /**
     * APIinfo
     */
    @ColumnInfo(name = "headers")
    var headers: String? = ""

    @ColumnInfo(name = "url")
    var fullUrl: String? = ""

    @ColumnInfo(name = "data")
    var body: String? = ""

    /**
     * Any method other than GET is stored as POST, and toRequest sends every non-GET row as POST.
     */
    @ColumnInfo(name = "reqType")
    var requestType: Int = GET // POST or GET

    @ColumnInfo(name = "contenttype")
    var contentType: String? = ""

    @ColumnInfo(name = "updated")
    var updatedTime: Long = System.currentTimeMillis()

    @ColumnInfo(name = "sync_status")
    var status: Int = STATE_IN_QUEUE

    fun toRequest(): Request {

        // The toasts only warn: a null fullUrl still throws at the !! below, and a null body
        // throws only for POST.
        if (fullUrl == null) ToastUtils.showLong("Full Url not found")
        if (body == null) ToastUtils.showLong("Body not found")
        val builder = Request.Builder()
            .url(fullUrl!!)
            .addHeader("X-FROM", "OFFLINE_SYNC")
        // The stored headers go back on; OkHttp stored sensitive ones (Authorization) masked as
        // "██", so those are left for the caller to set afresh.
        headers?.lines()?.map { it.split(": ", limit = 2) }?.filter { it.size == 2 && it[1] != "██" }
            ?.forEach { builder.addHeader(it[0], it[1]) }

        // Rows made by create also carry the stored "offline" header, so a replay sends both it
        // and X-FROM.
        if (requestType == GET)
            builder.get()
        else
            builder.post(RequestBody.create(contentType?.toMediaType(), body!!))
        return builder.build()
    }


    companion object {
        const val SYNC_DEFAULT = "DEFAULT"

        // API call type
        const val GET = 1
        const val POST = 0

        // Sync state
        const val STATE_SYNCING = 0
        const val STATE_IN_QUEUE = 1
        const val STATE_FAILED = 2
        const val STATE_COMPLETED = 3

        // Sync source info
        const val SYNCING_FROM_MAIN = -2
        const val SYNCING_FROM_INTERFACE = -3
        const val SYNCING_FROM_NOWHERE = -1

        // Trigger
        var syncFrom: BehaviorSubject<Int> = BehaviorSubject.createDefault(SYNCING_FROM_NOWHERE)

        var syncs: BehaviorSubject<List<ApiSync>> = BehaviorSubject.createDefault(emptyList())


        fun create(id: String, request: Request): ApiSync {
            val sync = ApiSync()
            val buffer = Buffer()
            // Only the stored copy gains the "offline" header; OkHttp headers are immutable, so
            // the caller's request is unchanged.
            val headers = request.headers.newBuilder().add("offline", "OFFLINE_SYNC").build()
            request.body?.writeTo(buffer)
            // With no body or no content type this stays null, which the replay sends as no type.
            val ct = request.body?.contentType()?.toString()
            val method = request.method
            val url = request.url

            // The body is kept as UTF-8 text, so only text bodies come back byte for byte.
            sync.body = buffer.readUtf8()
            sync.requestType = if (method == "GET") GET else POST
            sync.contentType = ct
            sync.fullUrl = url.toString()
            sync.id = id + "-" + System.currentTimeMillis()
            // New rows start as STATE_FAILED rather than the field's STATE_IN_QUEUE default.
            sync.status = STATE_FAILED
            sync.headers = headers.toString()

            // The body's length only: its content can hold personal data.
            LogUtils.d("Creating apiSync object",sync.body?.length, sync.headers,sync.requestType,sync.contentType,sync.fullUrl, sync.id)
            return sync
        }
    }
}
