package com.alnorex.sense24.screens

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnorex.sense24.frags.BeneficiaryFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import com.alnorex.sense24.screens.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.SyncConfig
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.alnorex.sense24.providers.ApiProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.LocalBackend

/** Tab 0 of the main screen (J13): filter, search and open a beneficiary, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryTabTest {
    private lateinit var backend: LocalBackend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = LocalBackend(0).start()
        System.setProperty("sense24.api.host", backend.url)
        runBlocking(Dispatchers.IO) { AppDatabaseKT.getDBInstance(app).clearAllTables() }
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.rai@fieldstaff.test", "asha-field-1")
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** ToastUtils shows its text in the toast's own message view. */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun filterSearchAndOpenABeneficiary() {
        // What the login's download pack leaves: the master lists in the offline store (the tab's
        // filters read them from there) and the pack marked done, so the main screen opens at once.
        var stored = 0
        ApiProvider.getConstituencies(app, true) { _, _ -> stored++ }
        ApiProvider.getBlocks(app, true) { _, _ -> stored++ }
        ApiProvider.getGPUs(app, true) { _, _ -> stored++ }
        until { stored == 3 }
        Hawk.put("DOWNLOAD_PACK", true)
        runBlocking(Dispatchers.IO) { AppDatabaseKT.getDBInstance(app).transactionsDAO.insertDbSyncConfig(SyncConfig(System.currentTimeMillis())) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BeneficiaryFragment>().single()
        val b = tab.binding
        until { (b.constituencySpinner.adapter?.count ?: 0) == 3 }

        b.actionSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please use the options to select", lastToast())

        b.constituencySpinner.setSelection(1) // Gangtok
        until { b.benCount.text == "Total Beneficiary Count - 2" }
        b.searchField.setText("dawa")
        val list = b.benRecyclerview.findViewById<RecyclerView>(android.R.id.list)
        assertEquals(1, list.adapter!!.itemCount)

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BeneficiaryActivityNew::class.java.name, opened.component?.className)
        assertEquals(102, Beneficiary.fromString(opened.getStringExtra(BENEFICIARY_DATA)).BeneficiaryId)
    }
}
