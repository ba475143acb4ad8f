/*
 * Runs the location stack under Robolectric: a screen on the location base starts and binds the
 * GPS service, and each fix and its geocoded address travel from the service to LocationRoot's
 * listeners and to the screen. Further tests cover the tagging screen's result and retries,
 * reattached location views, permission denial and the GPS-off dialog. setUp drops the
 * LocationRoot singleton and routes RxJava io work to run inline and computation work to a
 * TestScheduler, so countdowns move only when a test advances time. Callbacks are posted to the
 * main looper, so tests call idle() after each step before asserting.
 */
package com.alnorex.sense24.libraries.talderia

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.R
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.blankj.utilcode.util.GsonUtils
import com.talderia.DemoGPSActivity
import com.talderia.LocationRoot
import com.talderia.LocationUpdateListener
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A plain screen on the location base, as Login and Main are. */
class FixActivity : LocationBaseActivity() {
    /**
     * Set by onGpsConnected; a test compares it with the instance built in setUp to prove the bind
     * reached that service.
     */
    var service: LocationGpsService? = null
    val fixes = mutableListOf<Location>()
    val addresses = mutableListOf<LocationData>()
    override fun onGpsConnected(locationGpsService: LocationGpsService) { service = locationGpsService }
    /**
     * super runs first so the base screen's own handling is kept; the list records only what
     * reached this screen, so it stays empty once the screen stops listening.
     */
    override fun currentLocation(location: Location) { super.currentLocation(location); fixes += location }
    override fun locationData(locationData: LocationData) { super.locationData(locationData); addresses += locationData }
}

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = app.getSystemService(LocationManager::class.java)
    /**
     * Time on this scheduler stands still until a test calls advanceTimeBy, so tagging countdowns
     * tick only when a test moves them.
     */
    private val computation = TestScheduler()
    private lateinit var service: LocationGpsService

    /**
     * Runs every task waiting on the main looper, where fixes, addresses and dialog results are
     * delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * 27.33 and 88.61 are the values the tests later read back from listeners, views and result
     * intents.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 27.33; longitude = 88.61; time = System.currentTimeMillis()
    }

    @Before
    fun setUp() {
        // Nulls the static instance by reflection so LocationRoot state from an earlier test in
        // the same run is not carried over.
        LocationRoot::class.java.getDeclaredField("locationRootInstance").apply { isAccessible = true }.set(null, null)
        // Trampoline runs io work at once on the calling thread, so geocoding finishes within the
        // same idle().
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The system runs the service the activity starts; binding reaches this instance.
        service = Robolectric.buildService(LocationGpsService::class.java).create().startCommand(0, 1).get()
        // Makes a bindService call for this intent return this service's binder, so the activity
        // talks to the same instance whose geocoder the tests program.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, LocationGpsService::class.java),
            ComponentName(app, LocationGpsService::class.java), service.onBind(null)
        )
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Without both grants the base screen asks for permission and, on denial, shows the exit
     * dialog covered further down.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * The shadow geocoder returns this one address for any lookup; postalCode arrives in
     * LocationData as pincode.
     */
    private fun answerAddress() = shadowOf(service.getLocationDetail!!.geocoder).setFromLocation(listOf(
        Address(Locale.ENGLISH).apply { setAddressLine(0, "Ward 4, Gangtok"); postalCode = "737101" }
    ))

    /** What LocationRoot's listeners hear from here on: each fix and each address, in order. */
    private fun heardByTheApp() = mutableListOf<Any>().also { heard ->
        LocationRoot.getInstance()!!.locationListenerManager.addListener(LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {
            // Fixes and addresses share one list, so a test can check that the fix is heard before
            // its address.
            override fun onLocation(location: Location) { heard += location }
            override fun onLocationData(locationData: LocationData) { heard += locationData }
        }))
    }

    @Test
    fun baseActivityStartsBindsAndReceivesFixAndAddress() {
        grantLocation()
        // The listener is added before the screen is built so nothing it delivers is missed.
        val heard = heardByTheApp()
        val activity = Robolectric.buildActivity(FixActivity::class.java).setup().get()
        idle()

        // nextStartedService shows that the service was started, not only bound.
        assertEquals(LocationGpsService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(service, activity.service)
        // The geocoder answer is set before the fix arrives, so the lookup for that fix finds it.
        answerAddress()
        shadowOf(lm).simulateLocation(fix())
        idle()

        assertEquals(27.33, (heard[0] as Location).latitude, 1e-9)
        assertEquals("Ward 4, Gangtok", (heard[1] as LocationData).full_address)
        assertEquals("737101", (heard[1] as LocationData).pincode)
        // Each fix and address reaches LocationRoot's listeners once, from the service.
        assertEquals(2, heard.size)
    }

    /**
     * The fix comes only after the tag button is pressed; the screen waits for the user's yes
     * before finishing with a result.
     */
    @Test
    fun taggingReturnsLocationAndAddressAfterYes() {
        grantLocation()
        val controller = Robolectric.buildActivity(LocationTaggingActivity::class.java).setup()
        val activity = controller.get()
        idle()
        answerAddress()

        activity.binding.bottomsheet.tagLocation.performClick()
        shadowOf(lm).simulateLocation(fix())
        // Twelve one-second steps, each followed by idle(), so that every tick's posted UI update
        // runs before the next tick.
        repeat(12) { computation.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
        assertFalse(activity.isFinishing)
        activity.binding.bottomsheet.yes.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The fix comes back as a Parcelable extra and the address as a Gson JSON string, which is
        // decoded with the same library.
        val location = result.resultIntent.getParcelableExtra<Location>("location")!!
        assertEquals(88.61, location.longitude, 1e-9)
        val data = GsonUtils.fromJson(result.resultIntent.getStringExtra("locationData"), LocationData::class.java)
        assertEquals("Ward 4, Gangtok", data.full_address)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClosedScreenHearsNoLaterFixWhileTheAppStillDoes() {
        grantLocation()
        val heard = heardByTheApp()
        val controller = Robolectric.buildActivity(FixActivity::class.java).setup()
        idle()
        // Destroying the screen must detach its listener; the fix sent afterwards must still reach
        // LocationRoot exactly once.
        controller.pause().stop().destroy()
        shadowOf(lm).simulateLocation(fix())
        idle()

        assertTrue(controller.get().fixes.isEmpty())
        assertEquals(27.33, heard.filterIsInstance<Location>().single().latitude, 1e-9)
    }

    @Test
    fun taggingThatFindsNoLocationLetsTheUserTagAgain() {
        grantLocation()
        val activity = Robolectric.buildActivity(LocationTaggingActivity::class.java).setup().get()
        idle()

        activity.binding.bottomsheet.tagLocation.performClick()
        // No fix comes: the first countdown and its five retries run out.
        repeat(65) { computation.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
        // After the retries give up, the loader is hidden and the tag button shown again so the
        // user can retry by hand.
        assertEquals(View.GONE, activity.binding.loadingLocation.visibility)
        assertEquals(View.VISIBLE, activity.binding.bottomsheet.tagLocation.visibility)
    }

    @Test
    fun locationViewsAttachedAgainStillShowFixes() {
        grantLocation()
        val preview = Robolectric.buildActivity(DemoGPSActivity::class.java).setup().get().binding.loctionPreview
        val tagging = Robolectric.buildActivity(LocationTaggingActivity::class.java).setup().get()
        val tracking = tagging.binding.bottomsheet.locationTrackingView
        idle()
        // As a list recycling a row or a fragment restoring its view does.
        for (view in listOf(preview, tracking)) (view.parent as ViewGroup).run { val at = indexOfChild(view); removeView(view); addView(view, at) }
        // Feeds the fix straight into LocationRoot, bypassing the LocationManager, so only
        // delivery to the reattached views is tested.
        LocationRoot.getInstance()!!.onLocationResultReceived(fix())
        idle()

        assertEquals("Lat: 27.33 , Lng: 88.61", preview.binding.latlng.text.toString())
        assertEquals(27.33, tagging.currentLocation!!.latitude, 1e-9)
    }

    @Test
    fun deniedLocationShowsExitDialogAndFinishes() {
        // No grant this time, so the screen requests permissions itself during setup.
        val activity = Robolectric.buildActivity(FixActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // Answers every requested permission with a denial, the same size array the system would
        // return.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("app will exit"))
        // The dialog alone does not close the screen; it finishes only after the positive button.
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun demoGpsOpensAndLetsGoOnceGpsIsOn() {
        // GPS is off before creation, so the screen opens its dialog and keeps the okay button
        // disabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = Robolectric.buildActivity(DemoGPSActivity::class.java).setup().get()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(activity.binding.okay.isEnabled)

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The providers-changed broadcast makes the screen check again and enable okay.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        assertTrue(activity.binding.okay.isEnabled)
        activity.binding.okay.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
