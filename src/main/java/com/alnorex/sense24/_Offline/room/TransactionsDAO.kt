/*
 * Room data-access methods for the app's offline store: list inserts with REPLACE, reads and
 * deletes filtered mostly by BeneficiaryId, and a small request queue in api_sync. Every insert
 * overwrites any row that shares its primary key, so stale rows go away only through the clear
 * methods. A per-beneficiary refresh therefore clears that beneficiary's rows and then inserts the
 * new list. The api_sync methods fit together by status: insertApiSyncForId stores a row,
 * getScheduledPendingApis picks status 1 rows or status 2 rows idle for five minutes, updateSync
 * changes the status, and removeCompletedSync drops status 3 rows after a day.
 */
package com.alnorex.sense24._Offline.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnorex.sense24.models.Attendance
import com.alnorex.sense24.models.AttendanceSummary
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryDetail
import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Comment
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.ContactBen
import com.alnorex.sense24.models.CuttingDetail
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.models.Phase
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.models.WallDetail

/**
 * Room generates the implementation. The non-suspend inserts block the calling thread, and Room
 * rejects them on the main thread unless the database builder allows it.
 */
@Dao
interface TransactionsDAO {

    /**
     * With REPLACE, a conflicting row is deleted and the new one inserted, so every column takes
     * the incoming value rather than being merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiaries(bens: List<Beneficiary>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiary(ben: Beneficiary)
    /**
     * Batch form of insertBeneficiaryDetail; the whole list goes through one generated insert
     * call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiariesDetailsBatch(bens: List<BeneficiaryDetail>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertContactItems(contacts: List<ContactBen>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiaryProgress(ben: ProgressBeneficiary)
    /**
     * Batch form of insertBeneficiaryProgress, with the same overwrite-on-key behaviour.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiaryProgressBATCH(progressBatch: List<ProgressBeneficiary>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertCommentItems(comments: List<Comment>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAttendances(attendances: List<Attendance>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAttendanceSummary(summaries: List<AttendanceSummary>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBlocks(blocks: List<Block>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertCuttingItems(cuttings: List<CuttingDetail>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBeneficiaryDetail(ben: BeneficiaryDetail)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertInventoryItems(items: List<InventoryItem>)
    /**
     * Rows written here are read back by the two getInventoryLogItems overloads and removed by
     * clearInventoryLogItems.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertInventoryLogItems(inventoryLogItems: List<InventoryOrderItemLog>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertBenImages(images: List<BeneficiaryImage>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertCommentTypes(ct: List<CommentType>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertInboxes(messages: List<MyMessage>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertGPUS(gpus: List<GPU>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertConstituencies(consts: List<Constituency>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertPhases(phases: List<Phase>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertWallItems(walls: List<WallDetail>)
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertInventoryDispatchDetails(dispatchDetails: List<InventorySiteItemDispatchDetail>)
    /**
     * Suspends instead of blocking, unlike the list inserts above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertDbSyncConfig(syncConfig: SyncConfig)
    /**
     * Re-inserting an existing id replaces the whole row, status and updatedTime included, so a
     * finished entry can be queued again this way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertApiSyncForId(apiSync: ApiSync)

    /**
     * Keyed by the string id, so removing an id that has no row is a no-op.
     */
    @Query("DELETE FROM api_sync WHERE id = :id")
    suspend fun removeApiSyncForId(id: String)

    /**
     * Status and updatedTime are written together. The stuck-entry check in getScheduledPendingApis
     * reads this updatedTime, so a status-2 update restarts its five-minute window.
     */
    @Query("UPDATE api_sync SET status = :status, updatedTime = :time WHERE id = :id")
    suspend fun updateSync(id: String, status: Int, time: Long = System.currentTimeMillis())

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM api_sync WHERE id = :id")
    suspend fun getApiSyncForId(id: String): ApiSync?

    @Query("SELECT * FROM api_sync")
    suspend fun getApiSync(): List<ApiSync>

    /**
     * Deletes rows in the given status whose updatedTime is older than maxAge. By default that is
     * status 3 and 86,400,000 ms (24 h). For example, a row stamped at now - 90,000,000 is
     * removed, and one at now - 3,600,000 is kept.
     */
    @Query("DELETE FROM api_sync WHERE status = :status AND (:now - updatedTime) > :maxAge")
    suspend fun removeCompletedSync(
        status: Int = 3,
        maxAge: Long = 24 * 60 * 60 * 1000,
        now: Long = System.currentTimeMillis()
    )

    // Pending entries, plus in-progress entries that have been stuck for more than five minutes
    @Query("""
    SELECT * FROM api_sync 
    WHERE requestType = :type 
    AND (status = 1 OR (status = 2 AND updatedTime < (strftime('%s','now') * 1000) - 300000)) 
    ORDER BY updatedTime ASC 
    LIMIT :limit
""")
    /**
     * Oldest first, at most two rows by default. The cutoff uses SQLite's clock in whole seconds
     * times 1000, while updatedTime comes from System.currentTimeMillis(), so the five-minute
     * boundary can drift by up to a second.
     */
    suspend fun getScheduledPendingApis(type: Int = ApiSync.POST, limit: Int = 2): List<ApiSync>

    /**
     * Returns every stored sync configuration, with no filter or order.
     */
    @Query("SELECT * FROM sync_config")
    suspend fun dbGetSyncConfigs(): List<SyncConfig>

    /**
     * The select runs inside one database transaction.
     */
    @Transaction
    @Query("SELECT * from phase")
    suspend fun getPhases(): List<Phase>

    @Query("SELECT * FROM comment_types")
    suspend fun getCommentsTypes(): List<CommentType>

    @Query("SELECT * FROM inventory_item where BeneficiaryId = :benId")
    suspend fun getInventoryDetails(benId: Int): List<InventoryItem>

    /**
     * Filters on the RequesstId column as it is named in the table.
     */
    @Query("SELECT * FROM site_dispatch_details where RequesstId = :req")
    suspend fun getInventoryDispatchDetails(req: Int): List<InventorySiteItemDispatchDetail>

    @Query("SELECT * FROM beneficiary_image")
    suspend fun getImages(): List<BeneficiaryImage>

    /**
     * Exact name match; LIMIT 1 means the list holds zero or one image.
     */
    @Query("SELECT * FROM beneficiary_image where BeneficiaryName = :benName LIMIT 1")
    suspend fun getImagesBenSpecific(benName: String): List<BeneficiaryImage>

    /**
     * Matches on ItemId alone, across all beneficiaries, and keeps at most one row; the overload
     * below also filters by beneficiary.
     */
    @Query("SELECT * FROM inventory_order_item_log where ItemId = :inventoryItemId LIMIT 1")
    suspend fun getInventoryLogItems(inventoryItemId: Int): List<InventoryOrderItemLog>

    @Query("SELECT * FROM attendances")
    suspend fun getAttendances(): List<Attendance>

    @Query("SELECT * FROM attendance_summary")
    suspend fun getAttendanceSummary(): List<AttendanceSummary>


    @Query("SELECT * FROM comment where BeneficiaryId = :benId")
    suspend fun getComments(benId: Int): List<Comment>

    /**
     * Same key pair as clearInventoryLogItems, so a clear followed by an insert replaces exactly
     * this set.
     */
    @Query("SELECT * FROM inventory_order_item_log where BeneficiaryId = :benId AND ItemId = :inventoryItemId")
    suspend fun getInventoryLogItems(benId: Int,inventoryItemId: Int): List<InventoryOrderItemLog>

    @Query("SELECT * FROM beneficiaries")
    suspend fun getAllBeneficiaries(): List<Beneficiary>

    /**
     * Returns null when nothing matches; if several rows match, only the first is returned.
     */
    @Query("SELECT * FROM beneficiary_detail where BeneficiaryId = :benId")
    suspend fun getBeneficiaryDetail(benId: Int): BeneficiaryDetail?

    @Query("SELECT * FROM progress_beneficiary where BeneficiaryId = :benId")
    suspend fun getBeneficiaryProgress(benId: Int): ProgressBeneficiary?

    @Query("SELECT * FROM wall_detail where BeneficiaryId = :benId")
    suspend fun getWallDetails(benId: Int): List<WallDetail>

    @Query("SELECT * FROM contact_ben where BeneficiaryId = :benId")
    suspend fun getContactDetails(benId: Int): List<ContactBen>

    @Query("SELECT * FROM cutting_detail where BeneficiaryId = :benId")
    suspend fun getCuttingDetails(benId: Int): List<CuttingDetail>

    /**
     * The lookup-list reads below return whole tables in storage order.
     */
    @Query("SELECT * FROM gpus")
    suspend fun getGPUS(): List<GPU>

    @Query("SELECT * FROM inbox")
    suspend fun getInbox(): List<MyMessage>

    @Query("SELECT * FROM constituencies")
    suspend fun getCONSTITUENCIES(): List<Constituency>

    @Query("SELECT * FROM blocks")
    suspend fun getBLOCKS(): List<Block>

    /**
     * The arguments are LIKE patterns. Plain text acts as a case-insensitive match for ASCII, and
     * "%" matches any non-null value. For example, ("%", "%", "North") keeps only rows whose
     * ConstituencyName is "north" in any case. A row with NULL in any of the three columns never
     * matches.
     */
    @Query("SELECT * FROM beneficiary_detail WHERE " +
            "(block LIKE :blockId) AND " +
            "(gpu LIKE :gpu) AND " +
            "(ConstituencyName LIKE :constituency)")
    suspend fun getBeneficiariesDetail(
        blockId: String,
        gpu: String,
        constituency: String
    ): List<BeneficiaryDetail>

    /**
     * The input is wrapped in % on both sides and tested against three columns joined by OR. For
     * example, "ram" finds "Ramesh" by name or a block such as "Ramgarh". A % or _ typed by the
     * user acts as a wildcard.
     */
    @Query("SELECT * FROM beneficiary_detail WHERE " +
            "BeneficiaryName LIKE '%' || :string || '%' OR " +
            "block LIKE '%' || :string || '%' OR " +
            "gpu LIKE '%' || :string || '%'")
    suspend fun searchBeneficiary(string: String): List<BeneficiaryDetail>

    /**
     * Same three-pattern filter as getBeneficiariesDetail, applied to the beneficiaries table.
     */
    @Query("SELECT * FROM beneficiaries WHERE " +
            "(block LIKE :blockId) AND " +
            "(gpu LIKE :gpu) AND " +
            "(ConstituencyName LIKE :constituency)")
    suspend fun getBeneficiaries(
        blockId: String,
        gpu: String,
        constituency: String
    ): List<Beneficiary>


    /**
     * Clears first so that a following insertBeneficiaryProgress leaves a single progress row for
     * the beneficiary.
     */
    @Query("DELETE FROM progress_beneficiary where BeneficiaryId = :benId")
    suspend fun clearBeneficiaryProgress(benId: Int)

    /**
     * Removes every comment of one beneficiary; comments of other beneficiaries stay.
     */
    @Query("DELETE FROM comment where BeneficiaryId = :benId")
    suspend fun clearBeneficiaryComment(benId: Int)
    /**
     * Empties the whole table, since attendance rows are not scoped to a beneficiary.
     */
    @Query("DELETE FROM attendances")
    suspend fun clearAttendances()

    @Query("DELETE FROM attendance_summary")
    suspend fun clearAttendanceSummary()

    /**
     * Wall, inventory, cutting and contact rows are cleared per beneficiary before their lists are
     * re-inserted.
     */
    @Query("DELETE FROM wall_detail where BeneficiaryId = :benId")
    suspend fun clearWallItems(benId: Int)

    @Query("DELETE FROM inventory_item where BeneficiaryId = :benId")
    suspend fun clearInventoryItems(benId: Int)

    /**
     * Removes only the log rows for that beneficiary and item; other items' logs stay.
     */
    @Query("DELETE FROM inventory_order_item_log where BeneficiaryId = :benId AND ItemId = :inventoryItemId")
    suspend fun clearInventoryLogItems(benId: Int,inventoryItemId: Int)

    @Query("DELETE FROM cutting_detail where BeneficiaryId = :benId")
    suspend fun clearCuttingItems(benId: Int)

    @Query("DELETE FROM contact_ben where BeneficiaryId = :benId")
    suspend fun clearContactItems(benId: Int)

    /**
     * Full-table clears: because REPLACE only overwrites matching keys, rows absent from a new
     * download would otherwise survive.
     */
    @Query("DELETE FROM beneficiaries")
    suspend fun clearBeneficiaries()

    @Query("DELETE FROM blocks")
    suspend fun clearBlocks()

    @Query("DELETE FROM comment_types")
    suspend fun clearCommentTypes()

    @Query("DELETE FROM gpus")
    suspend fun clearGpus()

    @Query("DELETE FROM constituencies")
    suspend fun clearConsts()

    @Query("DELETE FROM phase")
    suspend fun clearPhases()

}
