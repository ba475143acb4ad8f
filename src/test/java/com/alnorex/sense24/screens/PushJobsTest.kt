/*
 * Covers the login screen's location permission flow, the device token sent to the backend, a data
 * push turned into a notification, and a logout push. Permission answers are delivered by hand
 * through onRequestPermissionsResult, using the last request the shadow recorded. Services are
 * built by Robolectric and fed messages or tokens directly. Location fixes are simulated on the
 * shadow LocationManager and collected through a listener added to LocationRoot. The token test
 * seeds the Firebase Messaging token store by reflection.
 */
package com.alnorex.sense24.screens

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24.MyFirebaseMessagingService
import com.alnorex.sense24.R
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.talderia.LocationGpsService
import com.alnorex.sense24.screens.login.LoginSignupActivity
import com.alnorex.sense24.screens.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.talderia.LocationRoot
import com.talderia.LocationUpdateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Location permission on the login screen (J8), the push token (J9), a push notification (J10) and a logout push (J11). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushJobsTest : JobTest() {
    /**
     * Both location permissions, in the order the login screen is expected to request them.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Builds a fresh service and delivers one data-only message; each pair becomes one data key.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sense24").setData(mapOf(*data)).build())

    /** The login screen of a user who allowed notifications and media before, so the location request is the one open. */
    private fun loginScreen(): LoginSignupActivity {
        // Granting these two first leaves location as the last request the screen makes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES)
        return Robolectric.buildActivity(LoginSignupActivity::class.java).setup().get().also {
            assertEquals(location.toList(), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
    }

    /**
     * Answers the last request with the same result for every permission, then idles so dialogs
     * and follow-up work run.
     */
    private fun answer(activity: Activity, result: Int) = shadowOf(activity).lastRequestedPermission.run {
        activity.onRequestPermissionsResult(requestCode, requestedPermissions, IntArray(requestedPermissions.size) { result })
        idle()
    }

    @Test
    fun j8DenyingLocationOnTheLoginScreenExits() {
        val login = loginScreen()
        answer(login, PackageManager.PERMISSION_DENIED)
        // Denial shows a dialog warning that the app will exit, and confirming it finishes the
        // login screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("app will exit"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun j8GrantingLocationOnTheLoginScreenStartsTheServiceAndAFixArrives() {
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The service is created here and registered with the shadow, so a bind from the screen
        // gets this instance's binder.
        val service = Robolectric.buildService(LocationGpsService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, LocationGpsService::class.java),
            ComponentName(app, LocationGpsService::class.java), service.onBind(null))
        val fixes = mutableListOf<Location>()
        // The listener collects every fix that reaches LocationRoot; exactly one is expected.
        LocationRoot.getInstance()!!.locationListenerManager.addListener(LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {
            override fun onLocation(location: Location) { fixes += location }
            override fun onLocationData(locationData: LocationData) {}
        }))
        val login = loginScreen()
        // Also granted in the shadow, so checks made after the answer find the permission held.
        shadowOf(app).grantPermissions(*location)
        answer(login, PackageManager.PERMISSION_GRANTED)

        assertEquals(LocationGpsService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The simulated GPS fix is sent to listeners registered on the enabled provider.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.33; longitude = 88.61; time = System.currentTimeMillis() })
        idle()
        // A single matching fix shows the service forwarded it once.
        assertEquals(27.33, fixes.single().latitude, 1e-9)
    }

    @Test
    fun j9TheDeviceTokenReachesTheServerAtStartAndWhenRenewed() {
        signIn(); packDone()
        // The token FCM gave this device earlier, kept in the SDK's own store (FCM itself cannot be reached here).
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // The arguments follow the store's signature: a scope, the sender id from resources, the
        // token, and the app's version code.
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(store, "", app.getString(R.string.gcm_defaultSenderId), "device-1", app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
        // The ID token the login's download fetched is still cached.
        LoginUtils.accessToken.subscribe { _ -> }
        // Idling runs the subscription, so the cached token is in place before the main screen
        // starts.
        idle()
        val main = main()
        // After the main screen starts, the backend must hold device-1 for the signed-in account,
        // and the screen stays open.
        until { backend.notifyToken("asha.rai@fieldstaff.test") == "device-1" }
        assertFalse(main.isFinishing)

        // onNewToken on a fresh service must send the renewed token without reopening the screen.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("device-2")
        until { backend.notifyToken("asha.rai@fieldstaff.test") == "device-2" }
    }

    @Test
    fun j10ADataMessageIsNotifiedAndItsTapShowsTheContentOnTheMainScreen() {
        signIn(); packDone()
        push("title" to "Site visit", "message" to "Visit Pema Bhutia today")
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(121)
        assertEquals("Site visit", posted.extras.getString(Notification.EXTRA_TITLE))
        // The notification's content intent must be immutable.
        assertTrue(shadowOf(posted.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)

        // Sending the PendingIntent records the activity start on the shadow application.
        posted.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        // The tap names its screen, so no other app's filter can take it.
        assertEquals(ComponentName(app, MainActivity::class.java), tap.component)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        // Dialogs shown so far are counted, so only the new screen's dialogs are examined.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // The last dialog shown by the new screen carries the push body.
        val dialog = ShadowDialog.getShownDialogs().drop(shown).last() as AlertDialog
        assertEquals("Visit Pema Bhutia today", dialog.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun j11ALogoutPushSignsOutAndTheNextStartOpensLogin() {
        signIn(); packDone()
        push("action" to MyFirebaseMessagingService.ACTION_REQUEST_LOGOUT)
        // This is asserted with no idle after the push, so the sign-out happens within
        // onMessageReceived itself.
        assertNull(FirebaseAuth.getInstance().currentUser)
        val main = main()
        // The next main screen start redirects to login and finishes itself.
        assertEquals(LoginSignupActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
