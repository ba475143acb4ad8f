/*
 * Shows a bottom sheet that downloads eleven data sets through ApiProvider and reports progress
 * while they run. When the login Single passes its token check, every source Observable in list is
 * subscribed at once. Each source wraps one ApiProvider callback: it emits a label and completes
 * on success, or fails when the callback's flag is true. Each completed source pushes its label
 * and a running count into __progress, and the view subscription turns that into the status text.
 * When all sources succeed, a flag is stored in Hawk, a SyncConfig row is written to Room and
 * onCompleteCallback runs two seconds later; any failure switches the sheet to its error group.
 */
package com.alnorex.sense24.frags

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.SyncConfig
import com.alnorex.sense24.databinding.ApiDownloadFragBinding
import com.alnorex.sense24.fragments.BottomSheetBehaviorDialogFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryDetail
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import com.alnorex.sense24.models.Phase
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.providers.ApiProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ApiDownloaderFragment : BottomSheetBehaviorDialogFragment() {
    lateinit var binding: ApiDownloadFragBinding
    /**
     * This runs from the per-source error hook, from both subscribers' onError and from the catch
     * in callApi, so one failed run can call it several times. It only sets visibility, so
     * repeated calls leave the same state.
     */
    fun onError() {
        binding.loadingGroup.visibility = View.GONE
        binding.errorGroup.visibility = View.VISIBLE
    }

    /**
     * The timer in callApi reads this when it fires, two seconds after all sources complete, so a
     * caller must assign it before then to react; the default does nothing.
     */
    var onCompleteCallback: () -> Unit = {}
    override fun createContentView(): View {
        // The binding must be assigned before callApi and the progress subscription, because both
        // use it and onError reads this lateinit field.
        binding = ApiDownloadFragBinding.inflate(layoutInflater)
        binding.retry.setOnClickListener {
            binding.errorGroup.visibility = View.GONE
            binding.loadingGroup.visibility = View.VISIBLE
            progress = 0
            callApi(binding)
        }
        // The first download starts as soon as the view is created. The retry button hides the
        // error group, starts the count again from 0 and runs the whole list again, including
        // sources that already succeeded.
        callApi(binding)

        // The counter is reset to 0 when an emitted count exceeds the list size, which keeps the
        // "n / total" text in range.
        __progress.subscribeBy(onNext = {
        if( it.second > list.size){
            progress = 0
        }
            binding. textStatus.setText("$progress / ${list.size} ")
            binding.down.setText(it.first + " ...")

        }).addTo(disposable)
        return binding.root
    }

    var errCount = 0
    /**
     * This counts sources completed in the current run. Each completion reads it and then
     * increments it. With 11 sources, a full run ends at 11 and the text shows "11 / 11".
     */
    var progress = 0
    fun callApi(binding: ApiDownloadFragBinding) {

        // The handler is app-wide and is replaced on every call. It receives errors that arrive
        // after the chain is disposed, such as a second source failing after the first failure has
        // already ended the run. RxJava 2 would otherwise rethrow these as undeliverable.
        RxJavaPlugins.setErrorHandler { e ->
            e.printStackTrace()
        }
        // The catch only sees exceptions thrown while the chain is built and subscribed; failures
        // that come later reach the onError handlers instead.
        try {
            // The downloads run in their own subscription made from doAfterSuccess, so the outer
            // subscriber at the end reacts only to a failed login lookup or token check.
            LoginUtils.loginAccess.flatMap { login: LoginUtils.Companion.LoginAccess ->
                //check token validity
                if (login.token == "TOKEN_NOT_FOUND") {
                    // A token equal to this sentinel fails the Single, so no source is subscribed
                    // and the outer onError shows the error group.
                    return@flatMap Single.error(Throwable("Token ERROR"))
                } else return@flatMap Single.just(login)
            }.doAfterSuccess { login: LoginUtils.Companion.LoginAccess? ->
                Observable.fromIterable(list ).flatMapCompletable { call ->
                    lateinit var pair: Pair<String, Boolean>
                      // flatMapCompletable subscribes to every source at once rather than in
                      // sequence, and the first failing source disposes the rest. fromObservable
                      // drops the emitted pair and passes on only completion or error. retry(0)
                      // never resubscribes, so a failure is final until the retry button is
                      // pressed.
                      Completable.fromObservable(
                          call.retry(0)
                              .doOnError{  it.printStackTrace(); onError()}
                              .doOnNext {
                              // The completion hook reads this pair, so a source must emit before
                              // it completes; every source in list calls onNext just before
                              // onComplete.
                              pair = it
                          }
                              .doOnComplete {
                                  // progress++ sends the value before the increment, while the
                                  // subscriber reads progress after it. For example, the first
                                  // source to finish sends 0 and the text reads "1 / 11".
                                  __progress.onNext(
                                      Pair( pair.first,  progress++ ))
                        })
                }
                    .doOnError  {it.printStackTrace()}
                        .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        onError()
                    },
                    onComplete = {
                        LogUtils.d("onCOmpleted")
                        binding.down.setText("Success")
                        Hawk.put("DOWNLOAD_PACK", true)


                        binding.root.context?.let { con ->
                            CoroutineScope(Dispatchers.IO).launch{
                                // This runs only after all sources succeeded, next to the
                                // DOWNLOAD_PACK flag stored in Hawk. It uses an IO coroutine
                                // because Room rejects queries on the main thread by default.
                                AppDatabaseKT.getDBInstance(con).transactionsDAO
                                    .insertDbSyncConfig(
                                        SyncConfig(
                                            System.currentTimeMillis()
                                        )
                                    )

                            }

                        }


                        Observable.timer(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The timer is held in the composite, so a sheet destroyed within
                                // the two seconds never runs the callback.
                                onCompleteCallback()
                            }.addTo(disposable)

                    }
                ).addTo(disposable)
            }.subscribeBy (onError ={it.printStackTrace()
                onError()}).addTo(disposable)
        } catch (e: Exception) { onError() }
    }

    /**
     * All subscriptions tied to this fragment, the downloads and the completion timer included, are
     * collected here and cleared in onDestroy.
     */
    val disposable = CompositeDisposable()
    /**
     * Each value carries the label of the source that just completed and the counter before its
     * increment. A PublishSubject delivers only to subscribers present at emission, which here is
     * the one made in createContentView.
     */
    val __progress  = PublishSubject.create<Pair<String, Int>>()

    /**
     * Observable.create is cold, so each subscription, including a retry, calls ApiProvider again.
     * The callback's second argument is true on failure, which errors the emitter; on false the
     * source emits its label paired with that false flag and completes.
     */
    val __blocks: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getBlocks(
            _context,
            true
        ) { x: ArrayList<Block>, y: Boolean ->
           if(y){
            when (y) {
                false -> {}

              true -> {
                  emitter.onError(Throwable("Unknown error"))
                  errCount++
              }
          }}else{
            LogUtils.d("Success " + javaClass.getName());
               emitter.onNext(Pair("Downloading Blocks", y))
               emitter.onComplete()
        } }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * This follows the same failure rule as __blocks; on success, "Downloading Constituencies"
     * becomes the status label.
     */
    val __consts: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getConstituencies(_context, true)
        { x: ArrayList<Constituency>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Constituencies", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}


    /**
     * This follows the same pattern for GPU data, so a true flag from getGPUs fails the whole run.
     */
    val __gpus: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getGPUs(_context, true)
        { x: ArrayList<GPU>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Gpus", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}
    /**
     * The three nulls are passed to getMyBeneficiaries as they stand; the failure rule is the same
     * as for the other sources.
     */
    val __beneficiaries: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getMyBeneficiaries(_context, null, null, null, true)
        { x: ArrayList<Beneficiary>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Beneficiaries", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}
    /**
     * This is first in list, but because all sources are subscribed together, list order does not
     * decide which source finishes first.
     */
    val __beneficiariesDetail: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getMyBeneficiariesDetails(_context, null, null, null, true)
        { x: ArrayList<BeneficiaryDetail>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Beneficiary Details", y))
                emitter.onComplete()
            }
         }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * This follows the same callback pattern; a true flag from getCommentTypes ends the run with
     * the error group.
     */
    val __getCommentTypes: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getCommentTypes(_context, true)
        { x: ArrayList<CommentType>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Comment Metadata", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * This follows the same callback pattern for getPhaseTypes.
     */
    val __getPhaseTypes: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getPhaseTypes(_context, true)
        { x: ArrayList<Phase>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Phases", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * The callback's list parameter is nullable here, but only the flag decides between error and
     * completion.
     */
    val __benProgress: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getProgressBeneficiaries(_context  , true){ list: ArrayList<ProgressBeneficiary?>?, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Beneficiary Progress", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * Unlike most sources, getInventoryDetailBatch receives only _context and no true argument.
     */
    val __benInventoryLogs: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getInventoryDetailBatch(_context)
        { x: ArrayList<InventoryOrderItemLog>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Inventory Logs", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}

    /**
     * onErrorResumeNext swaps any error from this source for a new Throwable with a fixed message.
     * The run still fails, but the original cause is printed by doOnError before the swap and does
     * not reach the subscribers.
     */
    val __benInventoryItems: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getCurrentInventoryBenBatch(_context , true){ list: ArrayList<InventoryItem?>?, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Inventory", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}  .onErrorResumeNext(Observable.error(Throwable( "THRWOABLE SUCCESS")))





    /**
     * The 0 and true arguments are passed on as they stand; errors are swapped the same way as in
     * __benInventoryItems.
     */
    val __benInventoryDispatchedItems: Observable<Pair<String, Boolean>> = Observable.create { emitter ->
        ApiProvider.getInventorySiteDispatchDetails(_context,0 ,true){ list: ArrayList<InventorySiteItemDispatchDetail?>, y: Boolean ->
            if(y){
                when (y) {
                    false -> {}

                    true -> {
                        emitter.onError(Throwable("Unknown error"))
                        errCount++
                    }
                }}else{
                LogUtils.d("Success " + javaClass.getName());
                emitter.onNext(Pair("Downloading Inventory Dispatched", y))
                emitter.onComplete()
            } }
    }
        .doOnError  {it.printStackTrace()}.onErrorResumeNext(Observable.error(Throwable( "THRWOABLE SUCCESS")))

    /**
     * Kotlin initializes properties in declaration order, so this list must come after every
     * source it names; placed above them, it would hold nulls. Its size is the total shown in the
     * status text.
     */
    val list = listOf(
        __beneficiariesDetail,
        __beneficiaries,
        __blocks,
        __consts,
        __getCommentTypes,
        __getPhaseTypes,
        __gpus, __benProgress,
        __benInventoryLogs,
        __benInventoryItems ,
        __benInventoryDispatchedItems
    )

    override fun onDestroy() {
        // Clearing here stops the progress updates and the downloads. The composite still takes
        // new additions, so the same sheet shown again downloads again.
        disposable.clear()
        super.onDestroy()
    }
}
