/*
 * Calls ApiProvider against a local backend started on a free port, with the host passed in
 * through a system property. Before each test the Room tables are cleared and the user is signed
 * out, so each test starts with no token and an empty store. Answers come back on the main looper,
 * so await spins that looper until the callback fires, and rows are stored in the background, so
 * eventually polls the DAO. Tests cover stored reads, writes seen by later reads, log redaction, a
 * 401 after a failed sign-in, offline answers and queued calls, and an image round trip.
 */
package com.alnorex.sense24.providers

import android.os.Looper
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.CommentType
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.LocalBackend
import java.io.File

/** ApiProvider against the local backend (stubs/) on a free port, with API_HOST pointed at it. */
@RunWith(RobolectricTestRunner::class)
class ApiProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks getDBInstance again rather than holding a DAO.
     */
    private val dao get() = AppDatabaseKT.getDBInstance(app).transactionsDAO
    private lateinit var backend: LocalBackend
    /**
     * Id 101 is the beneficiary whose seeded contacts are read back from the store below.
     */
    private val pema = Beneficiary().apply { BeneficiaryId = 101; BeneficiaryName = "Pema Bhutia" }

    @Before
    fun start() {
        // Port 0 lets the system choose a free port; url is read only after start.
        backend = LocalBackend(0).start()
        System.setProperty("sense24.api.host", backend.url)
        // Room refuses queries on the main thread, so the clear runs on the IO dispatcher.
        runBlocking(Dispatchers.IO) { AppDatabaseKT.getDBInstance(app).clearAllTables() }
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The default password matches the seeded account; any other fails, as the 401 test shows.
     */
    private fun signIn(password: String = "asha-field-1") =
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.rai@fieldstaff.test", password)

    /** Runs the main looper until the call answers (callbacks arrive there). */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // Stays null until the callback fires, so a call that answers null cannot be told from no
        // answer and ends in the "no answer" failure.
        var answer: T? = null
        call { answer = it }
        // Up to 20 seconds; each pass drains the main looper, then sleeps 10 ms so network threads
        // can finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (answer == null) {
            assertTrue("no answer", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer!!
    }

    private fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T {
        // At most 200 reads 25 ms apart, about five seconds, each run on the IO dispatcher;
        // returns the first value that satisfies done.
        repeat(200) { runBlocking(Dispatchers.IO) { read() }.let { if (done(it)) return it }; Thread.sleep(25) }
        throw AssertionError("never stored")
    }

    @Test
    fun signedInReadReturnsSeededRowsAndStoresThemOffline() {
        signIn()
        // The callback's list and failure flag are packed into a pair so await can return both.
        val (list, failed) = await { done -> ApiProvider.getMyBeneficiaries(app, null, null, null, true) { l, f -> done(l to f) } }
        assertFalse(failed)
        assertEquals(listOf("Pema Bhutia", "Dawa Sherpa", "Sita Pradhan"), list.map { it.BeneficiaryName })
        eventually({ dao.getAllBeneficiaries() }) { it.size == 3 }
    }

    @Test
    fun postedWallAppearsInTheNextRead() {
        signIn()
        val (message, ok) = await { done -> ApiProvider.postAddWall(app, "3", "1", "0.3", "0.5", "Slope side", pema) { m, f -> done(m to f) } }
        assertTrue(ok && message.ActionStatus)
        val (walls, failed) = await { done -> ApiProvider.getWallNCuttings(app, pema) { w, f -> done(w to f) } }
        assertFalse(failed)
        val wall = walls.WallDetails.single { it.Remarks == "Slope side" }
        // Volume and AddedBy come back from the backend, not from the posted values.
        assertEquals(1.2, wall.Volume!!, 1e-9)
        assertEquals("Asha Rai", wall.AddedBy)
    }

    @Test
    fun aPostedContactsPhoneNumberStaysOutOfTheLog() {
        signIn()
        val (_, ok) = await { done -> ApiProvider.postAddBeneficiaryContact(app, pema, "Nima Lepcha", "Mason", "9800011122", false) { m, f -> done(m to f) } }
        assertTrue(ok)
        // Only log lines under the interceptor's tag are checked: a request body line must appear,
        // but never the contact's number or name.
        val logged = ShadowLog.getLogsForTag("CustomInterceptor").map { it.msg }
        assertTrue(logged.any { it.startsWith("Request Body") })
        assertFalse(logged.any { "9800011122" in it || "Nima Lepcha" in it })
    }

    @Test
    fun noTokenOrWrongPasswordFailsWithTheMessageShown() {
        // The failed sign-in leaves no token, so the following post gets a 401 whose code appears
        // in the message text.
        assertEquals("The password for asha.rai@fieldstaff.test is wrong", signIn("guess").exception!!.message)
        val (message, ok) = await { done -> ApiProvider.postAddWall(app, "3", "1", "0.3", "0.5", "", pema) { m, f -> done(m to f) } }
        assertFalse(ok)
        assertEquals("Server responded unexpectedly : ResponseCode=401", message.MessageText)
    }

    @Test
    fun serverStoppedAnswersFromTheStoreOrQueuesTheCall() {
        signIn()
        await<Boolean> { done -> ApiProvider.getBlocks(app, true) { _, f -> done(f) } }
        await<Boolean> { done -> ApiProvider.getContacts(app, pema) { _, f -> done(f) } }
        // Two contacts for 101 plus two blocks make four stored rows; only then is the server
        // stopped.
        eventually({ dao.getContactDetails(101).size + dao.getBLOCKS().size }) { it == 4 }
        backend.stop()

        // With the server unreachable, both reads come from the store and do not report failure.
        val (contacts, contactsFailed) = await { done -> ApiProvider.getContacts(app, pema) { c, f -> done(c to f) } }
        assertFalse(contactsFailed)
        assertEquals(setOf("Ram Thapa", "Maya Bhutia"), contacts.map { it.Name }.toSet())
        val (blocks, blocksFailed) = await { done -> ApiProvider.getBlocks(app, false) { b, f -> done(b to f) } }
        assertFalse(blocksFailed)
        assertEquals(listOf("Singtam", "Ravangla"), blocks.map { it.BlockName })

        val type = CommentType().apply { Id = 1 }
        // A write made offline is not failed; it is queued in the API sync table with its id
        // prefix, full URL and JSON body.
        val message: ActionMessage = await { done ->
            ApiProvider.postAddBeneficiaryComment(app, pema, "Curing done", type, null, null) { m, _ -> done(m) }
        }
        assertEquals("Action is queued and will execute when you are online", message.MessageText)
        val queued = eventually({ dao.getApiSync() }) { it.isNotEmpty() }.single()
        assertTrue(queued.id.startsWith("AddBeneficiaryComment-"))
        assertEquals("${backend.url}/api/Comment/AddBeneficiaryComment", queued.fullUrl)
        assertTrue(queued.body!!.contains("\"Comments\":\"Curing done\""))
        // The queued body holds the comment, but no log line may contain it.
        assertFalse(ShadowLog.getLogs().any { "Curing done" in it.msg })
    }

    @Test
    fun uploadSendsTheImageAndTheServerServesItBack() {
        signIn()
        val bytes = javaClass.getResourceAsStream("/stubs/images/notice-1.jpg")!!.readBytes()
        // The file name uses the same millisecond value as the timestamp passed to uploadImage.
        val file = File(app.filesDir, "1741219200000.jpg").apply { writeBytes(bytes) }
        val (message, failed) = await { done ->
            ApiProvider.uploadImage(app, 101, "Foundation_Before plinth,", "Upper Lingmoo", file, 1741219200000, "POINT(88.4992 27.2307)") { m, f -> done(m to f) }
        }
        assertFalse(failed)
        assertTrue(message.ActionStatus)
        val (images, _) = await { done -> ApiProvider.getMyImages(app, pema) { i, f -> done(i to f) } }
        val image = images.single { it.FileName == file.name }
        assertEquals("Foundation_Before plinth,", image.Phases)
        // A plain OkHttp client fetches the served URL to check that the stored bytes match the
        // upload.
        val served = OkHttpClient().newCall(Request.Builder().url(image.url.toStringUrl()).build()).execute().body!!.bytes()
        assertArrayEquals(bytes, served)
    }
}
