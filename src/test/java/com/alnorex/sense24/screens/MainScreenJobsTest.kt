/*
 * Drives the main screen for an account prepared by signIn() and packDone(), and checks several
 * behaviours. Bottom navigation turns the pager, and each tab's list fills from the local backend.
 * The menu starts Sync or signs out, back asks before leaving, the offline banner follows
 * connectivity, and a recreated screen drops its listeners. Each test builds its own screen
 * through main() after start() has run. Results are read through Robolectric shadows, Hawk keys
 * and reflection into library internals.
 */
package com.alnorex.sense24.screens

import com.alnorex.sense24.JobTest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.AttendanceFragment
import com.alnorex.sense24.frags.InboxFragment
import com.alnorex.sense24.frags.UploadsFragment
import com.alnorex.sense24.screens.login.LoginSignupActivity
import com.alnorex.sense24.screens.main.MainActivity
import com.blankj.utilcode.util.NetworkUtils
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen against the local backend: tabs and bottom navigation, menu (J5, Sync), J6 config, J7 back, J12 banner. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : JobTest() {
    /**
     * Runs before every test, so each test opens the main screen already signed in and with the
     * pack step done.
     */
    @Before
    fun start() {
        signIn()
        packDone()
    }

    @Test
    fun tabsShowTheirListsAndBottomNavOpensInventory() {
        val main = main()
        val nav = main.binding.bottomNav
        // Selecting a bottom item turns the pager: the attendance item maps to page 1, and after
        // uploads the inbox item maps to page 3.
        nav.selectedItemId = R.id.attendance
        assertEquals(1, main.binding.viewpager.currentItem)
        nav.selectedItemId = R.id.uploads
        nav.selectedItemId = R.id.inbox
        assertEquals(3, main.binding.viewpager.currentItem)
        val fm = main.supportFragmentManager
        // The lists load from the backend asynchronously, so each count is waited for; a fragment
        // not yet attached counts as zero rather than throwing.
        until { (fm.find<AttendanceFragment>()?.recyclerViewAdapter?.itemCount ?: 0) == 3 }
        until { (fm.find<UploadsFragment>()?.adapter?.itemCount ?: 0) == 1 }
        until { (fm.find<InboxFragment>()?.adapter?.itemCount ?: 0) == 3 }
        // J6: the config from the server is applied on start; its PDF is listed in the inbox.
        assertEquals(60, Hawk.get<Int>("compressionQuality"))
        // The PDF list is a second adapter inside the inbox fragment, separate from the message
        // adapter counted above.
        assertEquals(1, fm.find<InboxFragment>()!!.binding.recyclerPDFS.adapter!!.itemCount)

        // The inventory item starts its own activity instead of turning the pager, so the page
        // stays at 3 from the inbox selection.
        nav.selectedItemId = R.id.myInventory
        assertEquals(InventoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(3, main.binding.viewpager.currentItem)
    }

    @Test
    fun menuSyncAndSignOut() {
        val main = main()
        // nextStartedActivity pops the recorded start, so each later assertion sees only its own
        // launch.
        shadowOf(main).clickMenuItem(R.id.sync)
        assertEquals(ApiSyncActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        shadowOf(main).clickMenuItem(R.id.signOut)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(LoginSignupActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The flag must be written as false, not deleted: a missing key would read as null and
        // fail this check.
        assertEquals(false, Hawk.get<Boolean>("DOWNLOAD_PACK"))
    }

    @Test
    fun backOnAnEmptyStackAsksToExitOrMinimise() {
        val main = main()
        // With nothing on the back stack, back opens a dialog instead of finishing; the screen
        // stays alive until a choice is made.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !main.isFinishing)
        // The minimise view lives inside the dialog's own layout, and clicking it finishes the
        // activity.
        dialog.findViewById<View>(R.id.minimizeApp).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun offlineBannerFollowsTheNetwork() {
        // NetworkUtils keeps its listeners in a static set that outlives the Application of earlier tests
        // (their fragments never unregister), so it would not register its receiver again: start it empty.
        Class.forName("com.blankj.utilcode.util.NetworkUtils\$NetworkChangedReceiver").getDeclaredMethod("getInstance")
            .apply { isAccessible = true }.invoke(null).let { r -> (r.javaClass.getDeclaredField("mListeners").apply { isAccessible = true }.get(r) as MutableSet<*>).clear() }
        val main = main()
        val banner = main.binding.noConnection
        // The emulated network starts connected, so the banner starts hidden.
        assertTrue(banner.visibility != View.VISIBLE)
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The connected NetworkInfo is kept so it can be restored after the shadow has been set to
        // null.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // network() swaps the active info and broadcasts the connectivity action so NetworkUtils'
        // receiver reads it again. It then advances the main looper two seconds so any posted or
        // delayed UI work runs.
        fun network(info: NetworkInfo?) {
            cm.setActiveNetworkInfo(info)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // A null active network reads as offline, so the banner shows.
        network(null)
        assertEquals(View.VISIBLE, banner.visibility)
        network(online)
        assertTrue(banner.visibility != View.VISIBLE)
    }

    /** A main screen turned with the phone lets the old one go: off the network listeners and the notification receivers. */
    @Test
    fun turnedMainScreenLetsGo() {
        // Reads LocalBroadcastManager's private receiver map by reflection, so registrations can
        // be counted around the recreation.
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, *>
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val turned = screen.get()
        // Counted after setup, so the first screen's registrations are included; the size only
        // matches afterwards if the old screen unregistered as many as the new one registered.
        val count = receivers.size
        screen.recreate()
        // turned is the instance destroyed by recreate, so it must no longer be a registered
        // network listener.
        assertTrue(!NetworkUtils.isRegisteredNetworkStatusChangedListener(turned))
        assertEquals(count, receivers.size)
    }
}
