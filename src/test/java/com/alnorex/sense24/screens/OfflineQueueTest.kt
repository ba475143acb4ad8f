/*
 * Exercises the offline request queue, read through dao as ApiSync rows. Comment and inventory
 * calls made while the local backend is stopped must leave rows in the failed state. Those rows
 * are replayed when the main screen opens or when the Sync screen's button is pressed. The helpers
 * stop the backend and start a new one on the same port, so the stored URLs still match, and they
 * age rows past the replay's wait. Completion is judged from row status, ApiSync.syncFrom
 * returning to SYNCING_FROM_NOWHERE, toasts, and the comments the backend returns.
 */
package com.alnorex.sense24.screens

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ModelApiSyncItemBinding
import com.alnorex.sense24._Offline.room.ApiSync
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.GregorianCalendar
import stubs.LocalBackend

/** The offline queue: a comment or inventory request sent while the server is down is queued (J49), replayed on resume (J50) or by the Sync screen (J51). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflineQueueTest : JobTest() {
    /**
     * Beneficiary 101 is the target of every queued call in these tests.
     */
    private val pema = Beneficiary().apply { BeneficiaryId = 101; BeneficiaryName = "Pema Bhutia" }
    /**
     * Room refuses main-thread queries by default, so the table is read on the IO dispatcher and
     * the test blocks for the result.
     */
    private fun rows() = runBlocking(Dispatchers.IO) { dao.getApiSync() }

    @Before
    fun signedIn() {
        signIn(); packDone()
    }

    /** The server is down while [send] runs and until [count] rows are queued; then it is back on the same port. */
    private fun whileServerDown(count: Int, send: () -> Unit) {
        // The port is kept so the restarted backend answers at the address already stored in the
        // queued rows' fullUrl.
        val port = backend.port
        backend.stop()
        send()
        // Restarting only after count rows exist keeps the calls from reaching the new server
        // before they have failed.
        until { rows().size == count }
        // backend is reassigned, so later backend.url and backend calls go to the new instance.
        backend = LocalBackend(port).start()
    }

    /** Queued rows wait five minutes before a replay: age them past it, to [time]. */
    private fun ageRows(time: Long = System.currentTimeMillis() - 6 * 60_000) = runBlocking(Dispatchers.IO) {
        // Keeps each row's id and status and changes only its time; the default puts it six
        // minutes back, one minute past the wait.
        rows().forEach { dao.updateSync(it.id, it.status, time) }
    }

    private fun comments(): List<String> {
        var answer: List<String>? = null
        // A null comment text maps to an empty string, so the returned list holds no nulls.
        ApiProvider.getComments(app, pema) { list, _ -> answer = list.map { it.Comments ?: "" } }
        until { answer != null }
        return answer!!
    }

    /** One at a time, as a person adds them: a row's id carries the millisecond it was queued in. */
    private fun queueComments(vararg texts: String) = whileServerDown(texts.size) {
        // Each post waits for its own row before the next starts, so no two rows are queued in the
        // same millisecond; whileServerDown then checks the total.
        texts.forEachIndexed { i, text ->
            ApiProvider.postAddBeneficiaryComment(app, pema, text, CommentType().apply { Id = 1 }, null, null) { _, _ -> }
            until { rows().size == i + 1 }
        }
    }

    @Test
    fun j49CommentsAddedWhileTheServerIsDownAreQueued() {
        // The comment types and the beneficiary detail are fetched while the server is still up;
        // the page and the type picker are then used with it down.
        var stored = 0
        ApiProvider.getCommentTypes(app, true) { _, _ -> stored++ }
        ApiProvider.getBeneficiaryDetail(app, pema, true) { _, _ -> stored++ }
        until { stored == 2 }
        val page = openBeneficiary(Intent(app, BeneficiaryActivityNew::class.java).putExtra(BENEFICIARY_DATA, pema.toString()))
        assertEquals("Pema Bhutia", page.binding.benName.text.toString())

        whileServerDown(2) {
            listOf("Curing done", "Shuttering removed").forEach { text ->
                page.binding_ben_actions.addComment.performClick()
                // The type picker opens asynchronously after the click, and row 0 is then taken as
                // the comment type.
                until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
                (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
                // Picking a type replaces the latest dialog with the text form.
                val form = ShadowDialog.getLatestDialog() as AlertDialog
                form.findViewById<EditText>(R.id.textInput)!!.setText(text)
                form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                until { lastToast() == "Action is queued and will execute when you are online" }
                // Resetting the toasts makes the next loop wait for a fresh toast rather than
                // matching the first one.
                ShadowToast.reset()
            }
        }
        // Every queued row must be failed, a POST, and carry the full URL at the backend's
        // address.
        rows().forEach {
            assertEquals(ApiSync.STATE_FAILED, it.status); assertEquals(ApiSync.POST, it.requestType)
            assertEquals("${backend.url}/api/Comment/AddBeneficiaryComment", it.fullUrl)
        }
        // Each body is JSON; the regex pulls out its Comments value, and the values are compared
        // as a set because the row order is not asserted.
        assertEquals(setOf("Curing done", "Shuttering removed"), rows().map { Regex("\"Comments\":\"([^\"]+)\"").find(it.body!!)!!.groupValues[1] }.toSet())
        // A raised inventory request is queued too.
        var raised: String? = null
        // The count is 3 because the two comment rows remain and the inventory request adds one
        // more.
        whileServerDown(3) {
            // The callback receives the queued message instead of an error, and raised records it.
            ApiProvider.postRaiseRequestInventory(app, InventoryItem().apply { BeneficiaryId = 101; ItemId = 1 }, "2", "", 0) { m, _ -> raised = m.MessageText }
        }
        until { raised != null }
        assertEquals("Action is queued and will execute when you are online", raised)
        assertTrue(rows().any { it.fullUrl == "${backend.url}/api/Inventory/RaiseRequestInventory" })
    }

    @Test
    fun j50QueuedRowsAreReplayedOnResume() {
        queueComments("Curing done", "Shuttering removed")
        // The rows are aged so the resume replay does not skip them as too recent.
        ageRows()
        // Opening the main screen is what triggers the replay here.
        main()
        // Both conditions must hold: every row is completed and the sync source is back to
        // nowhere, so the final toast has been posted.
        until { rows().all { it.status == ApiSync.STATE_COMPLETED } && ApiSync.syncFrom.value == ApiSync.SYNCING_FROM_NOWHERE }
        assertEquals("Completed syncing the data", lastToast())
        assertTrue(comments().containsAll(listOf("Curing done", "Shuttering removed")))
    }

    @Test
    fun j51SyncButtonReplaysOnceAndThenHasNothingDue() {
        queueComments("Curing done")
        // Stamped late in December: the row shows that day's calendar year.
        ageRows(GregorianCalendar(2025, Calendar.DECEMBER, 30, 10, 15, 0).timeInMillis)
        val sync = Robolectric.buildActivity(ApiSyncActivity::class.java).setup().get()
        until { sync.recyclerViewAdapter?.itemCount == 1 }
        // The status line is the state name followed by the row's time.
        assertEquals("FAILED - 30/12/25 10:15:00 AM", rows<ModelApiSyncItemBinding>(sync.binding.recycler).single().status.text.toString())

        sync.binding.sync.performClick()
        // The first press sets the source to SYNCING_FROM_INTERFACE; a second press while that
        // holds is refused with a toast and starts no new run.
        until { ApiSync.syncFrom.value == ApiSync.SYNCING_FROM_INTERFACE }
        sync.binding.sync.performClick()
        assertEquals("Already in process , please wait", lastToast())
        until { ApiSync.syncFrom.value == ApiSync.SYNCING_FROM_NOWHERE && rows().single().status == ApiSync.STATE_COMPLETED }
        assertTrue("Curing done" in comments())

        // With the row completed, nothing is due, and a press only reports that the sync is done.
        sync.binding.sync.performClick()
        until { lastToast() == "Sync is completed" }
    }

    /** A Sync screen turned with the phone lets go of the shared list. */
    @Test
    fun j51TurnedSyncScreenLetsGo() {
        // recreate destroys the first instance, and turned keeps a reference to it.
        val screen = Robolectric.buildActivity(ApiSyncActivity::class.java).setup()
        val turned = screen.get()
        screen.recreate()
        // A disposed disposable shows the old screen ended its subscription when it was destroyed.
        assertTrue(turned.disposable.isDisposed)
    }

    /** While the server is down its gateway answers 503: the row stays failed for a later try, from the main screen (J50) and the Sync screen (J51). */
    @Test
    fun j50j51ARowTheServerRefusesStaysQueued() {
        queueComments("Curing done")
        ageRows()
        val port = backend.port
        backend.stop()
        // A bare HTTP server on the same port answers every path with 503 and no body (length -1),
        // so requests reach a server but are refused.
        val gateway = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        // An updatedTime within the last minute shows that an attempt touched the row, since
        // ageRows set it six minutes back; syncFrom back at nowhere shows the attempt has ended.
        fun tried() = rows().single().updatedTime > System.currentTimeMillis() - 60_000 && ApiSync.syncFrom.value == ApiSync.SYNCING_FROM_NOWHERE
        main()
        until { tried() }
        assertEquals(ApiSync.STATE_FAILED, rows().single().status)
        // The row is aged again because the failed attempt stamped it with the current time.
        ageRows()
        Robolectric.buildActivity(ApiSyncActivity::class.java).setup().get().binding.sync.performClick()
        until { tried() }
        assertEquals(ApiSync.STATE_FAILED, rows().single().status)
        // The gateway is stopped first, since only one server can bind the port.
        gateway.stop(0)
        backend = LocalBackend(port).start()
    }
}
