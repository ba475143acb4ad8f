package com.alnorex.sense24

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.SyncConfig
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import com.alnorex.sense24.screens.main.MainActivity
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.LocalBackend

/** What the job tests share: the local backend on a free port with the app pointed at it, and the main looper driven. */
abstract class JobTest {
    lateinit var backend: LocalBackend
    val app = RuntimeEnvironment.getApplication()!!
    /**
     * A getter, so each use asks getDBInstance again.
     */
    val dao get() = AppDatabaseKT.getDBInstance(app).transactionsDAO

    @Before
    fun startBackend() {
        // Each test gets its own backend on a free port.
        backend = LocalBackend(0).start()
        System.setProperty("sense24.api.host", backend.url)
        // Signing out both before and after each test keeps one test's sign-in from carrying into
        // the next.
        FirebaseAuth.getInstance().signOut()
        // Room does not allow clearAllTables on the main thread, so it runs on IO.
        runBlocking(Dispatchers.IO) { AppDatabaseKT.getDBInstance(app).clearAllTables() }
    }

    @After
    fun stopBackend() {
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    fun signIn(email: String = "asha.rai@fieldstaff.test", password: String = "asha-field-1") {
        // Only starts the sign-in without waiting for it; callers wait with until.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
    }

    /** What a finished download pack leaves, so the main screen opens without the downloader. */
    fun packDone() {
        // Together with the sync config below, this marks the download pack as done.
        Hawk.put("DOWNLOAD_PACK", true)
        // Records the last sync as now.
        runBlocking(Dispatchers.IO) { dao.insertDbSyncConfig(SyncConfig(System.currentTimeMillis())) }
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A beneficiary's page opened as a row opens it, once its actions are wired (or it gave up). */
    fun openBeneficiary(id: Int) =
        openBeneficiary(Intent(app, BeneficiaryActivityNew::class.java).putExtra(BENEFICIARY_DATA, Beneficiary().apply { BeneficiaryId = id }.toString()))

    /**
     * Returns once addComment has a click listener or the page is finishing; fails after 20 s
     * otherwise.
     */
    fun openBeneficiary(intent: Intent): BeneficiaryActivityNew {
        val page = Robolectric.buildActivity(BeneficiaryActivityNew::class.java, intent).setup().get()
        until { page.isFinishing || page.binding_ben_actions.addComment.hasOnClickListeners() }
        return page
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(done: () -> Boolean) {
        // Fails with "timed out" if done() is still false after 20 s.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            idle()
            // The sleep lets background threads (network, database) move on between looper runs.
            Thread.sleep(10)
        }
    }

    /** Drives the main looper for a while, long enough for a pending answer to arrive; for what must not follow it. */
    fun settle(ms: Long = 2_000) {
        val end = System.currentTimeMillis() + ms
        // Runs the looper for the whole period even if nothing is pending, 2 s by default.
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    }

    /** The text of the latest toast, whether plain or ToastUtils' own view. */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * Depth first, with each fragment listed before its children.
     */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    /**
     * lastOrNull returns the match found last in that depth-first order.
     */
    inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().lastOrNull()

    /** A list (a RecyclerView, or a SuperRecyclerView's) laid out on a phone-wide screen, so that it holds its rows. */
    fun laidOut(list: View): RecyclerView = (list as? RecyclerView ?: list.findViewById(android.R.id.list)).apply {
        // Exactly 1080 px wide and at most 8000 px tall, so the rows that fit within that height
        // are laid out and become children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** The rows a list of the app's adapter shows. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> rows(list: View): List<B> = laidOut(list).let { rv ->
        (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as RecyclerViewAdapter.Holder<B>).binding }
    }
}
