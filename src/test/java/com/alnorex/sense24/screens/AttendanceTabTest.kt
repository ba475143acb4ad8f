package com.alnorex.sense24.screens

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.pullDown
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.withRealDrawing
import com.alnorex.sense24.databinding.ModelAttendanceItemBinding
import com.alnorex.sense24.databinding.ModelAttendanceSummaryItemBinding
import com.alnorex.sense24.databinding.ModelSiteVisitBinding
import com.alnorex.sense24.frags.AttendanceFragment
import com.alnorex.sense24.frags.AttendanceReportFragment
import com.alnorex.sense24.frags.AttendanceWrapperFragment
import com.alnorex.sense24.frags.MySiteVisitsFragment
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.home_screen.AttendanceActivity
import com.alnorex.sense24.screens.main.MainActivity
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.LocalBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Attendance tab of the main screen (J33-J38) against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AttendanceTabTest : JobTest() {
    private lateinit var main: MainActivity
    private lateinit var tab: AttendanceFragment
    /**
     * The same pattern the app puts in its "Attendance marked for" toast.
     */
    private val today = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())

    @Before
    fun start() {
        signIn()
        packDone()
    }

    private fun open() {
        main = main()
        // Opens the tab through the bottom navigation. The wait for three rows means the seeded
        // past days have loaded.
        main.binding.bottomNav.selectedItemId = R.id.attendance
        until { main.supportFragmentManager.find<AttendanceFragment>()?.recyclerViewAdapter?.itemCount == 3 }
        tab = main.supportFragmentManager.find()!!
    }

    /** Each row as address | status. */
    private fun history() = rows<ModelAttendanceItemBinding>(tab.binding.attendanceRecycler).map { "${it.address.text} | ${it.status.text}" }

    /** Today's row, newest first, once the tab has refreshed its history (three past days and today). */
    private fun todayAfterRefresh(): String {
        // Refreshes the history, then waits for today's row to join the three past days.
        tab.getApi()
        until { tab.recyclerViewAdapter!!.itemCount == 4 }
        return history()[0]
    }

    /** The button opens the tagging screen, which hands back a fix in Ward 4 (or is cancelled). */
    private fun tag(button: View, cancel: Boolean = false, on: Activity = main) {
        button.performClick()
        var request: Intent? = null
        // Other screens may be started for result too. Only the tagging screen's request is taken,
        // and the wait repeats until it appears.
        until { request = shadowOf(on).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == LocationTaggingActivity::class.java.name }; request != null }
        val fix = Location("gps").apply { latitude = 27.33; longitude = 88.61 }
        val address = LocationData().apply { full_address = "Ward 4, Gangtok"; pincode = "737101" }
        // Hands back the same two extras the tagging screen sets: the fix as a parcelable and the
        // address as JSON.
        shadowOf(on).receiveResult(request!!, if (cancel) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            Intent().putExtra("location", fix).putExtra("locationData", GsonUtils.toJson(address)))
    }

    /** J33: punch, then a second punch and a cancelled location are refused. */
    @Test
    fun punchAttendance() {
        open()
        tag(tab.binding.punchAttendance)
        until { lastToast() == "Attendance marked for $today" }
        tag(tab.binding.punchAttendance)
        until { lastToast() == "You've marked yourself present for today" }
        tag(tab.binding.punchAttendance, cancel = true)
        // A cancelled tagging is answered at once, so no wait is needed.
        assertEquals("Failed to retrieve location , please try again", lastToast())
        assertEquals("Ward 4, Gangtok | PRESENT", todayAfterRefresh())
    }

    /** J34: the live location is asked for after today's record and marks the day where the user is. */
    @Test
    fun punchLiveLocation() {
        open()
        tag(tab.binding.punchLiveLocation)
        until { lastToast() == "Attendance marked for $today" }
        assertEquals("Ward 4, Gangtok | PRESENT", todayAfterRefresh())
    }

    /** J33, J34 with the server down: without today's record neither button asks for a location or punches. */
    @Test
    fun punchNeedsTodaysRecord() {
        open()
        // Stopped after the history has loaded, so only today's record fetch fails.
        backend.stop()
        tag(tab.binding.punchAttendance)
        until { lastToast() == "Something went fetching attendance went wrong" }
        // Waits for any progress dialog to close, then checks that the error toast was not
        // replaced.
        until { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals("Something went fetching attendance went wrong", lastToast())
        tab.binding.punchLiveLocation.performClick()
        until { lastToast() == "Something went wrong" }
        // Drains every activity started for result and checks that none is the tagging screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.component?.className == LocationTaggingActivity::class.java.name })
    }

    /** J35: leave for today, with a comment, through the dialog. */
    @Test
    fun applyForLeave() {
        open()
        tab.binding.punchLeave.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.commentText)!!.setText("Family function")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { lastToast() == "Leave applied for 1 day(s)" }
        assertEquals("Leave: Family function | NOT RESPONDED", todayAfterRefresh())
    }

    /** J36: a pull after a change shows it; a pull with the server down shows every day from the store. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun historyPullsAndOffline() = withRealDrawing {
        open()
        var applied = false
        // Leave from now until 86,400,000 ms, one day, later.
        ApiProvider.punchLeave(app, "Trek", System.currentTimeMillis(), System.currentTimeMillis() + 86_400_000) { _, _ -> applied = true }
        until { applied }
        pullDown(tab.binding.attendanceRecycler)
        // Two more rows than the three seeded days, from the leave just applied.
        until { tab.recyclerViewAdapter!!.itemCount == 5 }
        val online = rows<ModelAttendanceItemBinding>(tab.binding.attendanceRecycler).map { it.date.text.toString() }
        backend.stop()
        pullDown(tab.binding.attendanceRecycler)
        // The store gives the days back oldest first.
        until { rows<ModelAttendanceItemBinding>(tab.binding.attendanceRecycler).map { it.date.text.toString() } == online.reversed() }
    }

    /** J37: the Summary tab counts the month's days. */
    @Test
    fun monthlySummary() {
        open()
        val wrapper = main.supportFragmentManager.find<AttendanceWrapperFragment>()!!
        wrapper.binding.tabLayout.getTabAt(1)!!.select()
        until { main.supportFragmentManager.find<AttendanceReportFragment>()?.recyclerViewAdapter?.itemCount == 1 }
        val row = rows<ModelAttendanceSummaryItemBinding>(main.supportFragmentManager.find<AttendanceReportFragment>()!!.binding.recycler).single()
        assertEquals(listOf("March 2025", "31", "2", "1", "0", "5"), listOf(row.monthOfYear, row.monthDays, row.presentDays, row.absentDays, row.leaveDays, row.sundays).map { it.text.toString() })
    }

    /** J37: a user with no month to sum leaves while the Summary tab reloads: its empty answer has nowhere to go and is dropped. */
    @Test
    fun summaryClosedWhileLoading() {
        val undelivered = ArrayList<Throwable>()
        // RxJava errors that have no subscriber left go to this handler instead of crashing the
        // test, so any are collected here.
        RxJavaPlugins.setErrorHandler { undelivered += it }
        try {
            // This user has no month to sum, so the Summary tab shows its retry button.
            signIn("binod.gurung@fieldstaff.test", "binod-field-2")
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            fun report() = screen.get().supportFragmentManager.find<AttendanceReportFragment>()
            screen.get().binding.bottomNav.selectedItemId = R.id.attendance
            until { screen.get().supportFragmentManager.find<AttendanceWrapperFragment>() != null }
            screen.get().supportFragmentManager.find<AttendanceWrapperFragment>()!!.binding.tabLayout.getTabAt(1)!!.select()
            until { report()?.view != null && report()!!.binding.recycler.retryBtn().visibility == View.VISIBLE }
            report()!!.binding.recycler.retryBtn().performClick()
            // The screen is destroyed right after retry, so the empty answer arrives with no view
            // to take it.
            screen.pause().stop().destroy()
            settle()
            assertEquals(listOf<Throwable>(), undelivered)
        } finally {
            // The handler is global and must not leak into other tests.
            RxJavaPlugins.reset()
        }
    }

    /** J38: my site visits open over the main screen, newest first, and stop loading. */
    @Test
    fun mySiteVisits() {
        open()
        tab.binding.mySiteVisits.performClick()
        until { main.supportFragmentManager.find<MySiteVisitsFragment>()?.adapter?.itemCount == 2 }
        val visits = main.supportFragmentManager.find<MySiteVisitsFragment>()!!.binding.recycler
        assertEquals(listOf("Pema Bhutia", "Sita Pradhan"), rows<ModelSiteVisitBinding>(visits).map { it.name.text.toString() })
        assertTrue(!visits.isRefreshing)
    }

    private fun attendanceScreen() = Robolectric.buildActivity(AttendanceActivity::class.java).setup().get().also { screen ->
        until { screen.recyclerViewAdapter?.itemCount == 3 }
    }

    /** The attendance screen (J33, J34): with today's record not fetched neither punch goes on. */
    @Test
    fun attendanceScreenPunchesNothingUnfetched() {
        val screen = attendanceScreen()
        // The port is kept so the backend can be restarted at the same address the app was pointed
        // at.
        val port = backend.port
        backend.stop()
        tag(screen.binding.punchAttendance, on = screen)
        until { lastToast() == "Something went fetching attendance went wrong" }
        until { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals("Something went fetching attendance went wrong", lastToast())
        // Without this reset, the next wait could match the same toast shown earlier.
        ShadowToast.reset()
        screen.binding.punchLiveLocation.performClick()
        until { lastToast() == "Something went wrong" }
        // No activity at all, the tagging screen included, is started for result.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        backend = LocalBackend(port).start()
    }

    /** The attendance screen (J35, J36): a refreshed row shows its own status's colour. */
    @Test
    fun attendanceScreenRowColours() {
        val screen = attendanceScreen()
        // The rows are laid out once before the refresh. The refreshed row is then rebound, so its
        // colour must come from its own status.
        rows<ModelAttendanceItemBinding>(screen.binding.attendanceRecycler)
        var applied = false
        // Start and end are the same instant: a leave for today only.
        ApiProvider.punchLeave(app, "Trek", System.currentTimeMillis(), System.currentTimeMillis()) { _, _ -> applied = true }
        until { applied }
        screen.getApi()
        until { screen.recyclerViewAdapter!!.itemCount == 4 }
        val today = rows<ModelAttendanceItemBinding>(screen.binding.attendanceRecycler)[0]
        assertEquals("NOT RESPONDED", today.status.text.toString())
        // A NOT RESPONDED status uses the date's text colour.
        assertEquals(today.date.currentTextColor, today.status.currentTextColor)
    }
}
