/*
 * Exercises TransactionsDAO against the app's Room database, with one test per group of tables.
 * Each test runs inside store, which clears every table and then runs the block with the DAO as
 * its receiver, so tests do not see each other's rows. The tests cover replace-on-insert, filtered
 * and substring searches, clears limited to one beneficiary, the API sync queue's ordering and
 * cleanup, and the offline callbacks that read the store.
 */
package com.alnorex.sense24._Offline.room

import com.alnorex.sense24.models.*
import com.alnorex.sense24.providers.ConstituenciesOfflineCallback
import com.alnorex.sense24.providers.MyBeneficiariesDaoCallback
import com.alnorex.sense24.providers.OfflineDaoCallback
import com.alnorex.sense24.providers.WallNCuttingsDaoCallback
import com.bumptech.glide.load.model.GlideUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAO against the app's own database file (AppDatabaseKT.getDBInstance), emptied before each test. */
@RunWith(RobolectricTestRunner::class)
class TransactionsDAOTest {
    /**
     * runBlocking on Dispatchers.IO runs the database calls off the test thread and waits for
     * them, so a failed assertion inside the block fails the test.
     */
    private fun store(block: suspend TransactionsDAO.() -> Unit) = runBlocking(Dispatchers.IO) {
        val db = AppDatabaseKT.getDBInstance(RuntimeEnvironment.getApplication())
        db.clearAllTables()
        db.transactionsDAO.block()
    }

    /**
     * A fixture with constituency C1, not read-only and latitude 1.5, so the tests can check that
     * these columns survive the round trip.
     */
    private fun ben(id: Int, name: String, block: String, gpu: String) = Beneficiary().apply {
        BeneficiaryId = id; BeneficiaryName = name; Block = block; GPU = gpu; ConstituencyName = "C1"; IsReadOnly = false; Latitude = 1.5f
    }

    @Test
    fun beneficiariesAndDetailsFilterSearchAndReplace() = store {
        insertBeneficiaries(listOf(ben(1, "Asha", "North", "G1"), ben(2, "Ravi", "South", "G2")))
        // Inserting id 2 again replaces the row instead of adding a second one or failing, as the
        // two names read back below show.
        insertBeneficiary(ben(2, "Ravi K", "South", "G2"))
        assertEquals(listOf("Asha", "Ravi K"), getAllBeneficiaries().sortedBy { it.BeneficiaryId }.map { it.BeneficiaryName })
        // The test expects lowercase "north" to find the North beneficiary, with "%" accepting any
        // value in the second slot, so this lookup matches with LIKE-style patterns; an unset
        // ActualDistanceFromRoad reads back as null.
        getBeneficiaries("north", "%", "C1").single().run {
            assertEquals(1, BeneficiaryId); assertFalse(IsReadOnly); assertEquals(1.5f, Latitude); assertNull(ActualDistanceFromRoad)
        }
        clearBeneficiaries()
        assertTrue(getAllBeneficiaries().isEmpty())

        insertBeneficiariesDetailsBatch(listOf(ben(1, "Asha", "North", "G1"), ben(2, "Ravi", "South", "G2")).map { BeneficiaryDetail.fromBeneficiary(it) })
        // Replacing detail 1 renames it, and an unknown id such as 99 reads back as null rather
        // than throwing.
        insertBeneficiaryDetail(BeneficiaryDetail.fromBeneficiary(ben(1, "Asha D", "North", "G1")))
        assertEquals("Asha D", getBeneficiaryDetail(1)!!.BeneficiaryName)
        assertNull(getBeneficiaryDetail(99))
        assertEquals(2, getBeneficiariesDetail("South", "G2", "C1").single().BeneficiaryId)
        // The search matches substrings across columns: "avi" finds Ravi by name, and "orth" finds
        // id 1 only through its block North.
        assertEquals(listOf(2), searchBeneficiary("avi").map { it.BeneficiaryId })
        assertEquals(listOf(1), searchBeneficiary("orth").map { it.BeneficiaryId })
    }

    @Test
    fun perBeneficiaryRowsReadBackAndClearOnlyTheirBeneficiary() = store {
        // Both beneficiaries get the same kinds of rows, so the clears below can be checked to
        // affect only beneficiary 1; id 1 uses the single progress insert and id 2 the batch
        // insert.
        for (id in 1..2) {
            val progress = ProgressBeneficiary().apply {
                BeneficiaryId = id; ProgressSteps = arrayListOf(Progress().apply { StepName = "Base $id"; ProgressPercent = 50f })
            }
            if (id == 1) insertBeneficiaryProgress(progress) else insertBeneficiaryProgressBATCH(listOf(progress))
            insertCommentItems(listOf(Comment().apply { BeneficiaryId = id; tsAddedOn = 10; Comments = "c$id" }))
            insertContactItems(listOf(ContactBen().apply { BeneficiaryId = id; Id = 1; Name = "n$id"; IsContractor = false }))
            insertWallItems(listOf(WallDetail().apply { BeneficiaryId = id; tsAddedOn = 10; Height = 1.0 }))
            insertCuttingItems(listOf(CuttingDetail().apply { BeneficiaryId = id; tsAddedOn = 10; Width = 3.0 }))
            insertInventoryItems(listOf(InventoryItem().apply { BeneficiaryId = id; ItemId = 7; MaxQuantity = 3f }))
            insertInventoryLogItems(listOf(7, 8).map { InventoryOrderItemLog().apply { BeneficiaryId = id; ItemId = it; Id = 1; Quantity = 2f } })
        }
        // The test expects this second wall row, with the same beneficiary and tsAddedOn, to
        // replace the first: a single row with height 2.5 is read back.
        insertWallItems(listOf(WallDetail().apply { BeneficiaryId = 1; tsAddedOn = 10; Height = 2.5 }))

        assertEquals(50f, getBeneficiaryProgress(1)!!.ProgressSteps.single().ProgressPercent)
        assertEquals("Base 2", getBeneficiaryProgress(2)!!.ProgressSteps.single().StepName)
        assertEquals("c1", getComments(1).single().Comments)
        assertEquals(false, getContactDetails(1).single().IsContractor)
        assertEquals(2.5, getWallDetails(1).single().Height, 0.0)
        assertEquals(3.0, getCuttingDetails(1).single().Width, 0.0)
        assertEquals(3f, getInventoryDetails(1).single().MaxQuantity)
        // Log rows are looked up by beneficiary and item, and (1, 8) finds one row even though
        // beneficiary 2 has a row with the same Id and item.
        assertEquals(2f, getInventoryLogItems(1, 8).single().Quantity)
        assertEquals(1, getInventoryLogItems(7).size)

        // Every clear takes beneficiary 1, and the inventory-log clear also takes item 7, so
        // beneficiary 1's item-8 log row survives; that is the trailing 1 in the expected sizes.
        clearBeneficiaryProgress(1); clearBeneficiaryComment(1); clearContactItems(1); clearWallItems(1)
        clearCuttingItems(1); clearInventoryItems(1); clearInventoryLogItems(1, 7)
        assertNull(getBeneficiaryProgress(1))
        assertEquals(listOf(0, 0, 0, 0, 0, 0, 1), listOf(getComments(1), getContactDetails(1), getWallDetails(1),
            getCuttingDetails(1), getInventoryDetails(1), getInventoryLogItems(1, 7), getInventoryLogItems(1, 8)).map { it.size })
        // All of beneficiary 2's rows remain, which shows that each clear is limited to its
        // beneficiary.
        assertNotNull(getBeneficiaryProgress(2))
        assertEquals(listOf(1, 1, 1, 1, 1, 1), listOf(getComments(2), getContactDetails(2), getWallDetails(2),
            getCuttingDetails(2), getInventoryDetails(2), getInventoryLogItems(2, 7)).map { it.size })
    }

    @Test
    fun listsImagesInboxAttendanceAndSyncConfig() = store {
        insertGPUS(listOf(GPU().apply { GPUId = "g1"; GPUName = "G1"; BenCount = 4 }))
        insertConstituencies(listOf(Constituency().apply { ConstituencyId = "c1" }))
        // Both blocks have id b1, and the later one replaces the earlier, so one block named North
        // is read back.
        insertBlocks(listOf(Block().apply { BlockId = "b1" }, Block().apply { BlockId = "b1"; BlockName = "North" }))
        insertPhases(listOf(Phase().apply { Id = 1; DisplayValue = "Base"; Description = "d" }))
        insertCommentTypes(listOf(CommentType().apply { Id = 1; DisplayValue = "Note" }))
        insertInboxes(listOf(MyMessage().apply { Id = 1; MessageText = "hi"; IsRead = false; AttachmentID = null }))
        insertAttendances(listOf(Attendance().apply { tsPunchTime = 5; tsDate = 1; PresenceFlag = 1 }))
        insertAttendanceSummary(listOf(AttendanceSummary().apply { Month = 1; Year = 2024; Present = 20 }))
        // The GlideUrl is stored and rebuilt, and reading it back with toStringUrl gives the same
        // URLs.
        insertBenImages(listOf("a", "b").map { n -> BeneficiaryImage().apply { FileId = n; BeneficiaryName = "Asha"; url = GlideUrl("http://localhost/$n") } })
        // Dispatch details are looked up by request, so asking for 5 returns only the V5 row.
        insertInventoryDispatchDetails(listOf(4, 5).map { r -> InventorySiteItemDispatchDetail().apply { RequesstId = r; tsDispatchDate = r.toLong(); VehicleNumber = "V$r" } })
        insertDbSyncConfig(SyncConfig(123))

        assertEquals(4, getGPUS().single().BenCount)
        assertEquals("c1", getCONSTITUENCIES().single().ConstituencyId)
        assertEquals("North", getBLOCKS().single().BlockName)
        assertEquals("Base", getPhases().single().DisplayValue)
        assertEquals("Note", getCommentsTypes().single().DisplayValue)
        getInbox().single().run { assertEquals("hi", MessageText); assertEquals(false, IsRead); assertNull(AttachmentID) }
        assertEquals(1, getAttendances().single().PresenceFlag)
        assertEquals(20, getAttendanceSummary().single().Present)
        assertEquals(listOf("http://localhost/a", "http://localhost/b"), getImages().map { it.url.toStringUrl() }.sorted())
        assertEquals(1, getImagesBenSpecific("Asha").size)
        assertEquals("V5", getInventoryDispatchDetails(5).single().VehicleNumber)
        assertEquals(123L, dbGetSyncConfigs().single().lastSynced)

        clearGpus(); clearConsts(); clearBlocks(); clearPhases(); clearCommentTypes(); clearAttendances(); clearAttendanceSummary()
        assertTrue(listOf(getGPUS(), getCONSTITUENCIES(), getBLOCKS(), getPhases(), getCommentsTypes(), getAttendances(), getAttendanceSummary()).all { it.isEmpty() })
    }

    @Test
    fun apiSyncQueue() = store {
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // Builds a queue entry with a status and an age in milliseconds before now; the type
        // defaults to POST.
        fun sync(id: String, status: Int, age: Long, type: Int = ApiSync.POST) =
            ApiSync().apply { this.id = id; this.status = status; updatedTime = now - age; requestType = type }
        listOf(sync("a", 1, 10 * minute), sync("b", 1, minute), sync("c", 1, 0), sync("d", 2, 20 * minute), sync("e", 2, minute),
            sync("f", 3, 25 * 60 * minute), sync("g", 1, minute, ApiSync.GET)).forEach { insertApiSyncForId(it) }
        // create records the request's body as text, its full URL and its method; reading the
        // entry back by id shows these columns are stored.
        val posted = ApiSync.create("wall", Request.Builder().url("http://localhost/api/Wall/Add")
            .post("{\"Length\":2}".toRequestBody("application/json".toMediaType())).build())
        insertApiSyncForId(posted)
        getApiSyncForId(posted.id)!!.run {
            assertEquals("{\"Length\":2}", body); assertEquals("http://localhost/api/Wall/Add", fullUrl); assertEquals(ApiSync.POST, requestType)
        }
        // A replay carries the stored headers; a body sent without a content type replays without one.
        val replay = ApiSync.create("note", Request.Builder().url("http://localhost/api/Note").header("X-Batch", "7")
            .post("hi".toRequestBody()).build()).toRequest()
        assertEquals("7", replay.header("X-Batch")); assertNull(replay.body!!.contentType())

        // The expected order is oldest updatedTime first among entries that may run: every status
        // 1 POST, plus d, which has been in status 2 for 20 minutes. It excludes e, in status 2
        // for only one minute, and f in status 3. With the default limit, only d and a come back.
        assertEquals(listOf("d", "a"), getScheduledPendingApis().map { it.id })
        assertEquals(listOf("d", "a", "b", "c"), getScheduledPendingApis(limit = 10).map { it.id })
        // The type filter returns g, the only GET.
        assertEquals(listOf("g"), getScheduledPendingApis(ApiSync.GET, 10).map { it.id })

        // Completing an entry sets status 3 and moves updatedTime to the current time, as the
        // check below requires.
        updateSync("a", ApiSync.STATE_COMPLETED)
        getApiSyncForId("a")!!.run { assertEquals(3, status); assertTrue(updatedTime >= now) }
        // The cleanup removes f, completed 25 hours ago, but keeps a, which was completed just
        // now, so completed entries are removed only after an age.
        removeCompletedSync()
        assertEquals(listOf("a", "b", "c", "d", "e", "g", posted.id), getApiSync().map { it.id }.sorted())

        removeApiSyncForId("a")
        // Removing an unknown id is not an error, and six entries are left.
        removeApiSyncForId("none")
        assertNull(getApiSyncForId("a"))
        assertEquals(6, getApiSync().size)
    }

    /**
     * Turns an OfflineDaoCallback into a suspend call: getResult receives this DAO and a lambda
     * that completes the deferred, and await suspends until the callback delivers its value.
     */
    private suspend fun TransactionsDAO.result(cb: OfflineDaoCallback): Any? =
        CompletableDeferred<Any?>().also { d -> cb.getResult(this) { d.complete(it) } }.await()

    @Test
    fun offlineCallbacksReadTheStore() = store {
        // Beneficiary 1 gets one wall row and one cutting row, and the wall-and-cuttings callback
        // below is expected to return them together.
        insertWallItems(listOf(WallDetail().apply { BeneficiaryId = 1; tsAddedOn = 1 }))
        insertCuttingItems(listOf(CuttingDetail().apply { BeneficiaryId = 1; tsAddedOn = 2 }))
        insertBeneficiaries(listOf(ben(1, "Asha", "North", "G1"), ben(2, "Ravi", "South", "G2")))
        insertConstituencies(listOf(Constituency().apply { ConstituencyId = "c1" }))

        (result(WallNCuttingsDaoCallback(ben(1, "Asha", "North", "G1"))) as WallAndCuttings).run {
            assertEquals(1, WallDetails.size); assertEquals(1, CuttingDetails.size)
        }
        // The filter callback takes block, GPU and constituency objects by name, and of the two
        // beneficiaries only Ravi (South, G2, C1) matches.
        val filter = MyBeneficiariesDaoCallback(Block().apply { BlockName = "South" }, GPU().apply { GPUName = "G2" },
            Constituency().apply { ConstituencyName = "C1" })
        assertEquals(listOf(2), (result(filter) as List<*>).map { (it as Beneficiary).BeneficiaryId })
        // The constituencies callback returns the stored constituencies, here the single c1 row.
        assertEquals("c1", ((result(ConstituenciesOfflineCallback()) as List<*>).single() as Constituency).ConstituencyId)
    }
}
