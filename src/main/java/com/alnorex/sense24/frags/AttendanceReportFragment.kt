/*
 * Shows monthly attendance summaries in a list, loaded through the api observable, which wraps
 * ApiProvider.getAttendancesSummary. onViewCreated builds a generic adapter that copies each
 * AttendanceSummary into one item layout, then starts a load. Pull-to-refresh and the retry button
 * start the same load again. Each load hides the retry button and shows the shimmer, then retries
 * the provider call on error. On the main thread it either replaces every adapter item or shows
 * the retry button and a toast. All load subscriptions go into disposables, which onDestroyView
 * clears and onDestroy disposes.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.databinding.FragAttendaceReportBinding
import com.alnorex.sense24.databinding.ModelAttendanceSummaryItemBinding
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.AttendanceSummary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AttendanceReportFragment : BaseFragment() {

    /**
     * Set in onViewCreated; the load callbacks use ?. so they skip the list update while it is
     * null.
     */
    var recyclerViewAdapter: RecyclerViewAdapter<ModelAttendanceSummaryItemBinding>? = null
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragAttendaceReportBinding
    /**
     * Holds every load subscription made by this fragment's view. They are cleared together in
     * onDestroyView, and the composite is disposed in onDestroy.
     */
    val disposables = CompositeDisposable()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragAttendaceReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback receives items as Any, so only AttendanceSummary objects may be added;
        // bindViews casts and would throw ClassCastException on anything else.
        recyclerViewAdapter = RecyclerViewAdapter(object : AdapterCallback<ModelAttendanceSummaryItemBinding> {
            // Tapping an item does nothing.
            override fun onViewClicked(view: ModelAttendanceSummaryItemBinding, item: Any) {
            }

            override fun bindViews(view: ModelAttendanceSummaryItemBinding, item: Any, position: Int) {
                val i = (item as AttendanceSummary)
                view.monthOfYear.text = i.MonthYear
                // text takes a CharSequence, so each field after MonthYear is turned into text
                // with toString.
                view.month.text = i.Month.toString()
                view.year.text = i.Year.toString()
                view.monthDays.text = i.MonthDays.toString()
                view.presentDays.text = i.Present.toString()
                view.absentDays.text = i.Absent.toString()
                view.leaveDays.text = i.Leave.toString()
                view.holidays.text = i.Holidays.toString()
                view.sundays.text = i.Sundays.toString()
            }

            override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelAttendanceSummaryItemBinding {
                // The parent is passed only so layout params resolve; RecyclerView attaches the
                // item view itself.
                return ModelAttendanceSummaryItemBinding.inflate(inflater, parent, false)
            }
        })

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(_context)
            adapter = recyclerViewAdapter
            // Reading api builds a new Observable each time, so every refresh calls the provider
            // again.
            setRefreshListener {
                binding.recycler.retryBtn().visibility = View.GONE
                binding.recycler.loadingShimmer().visible()

                // Loads can overlap. Each result clears and then refills the adapter, so the
                // result that arrives last is the one shown.
                api
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {
                            binding.recycler.loadingShimmer().invisible()
                            recyclerViewAdapter?.clearItems()
                            recyclerViewAdapter?.addItems(it)
                            binding.loading.root.visibility = View.GONE
                        },
                        onError = {
                            binding.recycler.loadingShimmer().invisible()
                            binding.recycler.retryBtn().visibility = View.VISIBLE
                            ToastUtils.showLong("Something went wrong while getting the list")
                            binding.loading.root.visibility = View.GONE
                        }
                    ).addTo(disposables)
            }
        }

        // The button is shown only by a failed load and is hidden again as soon as a new load
        // starts.
        binding.recycler.retryBtn().setOnClickListener {
            binding.recycler.retryBtn().visibility = View.GONE
            binding.recycler.loadingShimmer().visible()

            api
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        binding.recycler.loadingShimmer().invisible()
                        recyclerViewAdapter?.clearItems()
                        recyclerViewAdapter?.addItems(it)
                        binding.loading.root.visibility = View.GONE
                    },
                    onError = {
                        binding.recycler.loadingShimmer().invisible()
                        binding.recycler.retryBtn().visibility = View.VISIBLE
                        ToastUtils.showLong("Something went wrong while getting the list")
                        binding.loading.root.visibility = View.GONE
                    }
                ).addTo(disposables)
        }

        // The first load runs on every new view, including one recreated after onDestroyView
        // cleared the earlier loads.
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.loadingShimmer().visible()

        // retry(2) resubscribes up to twice after an error. If the provider fails twice and then
        // returns a list, the list shows with no toast. If it fails three times, onError runs
        // once.
        api
            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    binding.recycler.loadingShimmer().invisible()
                    recyclerViewAdapter?.clearItems()
                    recyclerViewAdapter?.addItems(it)
                    binding.loading.root.visibility = View.GONE
                },
                onError = {
                    binding.recycler.loadingShimmer().invisible()
                    binding.recycler.retryBtn().visibility = View.VISIBLE
                    ToastUtils.showLong("Something went wrong while getting the list")
                    binding.loading.root.visibility = View.GONE
                }
            ).addTo(disposables)
    }


    // Emits the attendance summary, or an error if the request failed or returned an empty list
    val api: Observable<ArrayList<AttendanceSummary>>
        get() = Observable.create<ArrayList<AttendanceSummary>> { emitter ->

            ApiProvider.getAttendancesSummary(_context) { sum, err ->
                if (err || sum.isEmpty()) {
                    // An empty list is reported as an error, so the retry button shows instead of
                    // an empty list, and retry(2) calls the provider again. Once the subscriber is
                    // gone the error is dropped.
                    emitter.tryOnError(Throwable("Could not fetch list"))
                } else {
                    // The emitter never completes, so the subscription stays in disposables until
                    // onDestroyView.
                    emitter.onNext(sum)
                }
            }
        }

    override fun onDestroy() {
        // After dispose, anything later added to the composite is disposed at once, so no load
        // outlives the fragment.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Clearing, unlike disposing, leaves the composite usable for the next view's loads.
     */
    override fun onDestroyView() {
        // The view's loads go with it; onViewCreated starts them again for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Nothing reloads on resume; the list stays as last loaded until a refresh or retry.
     */
    override fun onResume() {
        super.onResume()
    }
}
