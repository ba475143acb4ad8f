/*
 * Helper functions that MainActivity calls for its startup work, background syncing and server
 * config. postViewCreated checks the local database and a Hawk flag to decide whether to show the
 * downloader, loads image URLs, and registers a local broadcast receiver that shows notification
 * text as a dialog. makeImageUploadSyncs and makeSyncs turn the queued offline images and the
 * stored API requests into RxJava Completables that upload each item and record its outcome, in
 * Hawk or in the database. The Hawk key OFFLINE_IMAGE_KEY holds the image queue that
 * makeImageUploadSyncs reads and removeImageHAWK shrinks. completedSyncing publishes the end of a
 * sync run through ApiSync's subjects, and executeAppConfigProcess copies server config entries
 * into Hawk and may build an update prompt.
 */
package com.alnorex.sense24.screens.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.ApplicationRoot
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24.R
import com.alnorex.sense24._Offline.room.ApiSync
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.AppConfigItem
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.UploadsActivity
import com.alnorex.sense24.utils.AppUpdate
import com.alnorex.sense24.utils.UpdateDialog

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toObservable

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

fun postViewCreated(activity: MainActivity) {
    with(activity) {

        CoroutineScope(Dispatchers.IO).launch {
            // Because && binds tighter than ||, a null count from dbGetSyncConfigs cannot trigger
            // the downloader by itself; in that case only the DOWNLOAD_PACK check can.
            val hasInitialContent =
                AppDatabaseKT.getDBInstance(activity).transactionsDAO.dbGetSyncConfigs()?.size
            // Show the downloader when no configs are stored yet or the pack was never processed
            if (hasInitialContent != null && hasInitialContent <= 0 || Hawk.get<Boolean?>("DOWNLOAD_PACK") != true) {
                // Showing a fragment has to happen on the main thread, so the coroutine leaves the
                // IO dispatcher here.
                withContext(Dispatchers.Main) {
                    val apiFrag = apiDownloaderFragment
                    // The callback is set before show() so that finishing the download dismisses
                    // the fragment and asks for a restart.
                    apiFrag.onCompleteCallback = {
                        ToastUtils.showLong("Download Completed")
                        apiFrag.dismiss()
                        DialogUtils.showOkayButton(
                            activity,
                            "Please restart the app",
                            "Please restart the app"
                        ) {
                            // Restarting starts a new instance with this activity's own intent and
                            // then finishes the current one.
                            activity.startActivity(activity.intent)
                            activity.finish()
                        }
                    }
                    apiFrag.show(supportFragmentManager, "apiFrag")
                }
            }
        }

        // The second callback argument is ignored; only the image list is kept on the application
        // object.
        UploadsActivity.getImagesApi(this, null) { images, _ ->
            ApplicationRoot.getInstance(this).imagesUrl = images
        }

        val reference = LocalBroadcastManager.getInstance(this)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts that arrive while the activity is below RESUMED are dropped, not
                // queued for later.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && intent != null)
                    if (intent.action == "com.alnorex.sense.ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT") {
                        // Both extra keys end with a trailing space, so only senders that use
                        // these exact strings deliver a title and body.
                        val title = intent.getStringExtra("NOTIFICATION_CONTENT_TITLE ")
                        val body = intent.getStringExtra("NOTIFICATION_CONTENT_BODY ")
                        // The second setIcon call replaces the first, so the dialog shows
                        // R.drawable.sgaysense.
                        MaterialAlertDialogBuilder(activity)
                            .setIcon(R.drawable.ic_bell)
                            .setNegativeButton("Okay") { _, _ ->

                            }
                            .setTitle(title)
                            .setMessage(body)
                            .setIcon(R.drawable.sgaysense)
                            .show()
                    }
            }
        }
        reference.registerReceiver(
            receiver,
            IntentFilter("com.alnorex.sense.ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT")
        )
        // The broadcast manager is stored on the activity alongside the registered receiver, which
        // onDestroy unregisters.
        localBroadcastReceiver = reference
        notificationReceiver = receiver
    }
}

/**
 * Emits -1 on syncFrom to mark the end of a run (makeSyncs emits -2 at the start), then reloads
 * the stored sync list on ioScope and publishes it if the DAO returns one.
 */
fun completedSyncing(activity: MainActivity) {
    with(activity) {
        ApiSync.syncFrom.onNext(-1)
        ioScope.launch {
            dao.getApiSync()?.let {
                ApiSync.syncs.onNext(it)
            }
        }
    }
}

/**
 * Hawk key for the ArrayList of OfflineImageModel entries still waiting to be uploaded.
 */
const val OFFLINE_IMAGE_KEY = "OFFLINE_IMAGE_KEY"

/**
 * Returns an error Completable when nothing should run. Otherwise nothing is uploaded until the
 * result is subscribed. Each queued image then gets its own inner Completable that uploads the
 * file from filesDir.
 */
fun makeImageUploadSyncs(activity: MainActivity): Completable {
    with(activity) {
        val imagesSync =
            Hawk.get<ArrayList<OfflineImageModel>>(OFFLINE_IMAGE_KEY, arrayListOf())
        // Example: isImageSyncing false with 3 queued images proceeds; isImageSyncing true, or an
        // empty queue, gives the "Nothing to do" error.
        return if (!(isImageSyncing || imagesSync.size <= 0)) {
            return Observable.fromIterable(Hawk.get<ArrayList<OfflineImageModel>>(OFFLINE_IMAGE_KEY, arrayListOf()))
                .flatMapCompletable { offlineImage ->
                    isImageSyncing = true
                    return@flatMapCompletable CompletableSource { emitter ->
                        val file = File(filesDir, offlineImage.fileName)
                        ApiProvider.uploadImage(
                            this,
                            offlineImage.BeneficiaryId,
                            offlineImage.phases,
                            offlineImage.knownName,
                            file,
                            offlineImage.generatedTimeStamp,
                            offlineImage.locationAsText
                        ) { actionStatus, hasLogs ->
                            if (hasLogs) {
                                // hasLogs decides whether the server message is only logged or
                                // shown to the user as a toast.
                                LogUtils.d("ImageUploadSync - " + actionStatus.MessageText)
                            } else {
                                ToastUtils.showLong("ImageUploadSync - " + actionStatus.MessageText)
                            }
                            // Only a successful upload deletes the local file and removes its
                            // queue entry; failed images stay queued for a later run.
                            if (actionStatus.ActionStatus) {
                                removeImageHAWK(activity, offlineImage.fileName)
                            }
                            // The inner source completes on success and on failure, so one failed
                            // upload does not stop the other uploads in the run.
                            emitter.onComplete()
                        }
                    }
                }
        } else {
            return Completable.error(Throwable("Nothing to do"))
        }
    }
}

/**
 * Deletes the image file, ignoring any exception, then rewrites the Hawk queue without the entry
 * for fileName.
 */
private fun removeImageHAWK(activity: MainActivity, fileName: String) {
    try {
        File(activity.filesDir, fileName).delete()
    } catch (e: Exception) {

    }
    val queue = Hawk.get<ArrayList<OfflineImageModel>>(OFFLINE_IMAGE_KEY, arrayListOf())
    var indexOfFirst = -1
    // The loop keeps overwriting the index, so the last match is removed: for the queue [a, b, a]
    // and fileName a, index 2 goes, leaving [a, b].
    queue.forEachIndexed { i, offlineImageModel ->
        if (offlineImageModel.fileName == fileName) {
            indexOfFirst = i
        }
    }
    if (indexOfFirst != -1 && indexOfFirst <= queue.lastIndex) {
        queue.removeAt(indexOfFirst)
    }
    // The whole list is written back, replacing what Hawk held under the key.
    Hawk.put(OFFLINE_IMAGE_KEY, queue)
}

/**
 * Each non-null token emitted by accessToken starts a run over data. flatMapCompletable subscribes
 * to every item's source, so the requests are sent concurrently. A failure marks an item with
 * status 2 and a 2xx answer marks it with status 3, both in memory and in the database.
 */
fun makeSyncs(activity: MainActivity, data: List<ApiSync>, dao: TransactionsDAO) {
    with(activity) {
        // One client is created for each call and shared by every request in the runs that call
        // starts.
        val client = OkHttpClient()
        LoginUtils.accessToken
            .subscribe {
                it?.let { token ->
                    ApiSync.syncFrom.onNext(-2)
                    data.toObservable()
                        .flatMapCompletable { apiSync ->
                            val newBuilder = apiSync.toRequest()
                                .newBuilder()
                            // header() replaces any Authorization value already set by toRequest
                            // with the current token.
                            val request = newBuilder.header("Authorization", token).build()
                            return@flatMapCompletable CompletableSource { observer ->
                                client.newCall(request)
                                    .enqueue(object : Callback {
                                        override fun onFailure(call: Call, e: IOException) {
                                            LogUtils.d(e.message)
                                            apiSync.success = false
                                            apiSync.status = 2
                                            // The in-memory list is refreshed at once and again
                                            // after the database row is written.
                                            updateCurrentList(data)
                                            ioScope.launch {
                                                dao.updateSync(apiSync.id, 2)
                                                updateCurrentList(data)
                                                // Completing only after the DAO write means that,
                                                // when the run completes, every row already holds
                                                // its new status.
                                                observer.onComplete()
                                            }
                                        }

                                        // A 2xx answer marks the item as status 3; any other code,
                                        // like a transport failure, gives status 2.
                                        override fun onResponse(call: Call, response: Response) {
                                            // string() reads the whole body and closes it; only its length is logged.
                                            LogUtils.d(response.body?.string()?.length)
                                            apiSync.success = response.isSuccessful
                                            apiSync.status = if (response.isSuccessful) 3 else 2
                                            updateCurrentList(data)
                                            ioScope.launch {
                                                // Persists the status just set above, 3 for a 2xx
                                                // answer and 2 otherwise.
                                                dao.updateSync(apiSync.id, apiSync.status)
                                                observer.onComplete()
                                            }
                                        }
                                    })
                            }
                        }
                        .doOnError { completedSyncing(activity) }
                        .subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {
                                LogUtils.e("subscribed Syncing APIS")
                            }

                            override fun onComplete() {
                                LogUtils.e("Completed Syncing APIS")
                                ToastUtils.showLong("Completed syncing the data")
                                // After every item has completed, whatever its result, the
                                // end-of-run signal and the refreshed list are published.
                                completedSyncing(activity)
                            }

                            override fun onError(e: Throwable) {
                                LogUtils.e("failed Syncing APIS")
                            }

                        })
                }
            }.addTo(disposable)
    }
}


/**
 * Every key is tested against each rule separately, not as an else-if chain. A value that fails to
 * parse is caught and printed, so one bad entry does not stop the others.
 */
fun executeAppConfigProcess(activity: MainActivity, configs: ArrayList<AppConfigItem>) {
    val pdfUrls = java.util.ArrayList<String>()
    configs.forEach { appConfigItem ->

        if (appConfigItem.Key == "Version") {
            try {
                // The Version value must parse as an Int; "abc" throws, is caught below, and no
                // update prompt is built.
                AppUpdate(activity, appConfigItem.Value.toInt()).isUpdateAvailable().let { isLive ->
                    UpdateDialog(
                        activity,
                        isLive,
                        false,
                        "A new version is found",
                        "Please update to the latest version. ",
                        "https://play.google.com/store/apps/details?id=com.alnorex.sense24"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (appConfigItem.Key == "ImageQuality") {
            try {
                // Only the exact key ImageQuality matches; the later rules match by key prefix.
                Hawk.put("compressionQuality", appConfigItem.Value.toInt())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Every key starting with PDF adds its value, in config order, to the list saved after the
        // loop.
        if (appConfigItem.Key.startsWith("PDF")) {
            try {
                pdfUrls.add(appConfigItem.Value)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        if (appConfigItem.Key.startsWith("resolutionMultiplier")) {
            try {
                // Example: the value "1.5" is stored as 1.5f; a value that cannot be parsed leaves
                // the previous setting in place.
                Hawk.put("resolutionMultiplier", appConfigItem.Value.toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (appConfigItem.Key.startsWith("minResolution")) {
            try {
                Hawk.put("minResolution", appConfigItem.Value.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (appConfigItem.Key.startsWith("compressBelowResolution")) {
            try {
                // Only the exact string "true" stores true; "True" or "1" store false.
                Hawk.put("compressBelowResolution", (appConfigItem.Value.toString() == "true"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    // The PDF list replaces any earlier one, so configs with no PDF keys store an empty list.
    Hawk.put("pdfs", pdfUrls)
}
