/*
 * Shows stored API requests from the local Room database in a list and sends the pending ones when
 * the sync button is tapped. A shared ApiSync stream feeds the list: every emission on
 * ApiSync.syncs clears and refills the adapter, and ApiSync.syncFrom tells whether a batch is
 * running. A tap reads the pending rows through the DAO on the IO dispatcher, attaches the current
 * access token and fires every request through the OkHttp client. Each answer writes the row's new
 * state to the database and re-emits the in-memory list. When all requests finish or one errors,
 * completedSyncing marks the stream idle and reloads every row.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24.R
import com.alnorex.sense24._Offline.room.ApiSync
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.databinding.ActivityApiSyncBinding
import com.alnorex.sense24.databinding.ModelApiSyncItemBinding
import com.alnorex.sense24.providers.CustomInterceptor
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toObservable
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class ApiSyncActivity : AppCompatActivity() {

    /**
     * Set in onCreate before setContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityApiSyncBinding

    /**
     * Every request made through this client goes through CustomInterceptor.
     */
    val okClient = OkHttpClient.Builder().apply {
        addInterceptor(CustomInterceptor())
    }.build()

    /**
     * Runs DAO calls and the steps after each HTTP answer off the main thread, since OkHttp
     * callbacks arrive on its own threads.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Kept so the ApiSync.syncs subscriber can refill the list; null until onCreate builds the
     * adapter.
     */
    var recyclerViewAdapter: RecyclerViewAdapter<ModelApiSyncItemBinding>? = null

    /**
     * Opens the database through AppDatabaseKT on first use; in the shown calls that first use is
     * inside an ioScope coroutine.
     */
    val dao: TransactionsDAO by lazy {
        AppDatabaseKT.getDBInstance(this@ApiSyncActivity).transactionsDAO
    }

    /**
     * Holds the syncs subscription, the token subscription and each batch, so all of them end
     * together in onDestroy.
     */
    val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityApiSyncBinding.inflate(layoutInflater).apply {
            recycler.layoutManager = LinearLayoutManager(this@ApiSyncActivity)

            // The adapter holds items as Any, so bindViews casts each one to ApiSync; an item of
            // any other type throws ClassCastException.
            val adapter = RecyclerViewAdapter<ModelApiSyncItemBinding>(object : AdapterCallback<ModelApiSyncItemBinding> {
                override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelApiSyncItemBinding {
                    return ModelApiSyncItemBinding.inflate(inflater, parent, false)
                }

                override fun bindViews(view: ModelApiSyncItemBinding, item: Any, position: Int) {
                    val model = item as ApiSync
                    // status: 0 = syncing, 1 = in queue, 2 = failed, 3 = success
                    when (model.status) {
                        0 -> {
                            // updatedTime is read as epoch milliseconds and printed on a 12-hour
                            // clock with an AM/PM marker.
                            view.status.text = "SYNCING NOW - ${TimeUtils.date2String(Date(model.updatedTime), "dd/MM/yy hh:mm:ss a")}"
                        }
                        1 -> {
                            view.status.text = "IN QUEUE - ${TimeUtils.date2String(Date(model.updatedTime), "dd/MM/yy hh:mm:ss a")}"
                        }
                        2 -> {
                            view.status.text = "FAILED - ${TimeUtils.date2String(Date(model.updatedTime), "dd/MM/yy hh:mm:ss a")}"
                        }
                        3 -> {
                            view.status.text = "SUCCESS - ${TimeUtils.date2String(Date(model.updatedTime), "dd/MM/yy hh:mm:ss a")}"
                        }
                        else -> {
                            view.status.text = ""
                        }
                    }

                    // Queued and syncing rows share orange, failed is red and success green; any
                    // unknown status gets gray, matching the empty text above.
                    view.status.setTextColor(
                        when (model.status) {
                            0 -> {
                                resources.getColor(R.color.orange)
                            }
                            1 -> {
                                resources.getColor(R.color.orange)
                            }
                            2 -> {
                                resources.getColor(R.color.contrast_red)
                            }
                            3 -> {
                                resources.getColor(R.color.green)
                            }
                            else -> {
                                resources.getColor(R.color.dark_gray)
                            }
                        })

                    // Shows the id up to its first dash: an id of "abc-42" gives "Synchronization-
                    // abc". With no dash, indexOf returns -1, so the whole id is used.
                    view.syncName.apply {
                        text = "Synchronization- ${
                            model.id.run {
                                substring(
                                    0,
                                    indexOf("-").takeIf { it != -1 } ?: length)
                            }
                        }"
                    }

                    // The progress bar shows only while a row is sending (status 0).
                    view.syncBar.visibility = if (model.status != 0) View.GONE else View.VISIBLE

                }

                override fun onViewClicked(view: ModelApiSyncItemBinding, item: Any) {}

            })

            // The new adapter is attached only if the recycler has none yet, but the field always
            // points at the new one.
            if (recycler.adapter == null) {
                recycler.adapter = adapter
            }
            recyclerViewAdapter = adapter
            // Each emission replaces all items. The 100 ms delay moves delivery onto RxJava's
            // computation scheduler, so observeOn brings it back to the main thread before the
            // adapter is touched.
            ApiSync.syncs
                    .delay(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        recyclerViewAdapter?.clearItems()
                        recyclerViewAdapter?.addItems(it)
                    }.addTo(disposable)

            sync.setOnClickListener { _ ->
                // syncFrom: -1 = idle, any other value = a sync is running
                val syncFrom = ApiSync.syncFrom.value ?: return@setOnClickListener
                if (syncFrom == -1) {
                    // Pending rows are read on the IO dispatcher and handed back on the main
                    // thread.
                    getScheduledApiFromDB { list ->
                        if (list.isNotEmpty()) {
                            // A null token clears the stored Authorization and its expiry from
                            // Hawk and signs out of Firebase instead of sending anything.
                            LoginUtils.accessToken.subscribe { token ->
                                if (token == null) {
                                    ToastUtils.showLong("No User Token Received , Please login")
                                    FirebaseAuth.getInstance().signOut()
                                    Hawk.delete("Authorization")
                                    Hawk.delete("EXPIRATION_TIMESTAMP")
                                } else {
                                    // The pending list is shown at once. syncFrom is set to -3 so
                                    // further taps are refused until completedSyncing sets it back
                                    // to -1.
                                    ApiSync.syncs.onNext(list)
                                    ApiSync.syncFrom.onNext(-3)
                                    // flatMapCompletable subscribes to each inner Completable as
                                    // items arrive, so all requests start together rather than one
                                    // after another. The chain completes only after every emitter
                                    // has called onComplete.
                                    list
                                            .toObservable()
                                            .flatMapCompletable { model ->
                                                CompletableSource { emitter ->
                                                    val request = model.toRequest().newBuilder()
                                                            .header("Authorization", token)
                                                            .build()
                                                    // The entry is marked as sending, and the same list
                                                    // is pushed again so its row shows the progress bar.
                                                    list[list.indexOf(model)].run {
                                                        status = 0
                                                    }
                                                    updateCurrentList(list)
                                                    okClient.newCall(request).enqueue(object : Callback {
                                                        override fun onFailure(call: Call, e: IOException) {
                                                            LogUtils.d(e.message)
                                                            list[list.indexOf(model)].run {
                                                                success = false
                                                                status = 2
                                                            }
                                                            // The database write finishes before onComplete.
                                                            // When the last request completes, completedSyncing
                                                            // therefore reloads rows that already hold their new
                                                            // state. The 400 ms pause holds the completion back
                                                            // for that long.
                                                            ioScope.launch {
                                                                updateApi(model.id, 2)
                                                                delay(400)
                                                                emitter.onComplete()
                                                                updateCurrentList(list)
                                                            }
                                                        }

                                                        // A 2xx answer is recorded as status 3 and success = true;
                                                        // any other code, like a network failure, as status 2.
                                                        override fun onResponse(
                                                                call: Call,
                                                                response: Response
                                                        ) {
                                                            // Reading the body with string() uses it up; only its
                                                            // length is logged, as it can hold personal data.
                                                            LogUtils.d(response.body?.string()?.length)
                                                            // A 204 gives state 3; a 401 or a 500 gives 2.
                                                            val state = if (response.isSuccessful) 3 else 2
                                                            list[list.indexOf(model)].run {
                                                                success = state == 3
                                                                status = state
                                                            }
                                                            // Same order as the failure path: write the state,
                                                            // wait, complete, then refresh the list.
                                                            ioScope.launch {
                                                                updateApi(model.id, state)
                                                                delay(400)
                                                                emitter.onComplete()
                                                                updateCurrentList(list)
                                                            }
                                                        }

                                                    })
                                                }
                                            }
                                            .doOnError { t: Throwable ->
                                                LogUtils.d(
                                                        t.message,
                                                        "Completed Syncing"
                                                )
                                                // An error from the chain also ends the batch, so
                                                // syncFrom returns to -1 and the list is reloaded
                                                // from the database.
                                                completedSyncing()
                                            }
                                            .subscribe(Action {
                                                // Runs once the Completable for every request has
                                                // completed.
                                                LogUtils.d("Completed Syncing")
                                                completedSyncing()
                                            }, {
                                                it.printStackTrace()
                                                completedSyncing()
                                            })
                                            .addTo(disposable)
                                }
                            }.addTo(disposable)
                        } else {
                            // An empty pending list means nothing is left to send; no request or
                            // state change follows.
                            ToastUtils.showLong("Sync is completed")
                        }
                    }
                } else {
                    // Any syncFrom other than -1, such as -3 during a batch, refuses a new start.
                    ToastUtils.showLong("Already in process , please wait")
                }

            }
        }
        setContentView(binding.root)


        // On open, stored rows are loaded only when no batch runs; during a batch, the list comes
        // from the batch's own emissions on ApiSync.syncs.
        if (ApiSync.syncFrom.value != null && ApiSync.syncFrom.value == -1) {
            getAllApis {
                ApiSync.syncs.onNext(it)
            }
        }
    }

    /**
     * Marks the sync idle, then replaces the shown list with every stored row, including the
     * states written by updateApi.
     */
    fun completedSyncing() {
        ApiSync.syncFrom.onNext(-1)
        getAllApis {
            ApiSync.syncs.onNext(it)
        }
    }


    /**
     * Deletes the stored row for id through the DAO; it must be called from a coroutine.
     */
    suspend fun removeScheduledApi(id: String) {
        LogUtils.d("removing from db $id . it has returned 200 status")
        dao.removeApiSyncForId(id)
    }


    /**
     * Saves the status (2 or 3 in the shown callers) for the row with this id, so a later reload
     * from the database shows the same state as the in-memory list.
     */
    suspend fun updateApi(id: String, state: Int) {
        LogUtils.d("updating from db $id")
        dao.updateSync(id, state)
    }

    /**
     * Re-emits the list on ApiSync.syncs so the subscriber in onCreate clears and redraws every
     * row; a null list emits nothing.
     */
    fun updateCurrentList(list: List<ApiSync>?) {
        list?.let { ApiSync.syncs.onNext(it) }
    }

    /**
     * Rx subscriptions are released when the activity is destroyed, also when it is only turned. A
     * batch already sending still calls completedSyncing, as its requests complete it directly.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Reads every stored row on the IO dispatcher and hands it to the callback on the main thread;
     * a null result from the DAO skips the callback.
     */
    fun getAllApis(callback: (List<ApiSync>) -> Unit) {
        ioScope.launch {
            dao.getApiSync().also {
                withContext(Dispatchers.Main) {
                    it?.let { list -> callback(list) }
                }
            }
        }
    }

    /**
     * Same path as getAllApis but for rows still waiting to be sent; the callback runs on the main
     * thread, where the click handler shows its toasts.
     */
    fun getScheduledApiFromDB(callback: (List<ApiSync>) -> Unit) {
        ioScope.launch {
            dao.getScheduledPendingApis().also {
                withContext(Dispatchers.Main) {
                    it?.let { list -> callback(list) }
                }
            }
        }
    }
}
