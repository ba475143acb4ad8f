/*
 * Lets the user punch attendance, send a live-location punch, apply for leave and browse past
 * attendance records. Both punch buttons first store an action in
 * afterLocationInvokedTaggingActivity and then start LocationTaggingActivity for a result.
 * onActivityResult reads the returned location and address and runs whichever action was stored
 * last. The attendance punch fetches today's record only after the location arrives, while the
 * live-location punch fetches it before the tagging screen opens. getApi fills the shared
 * recyclerViewAdapter on create, on pull-to-refresh and on retry, so onCreate must build the
 * adapter before its first getApi call.
 */
package com.alnorex.sense24.screens.home_screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityAttendanceBinding
import com.alnorex.sense24.databinding.ModelAttendanceItemBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView
import com.alnorex.sense24.models.Attendance
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.views.MultipleDateChooserDialog
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import java.util.Date

/**
 * The suppression covers startActivityForResult, onActivityResult and the untyped
 * getParcelableExtra used below.
 */
@Suppress("DEPRECATION")
class AttendanceActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener can fire. The stored punch actions and getApi both read
     * it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAttendanceBinding
    /**
     * Same view as binding.attendanceRecycler. It is handed to retryBtn and loadingShimmer to
     * reach those overlays.
     */
    lateinit var sRecycler: SuperRecyclerView

    //region VARIABLES AND OBJECTS
    companion object {
        /**
         * onActivityResult handles both codes identically and leaves the choice of behaviour to
         * the stored action, so these values only decide which results are handled at all.
         */
        const val REQUEST_PUNCH_ATTENDANCE = 2374
        const val REQUEST_PUNCH_LIVE_LOCATION = 2375
    }

    /**
     * Each punch button overwrites this just before launching the tagging screen, so only the
     * latest button's action runs. If the activity is recreated while tagging is open, the field
     * is back to this no-op and the returned location is dropped.
     */
    var afterLocationInvokedTaggingActivity: (location: Location, locationData: LocationData?) -> Unit =
        { _, _ -> }
    //endregion

    //region ON CREATE
    @SuppressLint("MissingInflatedId", "CheckResult", "SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // region VARIABLES AND OBJECTS
        sRecycler = binding.attendanceRecycler
        val activity = this@AttendanceActivity
        //endregion

        // region METHOD CALLS
        binding.punchAttendance.setOnClickListener {
            // This is stored rather than run now, because today's record is only fetched once
            // LocationTaggingActivity returns a location.
            afterLocationInvokedTaggingActivity = { currentLocation, data ->
                var dialog = DialogUtils.showFullScreenLoadingDialog(activity)
                ApiProvider.getTodaysAttendance { todaysAttendance, isErrorFound ->
                    DialogUtils.hideFullScreenLoadingDialog(dialog)
                    // Without today's record there is nothing to inspect or punch.
                    if (isErrorFound) {
                        ToastUtils.showLong("Something went fetching attendance went wrong")
                        return@getTodaysAttendance
                    }
                    // 1 = present, 0 = absent
                    if (todaysAttendance.PresenceFlag == 1 || todaysAttendance.PresenceFlag == 0) {
                        if (todaysAttendance.PresenceFlag == 1) {
                            ToastUtils.showLong("You've marked yourself present for today")
                        } else {
                            ToastUtils.showLong("You've marked yourself absent for today")
                        }
                    } else {
                        // Any flag other than 1 or 0 counts as not yet answered, so the record is
                        // filled in as present and sent. For example, a flag of 5 left by an
                        // earlier live-location punch still allows a present punch.
                        todaysAttendance.PresenceFlag = 1
                        todaysAttendance.tsPunchTime = TimeUtils.getNowMills()
                        // Written as a WKT point with longitude before latitude, for example
                        // POINT(77.59 12.97).
                        if(currentLocation!=null)todaysAttendance.LocationAsText =
                            "POINT(${currentLocation.longitude} ${currentLocation.latitude})"
                        // Without geocoding data, the name falls back to "Unresolved" and the zip
                        // code to an empty string.
                        todaysAttendance.LocationKnownName = data?.full_address ?: "Unresolved"
                        todaysAttendance.ZipCode = data?.pincode ?: ""
                        // dialog is reassigned so that the punch request's own loader is the one
                        // hidden in its callback.
                        dialog = DialogUtils.showFullScreenLoadingDialog(activity)
                        ApiProvider.punchAttendance(activity, todaysAttendance) { actionMessage, hasError ->
                            DialogUtils.hideFullScreenLoadingDialog(dialog)
                            if (hasError) {
                                ToastUtils.showLong("Something went wrong")
                            } else {
                                ToastUtils.showLong(actionMessage.MessageText)
                            }
                        }
                    }
                }
            }
            activity.startActivityForResult(
                Intent(
                    activity,
                    LocationTaggingActivity::class.java
                ), REQUEST_PUNCH_ATTENDANCE
            )
        }

        binding.punchLiveLocation.setOnClickListener {
            // Unlike the attendance punch, today's record is fetched first. The tagging screen
            // opens only if that fetch succeeds, and the record is captured by the action stored
            // below.
            ApiProvider.getTodaysAttendance { todaysAttendance, isErrorFound ->
                if (isErrorFound) {
                    ToastUtils.showLong("Something went wrong")
                    return@getTodaysAttendance
                }
                // This punch is sent whatever the record's current flag, so it overwrites a
                // present or absent answer.
                afterLocationInvokedTaggingActivity = { location, data ->
                    val dialog = DialogUtils.showFullScreenLoadingDialog(activity)
                    // 5 = live location punch
                    todaysAttendance.PresenceFlag = 5
                    todaysAttendance.tsPunchTime = TimeUtils.getNowMills()
                    todaysAttendance.LocationAsText =
                        "POINT(${location.longitude} ${location.latitude})"
                    todaysAttendance.LocationKnownName = data?.full_address ?: "Unresolved"
                    todaysAttendance.ZipCode = data?.pincode ?: ""
                    ApiProvider.punchAttendance(
                        activity,
                        todaysAttendance
                    ) { actionMessage, hasError ->
                        if (hasError) {
                            ToastUtils.showLong("Something went wrong")
                        } else {
                            ToastUtils.showLong(actionMessage.MessageText)
                        }
                        // Both the inline loading view and the full-screen dialog are hidden,
                        // whatever the outcome.
                        activity.binding.loading.root.visibility = View.GONE
                        DialogUtils.hideFullScreenLoadingDialog(dialog)
                    }
                }
                activity.startActivityForResult(
                    Intent(
                        activity,
                        LocationTaggingActivity::class.java
                    ), REQUEST_PUNCH_LIVE_LOCATION
                )
            }
        }

        binding.punchLeave.setOnClickListener {
            // The dialog returns the chosen range and reason. The leave request is covered by the
            // inline loading view rather than a dialog, and the server's message text is shown
            // without checking the error flag.
            MultipleDateChooserDialog(activity, "Apply for leave") { fromDate, toDate, reason ->
                activity.binding.loading.root.visibility = View.VISIBLE
                ApiProvider.punchLeave(
                    activity,
                    reason,
                    fromDate,
                    toDate
                ) { actionMessage, _ ->
                    activity.binding.loading.root.visibility = View.GONE
                    ToastUtils.showLong(actionMessage.MessageText)
                }
            }.showDialog()

        }

        // Built before the recycler is wired and before getApi runs, because getApi fills it
        // through ?.also and would skip a null adapter.
        recyclerViewAdapter =
            RecyclerViewAdapter<ModelAttendanceItemBinding>(object : AdapterCallback<ModelAttendanceItemBinding> {
                override fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): ModelAttendanceItemBinding {
                    return ModelAttendanceItemBinding.inflate(inflater, parent, false)
                }

                override fun bindViews(
                    view: ModelAttendanceItemBinding,
                    item: Any,
                    position: Int
                ) {
                    // getApi adds only the Attendance list it receives, so this cast holds for
                    // every row.
                    val attendanceModal: Attendance = item as Attendance

                    // tsDate is read as epoch milliseconds, and the hh pattern with "a" gives
                    // 12-hour time with an AM/PM marker.
                    view.date?.text =
                        TimeUtils.date2String(Date(attendanceModal.tsDate), "dd MMM, yyyy hh:mm a")
                    view.address?.text =
                        if (attendanceModal.LocationKnownName.isNullOrBlank()) {
                            " Could not fetch user's address "
                        } else {
                            attendanceModal.LocationKnownName
                        }
                    // Uses the same mapping as the punch check, so 5 and any other value show NOT
                    // RESPONDED.
                    view.status?.text =
                        when (attendanceModal.PresenceFlag) {
                            1 -> "PRESENT"
                            0 -> "ABSENT"
                            else -> "NOT RESPONDED"
                        }

                    // Colour follows the label text, so renaming a label above also needs the
                    // matching branch here; "NOT RESPONDED" takes back the plain text colour the
                    // date shows, as a recycled row may still be green or red.
                    when (view.status?.text) {
                        "PRESENT" -> {
                            view.status?.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.green
                                )
                            )
                        }

                        "ABSENT" -> {
                            view.status?.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.contrast_red
                                )
                            )
                        }

                        else -> view.status?.setTextColor(view.date.textColors)
                    }
                }

                // Rows have no tap action.
                override fun onViewClicked(view: ModelAttendanceItemBinding, item: Any) {
                }
            })

        with(binding.attendanceRecycler) {
            layoutManager = LinearLayoutManager(activity)
            adapter = recyclerViewAdapter
            // Pull-to-refresh reruns the full load, which replaces every row.
            setRefreshListener {
                getApi()
            }
        }

        retryBtn(sRecycler).setOnClickListener {
            getApi()
        }

        getApi()
        // endregion

    }
    //endregion

    //region HELPER FUNCTIONS AND METHODS
    var recyclerViewAdapter: RecyclerViewAdapter<ModelAttendanceItemBinding>? = null

    /**
     * Shows the shimmer, fetches the full list and replaces the adapter contents. The rows are
     * cleared and refilled even when an error is reported, so whatever list the callback passes
     * replaces the old ones.
     */
    fun getApi() {
        // Hiding the Retry button and showing the loading shimmer
        retryBtn(sRecycler).visibility = View.GONE
        loadingShimmer(sRecycler).visible()

        ApiProvider.getAttendances(this@AttendanceActivity) { list: ArrayList<Attendance>, isErrorFound: Boolean ->

            // Stopping the loading shimmer
            loadingShimmer(sRecycler).invisible()

            // An empty but successful result also brings back the retry button, without a toast.
            if (isErrorFound || list.isEmpty()) {
                // Showing the Retry Button on error or empty list
                retryBtn(sRecycler).visibility = View.VISIBLE
            }

            if (isErrorFound) {
                ToastUtils.showLong("Something went wrong while getting the list")
            }

            recyclerViewAdapter?.also {
                it.clearItems()
                it.addItems(list)
            }

            // Also hides the page-level loading overlay that the leave and live-location flows
            // use.
            binding.loading.root.visibility = View.GONE

        }
    }
    //endregion


    // Activity LifeCycle METHODS FOR LOCATION TAGGING ACTIVITY


    // RESULT DATA TAGGING

    @SuppressLint("SuspiciousIndentation")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PUNCH_ATTENDANCE || requestCode == REQUEST_PUNCH_LIVE_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // The "location" and "locationData" keys have to match the extras
                // LocationTaggingActivity puts into its result. locationData arrives as a JSON
                // string decoded with Gson, and when it is absent it stays null so the actions
                // fall back to "Unresolved".
                val location: Location? = data?.getParcelableExtra("location")
                val locationData: LocationData? = data?.getStringExtra("locationData")?.let {
                    GsonUtils.fromJson(it, LocationData::class.java)
                }
                // A missing location gets the same message as a cancelled result, and the stored
                // action is not run.
                if (location != null) {
                    afterLocationInvokedTaggingActivity.invoke(location, locationData)
                } else {
                    ToastUtils.showLong("Failed to retrieve location , please try again")
                }
            } else {
                // Any non-OK result, such as the user backing out of the tagging screen, ends here
                // and leaves the stored action unrun until the next button press replaces it.
                ToastUtils.showLong("Failed to retrieve location , please try again")
            }
        }
    }
}
