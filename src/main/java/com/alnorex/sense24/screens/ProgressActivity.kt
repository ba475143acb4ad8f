/*
 * Shows a beneficiary's progress steps as a list where each step's start date and progress
 * percentage can be edited, and saves the whole step list back. onCreate reads the beneficiary
 * from the intent and calls getApi, which stores the loaded ProgressBeneficiary in progressBen and
 * fills the adapter from its ProgressSteps. Every edit goes through _updateProgress, which writes
 * the step into progressBen at its position, sends the whole object, and then restarts the
 * activity so the list is reloaded from the server. launchCalendar opens a date picker seeded at a
 * given time, with optional lower and upper bounds.
 */
package com.alnorex.sense24.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.databinding.ActivityProgressBinding
import com.alnorex.sense24.databinding.ModelProgressBenBinding
import com.alnorex.sense24.invisible
import com.alnorex.sense24.libraries.SupportedDatePickerDialog
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Progress
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import java.util.Calendar
import java.util.Date

class ProgressActivity : AppCompatActivity() {

    lateinit var binding: ActivityProgressBinding
    lateinit var beneficiary: Beneficiary

    lateinit var recyclerViewAdapter: RecyclerViewAdapter<ModelProgressBenBinding>

    /**
     * Set only in getApi's callback; _updateProgress changes its ProgressSteps in place and sends
     * the whole object.
     */
    private lateinit var progressBen: ProgressBeneficiary

    /**
     * Restarting with the same intent keeps the BENEFICIARY_DATA extra, so onCreate runs again and
     * fetches fresh data.
     */
    fun refresh() {
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get Beneficiary data from Intent
        // Leaves beneficiary uninitialized if there is no intent, and getApi would then fail when
        // it reads it.
        if (intent != null) {
            beneficiary = Beneficiary.fromString(intent.getStringExtra("BENEFICIARY_DATA"))
        }

        recyclerViewAdapter = RecyclerViewAdapter(object : AdapterCallback<ModelProgressBenBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelProgressBenBinding {
                return ModelProgressBenBinding.inflate(inflater, parent, false)
            }

            override fun bindViews(view: ModelProgressBenBinding, item: Any, position: Int) {
                // The adapter is filled only from progressBen.ProgressSteps, so every item is a
                // Progress.
                val progress = item as Progress

                view.phaseName.text = progress.Phase ?: ""
                view.stepName.text = progress.StepName ?: ""
                // A tsDate of null or 0 shows the prompt; otherwise TimeUtils' default pattern is
                // used, which differs from the pattern written after a date is picked.
                view.startDate.text = if (progress.tsDate == null || progress.tsDate == 0L)
                    "SET START DATE"
                else
                    TimeUtils.date2String(Date(progress.tsDate!!))

                // A start date can only be set once; after tsDate is filled, taps do nothing. Zero,
                // as in the drag handler below, counts as unset.
                view.startDate.setOnClickListener {
                    if (progress.tsDate == null || progress.tsDate == 0L) {
                        // With applyMaxDate set and endDate at its default of now, the picker
                        // cannot go past today; it opens on today because startDate also defaults
                        // to now.
                        launchCalendar(
                            this@ProgressActivity,
                            applyMaxDate = true
                        ) { date: Date ->
                            if (!(TimeUtils.isToday(date.time) || date.time <= System.currentTimeMillis())) {
                                ToastUtils.showLong("You cannot set the date to tomorrow or later !")
                                return@launchCalendar
                            }
                            view.startDate.text =
                                TimeUtils.date2String(date, "EEEE, MMM dd yyyy")
                            progress.tsDate = date.time
                            _updateProgress(progress, position)
                        }
                    }
                }

                var percentage = progress.ProgressPercent

                // Runs when a drag ends, with the new percentage as an Int, which is stored as a
                // Float.
                view.draggableProgress.onTrackFinished = binder@{ percentage_: Int ->
                    // A step without a start date gets "now" once progress is first recorded
                    if (progress.tsDate == null || progress.tsDate == 0L) {
                        percentage = percentage_.toFloat()
                        progress.ProgressPercent = percentage
                        progress.tsDate = System.currentTimeMillis()
                        _updateProgress(progress, position)
                    } else {
                        percentage = percentage_.toFloat()
                        progress.ProgressPercent = percentage
                        _updateProgress(progress, position)
                    }
                }

                // A null percentage is shown as 0.
                view.draggableProgress.setProgress(progress.ProgressPercent ?: 0F)
            }

            override fun onViewClicked(view: ModelProgressBenBinding, item: Any) {
            }
        })

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = recyclerViewAdapter

        // Pull-to-refresh and the retry button both reload through the same getApi path.
        binding.recycler.setRefreshListener {
            getApi()
        }

        binding.recycler.retryBtn().setOnClickListener {
            getApi()
        }

        getApi()
    }

    fun getApi() {
        // Resets the list UI before loading. The callback hides the shimmer, shows retry only when
        // firstLoadFailed is true, and replaces the items by clearing them first, so reloads never
        // stack duplicates.
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.setRefreshing(true)
        binding.recycler.loadingShimmer().visible()
        ApiProvider.getProgressBeneficiary(
            context = this,
            beneficiary = beneficiary,
            callback = { progressBen, firstLoadFailed ->
                binding.recycler.loadingShimmer().invisible()
                if (firstLoadFailed) {
                    binding.recycler.retryBtn().visibility = View.VISIBLE
                }
                this.progressBen = progressBen
                recyclerViewAdapter.clearItems()
                recyclerViewAdapter.addItems(progressBen.ProgressSteps)
                binding.recycler.setRefreshing(false)
            })
    }

    private fun _updateProgress(itemCasted: Progress, pos: Int) {
        // pos is the adapter position, which matches the index in ProgressSteps because the
        // adapter holds exactly that list. Removing and then inserting at pos replaces the entry
        // without changing the list size.
        progressBen.ProgressSteps.removeAt(pos)
        progressBen.ProgressSteps.add(pos, itemCasted)
        // The full-screen dialog stays up until the server answers. The callback ignores its
        // second argument, so the message is toasted and the activity restarts whatever the
        // outcome.
        val dialog = DialogUtils.showFullScreenLoadingDialog(this)
        ApiProvider.updateBeneficiaryProgress(
            context = this,
            progressBen,
            callback = { actionMessage, _ ->
                ToastUtils.showLong(
                    actionMessage.MessageText
                )
                DialogUtils.hideFullScreenLoadingDialog(dialog)
                refresh()
            })
    }

    companion object {
        fun launchCalendar(
            context: Context,
            startDate: Long = System.currentTimeMillis(),
            applyMinDate: Boolean = false,
            applyMaxDate: Boolean = false,
            endDate: Long = System.currentTimeMillis(),
            callBack: (Date) -> Unit
        ) {
            // Seeds the picker from startDate. MONTH is zero-based, so March is 2, which is the
            // form the picker takes and returns.
            val c = Calendar.getInstance()
            c.timeInMillis = startDate
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            val datePickerDialog = SupportedDatePickerDialog(
                context,
                object : SupportedDatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePicker,
                        year: Int,
                        month: Int,
                        dayOfMonth: Int
                    ) {
                        val calendar = Calendar.getInstance()
                        // The calendar starts at the current instant and only year, month and day
                        // are replaced, so the resulting Date carries the current time of day on
                        // the picked date.
                        calendar.set(year, month, dayOfMonth)
                        val date = calendar.time
                        callBack.invoke(date)
                    }
                }, year, month, day
            )
            // The bounds apply only when their flags are set; with both off, any date can be
            // picked.
            if (applyMinDate) datePickerDialog.datePicker.minDate = startDate
            if (applyMaxDate) datePickerDialog.datePicker.maxDate = endDate
            datePickerDialog.show()
        }
    }
}
