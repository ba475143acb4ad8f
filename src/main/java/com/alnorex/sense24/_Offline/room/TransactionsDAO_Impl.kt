/*
 * Backs the DAO with raw SQL on the RoomDatabase and maps rows to and from model objects by
 * reflection. Reads pass through io to read, which fills one fresh object from the supplied
 * constructor for each row. Every delete and update goes through exec. Every insert goes through
 * insert, which builds one statement per table from that table's own column names. The
 * columns-per-table and fields-per-class caches fill on first use and are shared by all calls on
 * this instance. GlideUrl and Progress-list values are converted only in toColumn and fromColumn.
 */
package com.alnorex.sense24._Offline.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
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
import com.alnorex.sense24.models.GlideUrlConverter
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.models.Phase
import com.alnorex.sense24.models.Progress
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.models.ProgressListConverter
import com.alnorex.sense24.models.WallDetail
import com.bumptech.glide.load.model.GlideUrl
import android.database.Cursor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * The TransactionsDAO that AppDatabaseKT_Impl builds, written by hand in place of Room's generated one.
 * Each query runs the SQL of its @Query with the method's arguments bound in the order the names
 * first appear in it; rows map to the model by column name (column = property name). Inserts write
 * every column of the table with INSERT OR REPLACE. Suspend methods run on Room's executors.
 */
class TransactionsDAO_Impl(private val db: RoomDatabase) : TransactionsDAO {
    /**
     * Maps each table name to its column names, read from the live table the first time insert
     * meets that table. This order sets both the column list and the bind order.
     */
    private val columns = ConcurrentHashMap<String, Array<String>>()
    /**
     * Maps each model class to its instance fields by name. field() builds each entry once, and
     * read and insert share it.
     */
    private val fields = ConcurrentHashMap<Class<*>, Map<String, Field>>()

    /**
     * These inserts block the caller's thread until the transaction commits. A single row goes in
     * as a one-element list, so it takes the batch path.
     */
    override fun insertBeneficiaries(bens: List<Beneficiary>) = insert("beneficiaries", bens)
    override fun insertBeneficiary(ben: Beneficiary) = insert("beneficiaries", listOf(ben))
    override fun insertBeneficiariesDetailsBatch(bens: List<BeneficiaryDetail>) = insert("beneficiary_detail", bens)
    override fun insertContactItems(contacts: List<ContactBen>) = insert("contact_ben", contacts)
    override fun insertBeneficiaryProgress(ben: ProgressBeneficiary) = insert("progress_beneficiary", listOf(ben))
    override fun insertBeneficiaryProgressBATCH(progressBatch: List<ProgressBeneficiary>) = insert("progress_beneficiary", progressBatch)
    override fun insertCommentItems(comments: List<Comment>) = insert("comment", comments)
    override fun insertAttendances(attendances: List<Attendance>) = insert("attendances", attendances)
    override fun insertAttendanceSummary(summaries: List<AttendanceSummary>) = insert("attendance_summary", summaries)
    override fun insertBlocks(blocks: List<Block>) = insert("blocks", blocks)
    override fun insertCuttingItems(cuttings: List<CuttingDetail>) = insert("cutting_detail", cuttings)
    override fun insertBeneficiaryDetail(ben: BeneficiaryDetail) = insert("beneficiary_detail", listOf(ben))
    override fun insertInventoryItems(items: List<InventoryItem>) = insert("inventory_item", items)
    override fun insertInventoryLogItems(inventoryLogItems: List<InventoryOrderItemLog>) = insert("inventory_order_item_log", inventoryLogItems)
    override fun insertBenImages(images: List<BeneficiaryImage>) = insert("beneficiary_image", images)
    override fun insertCommentTypes(ct: List<CommentType>) = insert("comment_types", ct)
    override fun insertInboxes(messages: List<MyMessage>) = insert("inbox", messages)
    override fun insertGPUS(gpus: List<GPU>) = insert("gpus", gpus)
    override fun insertConstituencies(consts: List<Constituency>) = insert("constituencies", consts)
    override fun insertPhases(phases: List<Phase>) = insert("phase", phases)
    override fun insertWallItems(walls: List<WallDetail>) = insert("wall_detail", walls)
    override fun insertInventoryDispatchDetails(dispatchDetails: List<InventorySiteItemDispatchDetail>) = insert("site_dispatch_details", dispatchDetails)
    /**
     * These two suspend instead and run on Room's transaction executor. insert's own transaction
     * then runs inside the one that io opens.
     */
    override suspend fun insertDbSyncConfig(syncConfig: SyncConfig) = io(true) { insert("sync_config", listOf(syncConfig)) }
    override suspend fun insertApiSyncForId(apiSync: ApiSync) = io(true) { insert("api_sync", listOf(apiSync)) }

    override suspend fun removeApiSyncForId(id: String) = exec("DELETE FROM api_sync WHERE id = :id", id)
    override suspend fun updateSync(id: String, status: Int, time: Long) =
        exec("UPDATE api_sync SET status = :status, updatedTime = :time WHERE id = :id", status, time, id)
    /**
     * firstOrNull gives null when no row has this id.
     */
    override suspend fun getApiSyncForId(id: String) = list(::ApiSync, "SELECT * FROM api_sync WHERE id = :id", id).firstOrNull()
    override suspend fun getApiSync() = list(::ApiSync, "SELECT * FROM api_sync")
    /**
     * Arguments follow the order in which the names first appear: status, now, maxAge. For
     * example, now=10000, updatedTime=4000 and maxAge=5000 give 6000 > 5000, so that row is
     * deleted.
     */
    override suspend fun removeCompletedSync(status: Int, maxAge: Long, now: Long) =
        exec("DELETE FROM api_sync WHERE status = :status AND (:now - updatedTime) > :maxAge", status, now, maxAge)
    /**
     * Picks rows with status 1, or rows with status 2 whose updatedTime is more than 300000 ms
     * (five minutes) behind SQLite's own clock. strftime('%s','now') is in seconds, hence the *
     * 1000. The oldest updatedTime comes first, and at most limit rows return.
     */
    override suspend fun getScheduledPendingApis(type: Int, limit: Int) = list(::ApiSync, """
    SELECT * FROM api_sync 
    WHERE requestType = :type 
    AND (status = 1 OR (status = 2 AND updatedTime < (strftime('%s','now') * 1000) - 300000)) 
    ORDER BY updatedTime ASC 
    LIMIT :limit
""", type, limit)
    /**
     * Each row starts as SyncConfig(0) and its columns then overwrite the fields. The 0 survives
     * only in a field that no non-NULL column sets.
     */
    override suspend fun dbGetSyncConfigs() = list({ SyncConfig(0) }, "SELECT * FROM sync_config")
    /**
     * Unlike the other reads, this one runs in a transaction, because it calls read directly
     * inside io(true).
     */
    override suspend fun getPhases() = io(true) { read(::Phase, "SELECT * from phase") }
    override suspend fun getCommentsTypes() = list(::CommentType, "SELECT * FROM comment_types")
    override suspend fun getInventoryDetails(benId: Int) = list(::InventoryItem, "SELECT * FROM inventory_item where BeneficiaryId = :benId", benId)
    override suspend fun getInventoryDispatchDetails(req: Int) =
        list(::InventorySiteItemDispatchDetail, "SELECT * FROM site_dispatch_details where RequesstId = :req", req)
    override suspend fun getImages() = list(::BeneficiaryImage, "SELECT * FROM beneficiary_image")
    override suspend fun getImagesBenSpecific(benName: String) =
        list(::BeneficiaryImage, "SELECT * FROM beneficiary_image where BeneficiaryName = :benName LIMIT 1", benName)
    override suspend fun getInventoryLogItems(inventoryItemId: Int) =
        list(::InventoryOrderItemLog, "SELECT * FROM inventory_order_item_log where ItemId = :inventoryItemId LIMIT 1", inventoryItemId)
    override suspend fun getAttendances() = list(::Attendance, "SELECT * FROM attendances")
    override suspend fun getAttendanceSummary() = list(::AttendanceSummary, "SELECT * FROM attendance_summary")
    override suspend fun getComments(benId: Int) = list(::Comment, "SELECT * FROM comment where BeneficiaryId = :benId", benId)
    override suspend fun getInventoryLogItems(benId: Int, inventoryItemId: Int) = list(::InventoryOrderItemLog,
        "SELECT * FROM inventory_order_item_log where BeneficiaryId = :benId AND ItemId = :inventoryItemId", benId, inventoryItemId)
    override suspend fun getAllBeneficiaries() = list(::Beneficiary, "SELECT * FROM beneficiaries")
    override suspend fun getBeneficiaryDetail(benId: Int) =
        list(::BeneficiaryDetail, "SELECT * FROM beneficiary_detail where BeneficiaryId = :benId", benId).firstOrNull()
    override suspend fun getBeneficiaryProgress(benId: Int) =
        list(::ProgressBeneficiary, "SELECT * FROM progress_beneficiary where BeneficiaryId = :benId", benId).firstOrNull()
    override suspend fun getWallDetails(benId: Int) = list(::WallDetail, "SELECT * FROM wall_detail where BeneficiaryId = :benId", benId)
    override suspend fun getContactDetails(benId: Int) = list(::ContactBen, "SELECT * FROM contact_ben where BeneficiaryId = :benId", benId)
    override suspend fun getCuttingDetails(benId: Int) = list(::CuttingDetail, "SELECT * FROM cutting_detail where BeneficiaryId = :benId", benId)
    override suspend fun getGPUS() = list(::GPU, "SELECT * FROM gpus")
    override suspend fun getInbox() = list(::MyMessage, "SELECT * FROM inbox")
    override suspend fun getCONSTITUENCIES() = list(::Constituency, "SELECT * FROM constituencies")
    override suspend fun getBLOCKS() = list(::Block, "SELECT * FROM blocks")
    /**
     * The patterns come from the caller as given. Without % or _, a value must match the whole
     * column, ignoring ASCII case as SQLite's LIKE does, while "%" matches any non-NULL value.
     */
    override suspend fun getBeneficiariesDetail(blockId: String, gpu: String, constituency: String) = list(::BeneficiaryDetail,
        "SELECT * FROM beneficiary_detail WHERE (block LIKE :blockId) AND (gpu LIKE :gpu) AND (ConstituencyName LIKE :constituency)",
        blockId, gpu, constituency)
    /**
     * :string appears three times, but SQLite gives a repeated name one index, so the single
     * argument fills all three. For example, "ram" matches a BeneficiaryName of "Ramesh".
     */
    override suspend fun searchBeneficiary(string: String) = list(::BeneficiaryDetail, "SELECT * FROM beneficiary_detail WHERE " +
        "BeneficiaryName LIKE '%' || :string || '%' OR block LIKE '%' || :string || '%' OR gpu LIKE '%' || :string || '%'", string)
    override suspend fun getBeneficiaries(blockId: String, gpu: String, constituency: String) = list(::Beneficiary,
        "SELECT * FROM beneficiaries WHERE (block LIKE :blockId) AND (gpu LIKE :gpu) AND (ConstituencyName LIKE :constituency)",
        blockId, gpu, constituency)

    override suspend fun clearBeneficiaryProgress(benId: Int) = exec("DELETE FROM progress_beneficiary where BeneficiaryId = :benId", benId)
    override suspend fun clearBeneficiaryComment(benId: Int) = exec("DELETE FROM comment where BeneficiaryId = :benId", benId)
    /**
     * With no arguments the bind array is empty, so the statement runs as written.
     */
    override suspend fun clearAttendances() = exec("DELETE FROM attendances")
    override suspend fun clearAttendanceSummary() = exec("DELETE FROM attendance_summary")
    override suspend fun clearWallItems(benId: Int) = exec("DELETE FROM wall_detail where BeneficiaryId = :benId", benId)
    override suspend fun clearInventoryItems(benId: Int) = exec("DELETE FROM inventory_item where BeneficiaryId = :benId", benId)
    override suspend fun clearInventoryLogItems(benId: Int, inventoryItemId: Int) =
        exec("DELETE FROM inventory_order_item_log where BeneficiaryId = :benId AND ItemId = :inventoryItemId", benId, inventoryItemId)
    override suspend fun clearCuttingItems(benId: Int) = exec("DELETE FROM cutting_detail where BeneficiaryId = :benId", benId)
    override suspend fun clearContactItems(benId: Int) = exec("DELETE FROM contact_ben where BeneficiaryId = :benId", benId)
    override suspend fun clearBeneficiaries() = exec("DELETE FROM beneficiaries")
    override suspend fun clearBlocks() = exec("DELETE FROM blocks")
    override suspend fun clearCommentTypes() = exec("DELETE FROM comment_types")
    override suspend fun clearGpus() = exec("DELETE FROM gpus")
    override suspend fun clearConsts() = exec("DELETE FROM constituencies")
    override suspend fun clearPhases() = exec("DELETE FROM phase")

    // Runs off the caller's thread on Room's query (or, for a transaction, transaction) executor.
    private suspend fun <R> io(tx: Boolean = false, block: () -> R): R =
        CoroutinesRoom.execute(db, tx, Callable { if (tx) db.runInTransaction(Callable(block)) else block() })

    /**
     * Reads run outside a transaction, on Room's query executor.
     */
    private suspend fun <T : Any> list(new: () -> T, sql: String, vararg args: Any) = io { read(new, sql, *args) }

    private suspend fun exec(sql: String, vararg args: Any) = io(true) {
        // bind fills indexes 1..n in array order. The affected-row count is dropped, so the
        // exec-based methods return Unit and a delete that matches nothing goes unreported.
        db.compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }
        Unit
    }

    // Blocking, like Room's generated inserts: one transaction, a row with the same key is replaced.
    private fun insert(table: String, rows: List<Any>) = db.runInTransaction(Runnable {
        // SELECT * with LIMIT 0 returns no rows but still reports the table's columns in order.
        val cols = columns.getOrPut(table) { db.query("SELECT * FROM `$table` LIMIT 0", null).use { it.columnNames } }
        // One statement serves every row. For columns id and name it reads INSERT OR REPLACE INTO
        // `t` (`id`, `name`) VALUES (?, ?), and the backticks keep keyword names valid.
        db.compileStatement("INSERT OR REPLACE INTO `$table` (${cols.joinToString { "`$it`" }}) VALUES (${cols.joinToString { "?" }})").use { stmt ->
            rows.forEach { row ->
                stmt.clearBindings()
                // Values are bound by column position after clearBindings has wiped the previous
                // row's values. A column with no matching field binds null, and toColumn converts
                // GlideUrl and list values first.
                SimpleSQLiteQuery.bind(stmt, cols.map { toColumn(field(row.javaClass, it)?.get(row)) }.toTypedArray())
                stmt.executeInsert()
            }
        }
    })

    // The one row mapper: every column sets the model property of the same name.
    private fun <T : Any> read(new: () -> T, sql: String, vararg args: Any): List<T> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val rows = ArrayList<T>()
            while (c.moveToNext()) {
                val row = new()
                // A column with no field of that name is skipped. A NULL column sets a reference
                // field to null but leaves a primitive field as the constructor set it; for
                // example, NULL into an Int keeps its default.
                c.columnNames.forEachIndexed { i, name ->
                    val f = field(row.javaClass, name) ?: return@forEachIndexed
                    if (!c.isNull(i)) f.set(row, fromColumn(c, i, f.type)) else if (!f.type.isPrimitive) f.set(row, null)
                }
                rows.add(row)
            }
            rows
        }

    // Instance fields by name, the subclass's winning over its superclass's, looked up once per class.
    private fun field(cls: Class<*>, name: String): Field? = fields.getOrPut(cls) {
        // The chain runs from cls up to Object and is then reversed, so superclass fields come
        // first. associateBy keeps the last value per key, so a subclass field wins. Statics are
        // dropped and the rest are made accessible, so private backing fields can be read and set.
        generateSequence(cls) { it.superclass }.toList().asReversed().flatMap { it.declaredFields.toList() }
            .filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }.associateBy { it.name }
    }[name]

    /**
     * Any List is cast to List<Progress> for ProgressListConverter. Null and all other values pass
     * through to bind unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toColumn(value: Any?): Any? = when (value) {
        is GlideUrl -> GlideUrlConverter().fromGlideUrl(value)
        is List<*> -> ProgressListConverter().mapListToString(value as List<Progress>)
        else -> value
    }

    /**
     * Called only for non-NULL columns. The field's declared type, boxed or primitive alike, picks
     * the cursor getter. Booleans are stored as integers, so any non-zero value reads as true.
     * ArrayList fields are rebuilt from the Progress-list text, and every other type is read as a
     * string.
     */
    private fun fromColumn(c: Cursor, i: Int, type: Class<*>): Any = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> c.getInt(i)
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> c.getLong(i)
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> c.getFloat(i)
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> c.getDouble(i)
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> c.getInt(i) != 0
        GlideUrl::class.java -> GlideUrlConverter().toGlideUrl(c.getString(i))
        ArrayList::class.java -> ArrayList(ProgressListConverter().mapStringToList(c.getString(i)))
        else -> c.getString(i)
    }

    companion object {
        // No @ProvidedTypeConverter is used: the converters are created here as needed.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
