/*
 * Shows the user's attendance history in a refreshable list and offers three actions: punching
 * today's attendance, punching a live location, and applying for leave over a date range. Each
 * punch button first stores a callback in afterLocationInvokedTaggingActivity and then launches
 * LocationTaggingActivity. onActivityResult reads the location and address data that activity
 * returns and calls the stored callback with them, so the callback must be assigned before the
 * activity starts. Both punches fill today's attendance record with a flag, the time and the
 * location, and send it through ApiProvider.punchAttendance. getApi reloads the list on start, on
 * pull-to-refresh and on retry.
 */
package com.alnorex.sense24.frags

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragAttendanceBinding
import com.alnorex.sense24.databinding.ModelAttendanceItemBinding
import com.alnorex.sense24.invisible
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Attendance
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.screens.main.MainActivity
import com.alnorex.sense24.views.MultipleDateChooserDialog
import com.alnorex.sense24.visible
import java.util.Date

class AttendanceFragment : BaseFragment() {
    companion object {
        /**
         * onActivityResult handles both request codes the same way; what differs is which callback
         * was stored before the launch.
         */
        const val REQUEST_PUNCH_ATTENDANCE = 2374
        const val REQUEST_PUNCH_LIVE_LOCATION = 2375
    }

    /**
     * Only the most recent assignment runs. If one punch button is tapped and then another before
     * a result returns, the result feeds the second button's callback. The default does nothing.
     */
    var afterLocationInvokedTaggingActivity: (location: Location, locationData: LocationData?) -> Unit =
        { location: Location, locationData: LocationData? -> }
    lateinit var binding: FragAttendanceBinding
    lateinit var sRecycler: SuperRecyclerView
    /**
     * Created in onViewCreated; getApi uses it to replace the list contents.
     */
    var recyclerViewAdapter: RecyclerViewAdapter<ModelAttendanceItemBinding>? = null
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragAttendanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sRecycler and rls below are the same view. getApi reads sRecycler, so it must be set
        // before the first getApi call at the end of this method.
        sRecycler = binding.attendanceRecycler

        // Opens the site visits list over this screen through the hosting MainActivity.
        binding.mySiteVisits.setOnClickListener {
            (activity as MainActivity).showFragmentOver(
                    MySiteVisitsFragment(),
                    "SiteVisitFragment"
            )
        }

        binding.punchAttendance.setOnClickListener {
            // This runs only after onActivityResult receives a non-null location. Today's record
            // is fetched at that point rather than on tap, so the record used is the one current
            // when the location comes back.
            afterLocationInvokedTaggingActivity = { currentLocation, loc ->
                activity?.let {
                    val dialog = DialogUtils.showFullScreenLoadingDialog(it)
                    ApiProvider.getTodaysAttendance { todaysAttendance, error ->
                        DialogUtils.hideFullScreenLoadingDialog(dialog)
                        // A failed fetch stops here, so no punch is built on an empty record.
                        if (error) {
                            ToastUtils.showLong("Something went fetching attendance went wrong")
                            return@getTodaysAttendance
                        }

                        when {
                            // A flag of 1 or 0 means today is already answered, so only a toast
                            // shows. Any other value falls through to building and sending a
                            // punch.
                            todaysAttendance.PresenceFlag == 1 -> {
                                ToastUtils.showLong("You've marked yourself present for today")
                            }
                            todaysAttendance.PresenceFlag == 0 -> {
                                ToastUtils.showLong("You've marked yourself absent for today")
                            }
                            else -> {
                                if (currentLocation != null) {
                                    // Well-known text point, longitude first
                                    todaysAttendance.LocationAsText =
                                            "POINT(${currentLocation.longitude} ${currentLocation.latitude})"
                                }

                                // The record is sent with flag 1, the current time in
                                // milliseconds, and the address and pincode from the tagging
                                // result. With no address data the name becomes "Unresolved" and
                                // the zip code is empty. For example, longitude 77.59 and latitude
                                // 12.97 produce "POINT(77.59 12.97)".
                                todaysAttendance.PresenceFlag = 1
                                todaysAttendance.tsPunchTime = TimeUtils.getNowMills()
                                todaysAttendance.LocationKnownName = loc?.full_address ?: "Unresolved"
                                todaysAttendance.ZipCode = loc?.pincode ?: ""

                                // A second loading dialog covers the upload. The callback hides it
                                // whether or not the upload succeeded.
                                val d1 = DialogUtils.showFullScreenLoadingDialog(it)
                                ApiProvider.punchAttendance(
                                        get_context(), todaysAttendance
                                ) { actionMessage: ActionMessage, success: Boolean ->
                                    DialogUtils.hideFullScreenLoadingDialog(d1)
                                    if (!success) ToastUtils.showLong("Something went wrong")
                                    else ToastUtils.showLong(actionMessage.MessageText)
                                }
                            }
                        }
                    }
                }
            }
            startActivityForResult(
                    Intent(get_context(), LocationTaggingActivity::class.java),
                    REQUEST_PUNCH_ATTENDANCE
            )

        }

        binding.punchLiveLocation.setOnClickListener {
            // Here the record is fetched on tap, before the tagging activity starts, and no
            // loading dialog covers the fetch. The presence flag is never checked, so a live
            // location is punched whatever today's status is.
            ApiProvider.getTodaysAttendance { todaysAttendance, err ->
                // A failed fetch stops here: no location is asked for and nothing is punched.
                if (err) {
                    ToastUtils.showLong("Something went wrong")
                    return@getTodaysAttendance
                }

                afterLocationInvokedTaggingActivity = { location, loc ->
                    activity?.let {
                        val dialog = DialogUtils.showFullScreenLoadingDialog(it)

                        // Flag 5 replaces the fetched presence flag. The list rows show any flag
                        // other than 1 or 0 as NOT RESPONDED.
                        todaysAttendance.PresenceFlag = 5
                        todaysAttendance.tsPunchTime = TimeUtils.getNowMills()
                        todaysAttendance.LocationAsText =
                                "POINT(${location.longitude} ${location.latitude})"
                        todaysAttendance.LocationKnownName = loc?.full_address ?: "Unresolved"
                        todaysAttendance.ZipCode = loc?.pincode ?: ""

                        ApiProvider.punchAttendance(get_context(), todaysAttendance) { actionMessage, success ->
                            if (!success) {
                                ToastUtils.showLong("Something went wrong")
                            } else {
                                ToastUtils.showLong(actionMessage.MessageText)
                            }
                            // Hides the inline loader as well as the dialog opened at the start of
                            // this callback.
                            binding.loading.root.visibility = View.GONE
                            DialogUtils.hideFullScreenLoadingDialog(dialog)
                        }
                    }
                }
                startActivityForResult(
                        Intent(get_context(), LocationTaggingActivity::class.java),
                        REQUEST_PUNCH_LIVE_LOCATION
                )
            }

        }

        binding.punchLeave.setOnClickListener {
            // The dialog hands back a start, an end and a note. The inline loader stays visible
            // until the leave request answers.
            MultipleDateChooserDialog(
                    get_context(),
                    "Apply for leave"
            ) { start: Long, end: Long, note: String ->
                binding.loading.root.visibility = View.VISIBLE
                ApiProvider.punchLeave(
                        get_context(),
                        note,
                        start, end,
                        { actionMessage: ActionMessage, _: Boolean ->
                            binding.loading.root.visibility = View.GONE
                            ToastUtils.showLong(actionMessage.MessageText)
                        }
                )
            }.also { it.showDialog() }
        }

        // The adapter hands each item over as Any and bindViews casts it to Attendance, so only
        // Attendance objects may be added to it.
        recyclerViewAdapter = RecyclerViewAdapter(object : AdapterCallback<ModelAttendanceItemBinding> {
            override fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
            ): ModelAttendanceItemBinding {
                return ModelAttendanceItemBinding.inflate(inflater, parent, false)
            }

            override fun bindViews(view: ModelAttendanceItemBinding, item: Any, position: Int) {
                item as Attendance
                // tsDate is read as epoch milliseconds and formatted as day, short month name,
                // year and 12-hour time with AM/PM.
                view.date?.text =
                        TimeUtils.date2String(Date(item.tsDate), "dd MMM, yyyy hh:mm a")

                // A null or blank name shows a placeholder, so the row never shows an empty
                // address.
                view.address?.text = if (item.LocationKnownName.isNullOrBlank())
                    " Could not fetch user's address " else item.LocationKnownName

                // Only flags 1 and 0 have their own labels; a flag of 5, for example, shows NOT
                // RESPONDED.
                view.status?.text = when (item.PresenceFlag) {
                    1 -> "PRESENT"
                    0 -> "ABSENT"
                    else -> "NOT RESPONDED"
                }

                // The colour is chosen by matching the label text set just above, so renaming a
                // label here also drops its colour. NOT RESPONDED takes the plain colour of the
                // row's date, so a recycled row drops the colour it had before.
                when (view.status?.text) {
                    "PRESENT" -> view.status?.setTextColor(
                            ContextCompat.getColor(
                                    get_context(),
                                    R.color.green
                            )
                    )
                    "ABSENT" -> view.status?.setTextColor(
                            ContextCompat.getColor(
                                    get_context(),
                                    R.color.contrast_red
                            )
                    )
                    else -> view.status?.setTextColor(view.date.textColors)
                }
            }

            // Tapping a row does nothing.
            override fun onViewClicked(view: ModelAttendanceItemBinding, item: Any) {

            }
        })

        val rls = binding.attendanceRecycler
        rls.layoutManager = LinearLayoutManager(get_context())
        rls.adapter = recyclerViewAdapter
        // Pull-to-refresh and the retry button both run the same reload.
        rls.setRefreshListener { getApi() }
        sRecycler.retryBtn().setOnClickListener { getApi() }

        getApi()
    }

    fun getApi() {
        // Each reload hides the retry button and shows the shimmer before the request goes out.
        sRecycler.retryBtn().visibility = View.GONE
        sRecycler.loadingShimmer().visible()
        ApiProvider.getAttendances(get_context()) { attendances: ArrayList<Attendance>, error: Boolean ->
            sRecycler.loadingShimmer().invisible()

            // The retry button comes back on an error or an empty list. On a successful, non-empty
            // load it stays hidden from the start of getApi.
            if (error || attendances.isEmpty()) {
                sRecycler.retryBtn().visibility = View.VISIBLE
            }

            if (error) {
                ToastUtils.showLong("Something went wrong while getting the list")
            }

            // The list is replaced rather than appended to. On an error, whatever list the
            // callback passes is still added, which may be empty.
            recyclerViewAdapter?.clearItems()
            recyclerViewAdapter?.addItems(attendances)
            // This also hides the inline loader, which ends a loader left showing by a leave
            // request.
            binding.loading.root.visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes take the same path. Any other request code is ignored here.
        if (requestCode == REQUEST_PUNCH_ATTENDANCE || requestCode == REQUEST_PUNCH_LIVE_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // The location comes as a parcelable extra named "location", and the address data
                // as a JSON string named "locationData" parsed with Gson. A missing string leaves
                // locationData null, which the punch callbacks turn into "Unresolved".
                val loc: Location? = data?.getParcelableExtra("location")
                val locationData: LocationData? =
                        data?.getStringExtra("locationData")?.let { GsonUtils.fromJson(it, LocationData::class.java) }
                Log.d("check200", "onActivityResult: location $loc")
                Log.d("check200", "onActivityResult: locationData $locationData")

                // The stored callback runs only when a location is present. A cancelled result or
                // a missing location shows a toast, and nothing is punched.
                if (loc != null) {
                    afterLocationInvokedTaggingActivity(loc, locationData)
                } else ToastUtils.showLong("Failed to retrieve location , please try again")
            } else ToastUtils.showLong("Failed to retrieve location , please try again")
        }
    }
}
