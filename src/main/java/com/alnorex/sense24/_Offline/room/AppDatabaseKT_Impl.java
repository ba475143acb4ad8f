/*
 * Declares the 22-table SQLite schema of the app's offline store and connects it to Room's open
 * lifecycle. createOpenHelper wraps a RoomOpenHelper delegate that creates every table for a new
 * file, drops them all on a destructive migration, and checks each live table against its expected
 * shape before the database is used. The same 22 table names are repeated in the create, drop,
 * validation, invalidation-tracker and clear-all lists, so adding or renaming a table means
 * changing all five. The identity string written into room_master_table must also equal the first
 * string handed to RoomOpenHelper. The single DAO, TransactionsDAO, is built lazily, once per
 * database instance.
 */
package com.alnorex.sense24._Offline.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabaseKT. RoomDatabase calls these overrides while it initializes:
 * first createOpenHelper and createInvalidationTracker, then the converter and auto-migration
 * queries. After that, callers reach the tables through getTransactionsDAO or clearAllTables.
 */
public final class AppDatabaseKT_Impl extends AppDatabaseKT {
  /**
   * Cached DAO, null until getTransactionsDAO first runs. Because it is volatile, a thread that
   * sees a non-null value without taking the lock also sees a fully constructed object.
   */
  private volatile TransactionsDAO _transactionsDAO;

  /**
   * RoomDatabase calls this with the builder's configuration and routes every later read and write
   * through the helper it returns. The callback installed here decides, when the file is first
   * opened, whether the schema is created, migrated or only validated.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. RoomOpenHelper compares that number with the
    // version stored in the file and picks the create, upgrade or downgrade path. For upgrades it
    // uses the migrations carried in the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The only column is also the key, so each distinct lastSynced value is its own row.
        // Writing a new value adds a row unless the caller deletes or replaces the old one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_config` (`lastSynced` INTEGER NOT NULL, PRIMARY KEY(`lastSynced`))");
        // gpus, constituencies and blocks all use the same three-column shape: a non-null text
        // key, a nullable name and a non-null integer BenCount.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gpus` (`GPUId` TEXT NOT NULL, `GPUName` TEXT, `BenCount` INTEGER NOT NULL, PRIMARY KEY(`GPUId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `constituencies` (`ConstituencyId` TEXT NOT NULL, `ConstituencyName` TEXT, `BenCount` INTEGER NOT NULL, PRIMARY KEY(`ConstituencyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`BlockId` TEXT NOT NULL, `BlockName` TEXT, `BenCount` INTEGER NOT NULL, PRIMARY KEY(`BlockId`))");
        // Keyed by BeneficiaryId alone. beneficiary_detail below has the same 24 columns, but the
        // two tables are defined separately: a column added to one is not added to the other, and
        // each has its own validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiaries` (`BeneficiaryId` INTEGER NOT NULL, `BeneficiaryName` TEXT, `ConstituencyName` TEXT, `GPU` TEXT, `Block` TEXT, `IsReadOnly` INTEGER NOT NULL, `ReadOnlyReason` TEXT, `PhotoCount` INTEGER, `FormId` INTEGER, `AllotmentNumber` TEXT, `tsStartDate` INTEGER, `tsEndDate` INTEGER, `Progress` REAL NOT NULL, `DistanceFromRoad` REAL, `ActualDistanceFromRoad` REAL, `DistanceFromQuarry` REAL, `ActualDistanceFromQuarry` REAL, `LocationAsText` TEXT, `LocationKnownName` TEXT, `ZipCode` TEXT, `Longitude` REAL, `Latitude` REAL, `IsProgressUpdated` INTEGER, `isVerfiedTagging` INTEGER, PRIMARY KEY(`BeneficiaryId`))");
        // Keyed by the text FileId rather than by any beneficiary column. url and tsAddedOn are
        // NOT NULL, so inserting a row with a null url fails with a constraint error instead of
        // storing a blank.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_image` (`FileName` TEXT, `FileId` TEXT NOT NULL, `Phases` TEXT, `DistanceInMeters` REAL NOT NULL, `AddedBy` TEXT, `BeneficiaryName` TEXT, `url` TEXT NOT NULL, `tsAddedOn` INTEGER NOT NULL, PRIMARY KEY(`FileId`))");
        // The composite key (BeneficiaryId, tsAddedOn) allows many wall records per beneficiary
        // but only one per timestamp. For example, rows (17, 1000) and (17, 1001) coexist, while a
        // second (17, 1000) conflicts. cutting_detail on the next line uses the same key layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wall_detail` (`BeneficiaryId` INTEGER NOT NULL, `tsAddedOn` INTEGER NOT NULL, `Height` REAL NOT NULL, `Length` REAL NOT NULL, `WidthTop` REAL NOT NULL, `WidthBottom` REAL NOT NULL, `Remarks` TEXT, `AddedBy` TEXT, `Volume` REAL, `Status` TEXT, PRIMARY KEY(`BeneficiaryId`, `tsAddedOn`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cutting_detail` (`BeneficiaryId` INTEGER NOT NULL, `tsAddedOn` INTEGER NOT NULL, `Width` REAL NOT NULL, `Length` REAL NOT NULL, `HeightFront` REAL NOT NULL, `HeightBack` REAL NOT NULL, `Remarks` TEXT, `AddedBy` TEXT, `Volume` REAL, `Status` TEXT, PRIMARY KEY(`BeneficiaryId`, `tsAddedOn`))");
        // The key lists ItemId first and BeneficiaryId second. The validator mirrors this order as
        // primary-key positions 1 and 2, so reordering the key here without changing those
        // positions fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_item` (`BeneficiaryId` INTEGER NOT NULL, `ItemId` INTEGER NOT NULL, `ItemName` TEXT, `Description` TEXT, `Unit` TEXT, `CurrentPendingApproval` REAL, `MaxQuantity` REAL, `CurrentTotal` REAL, `DisplaySequence` REAL, PRIMARY KEY(`ItemId`, `BeneficiaryId`))");
        // Three-column key (Id, BeneficiaryId, ItemId): the same Id can appear for different
        // beneficiary and item pairs. DateAdded is the only NOT NULL column outside the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_order_item_log` (`Id` INTEGER NOT NULL, `ItemId` INTEGER NOT NULL, `BeneficiaryId` INTEGER NOT NULL, `isReadOnly` INTEGER, `ItemName` TEXT, `Description` TEXT, `Unit` TEXT, `Quantity` REAL, `Comments` TEXT, `DateAdded` TEXT NOT NULL, `AddedBy` TEXT, `BeneficiaryDetails` TEXT, `Status` TEXT, `tsPrepended` INTEGER, `StatusComment` TEXT, `StatusBy` TEXT, `StatusOn` TEXT, `StoreName` TEXT, `tsLastDispatched` INTEGER, `DispatchedQuantity` REAL, PRIMARY KEY(`Id`, `BeneficiaryId`, `ItemId`))");
        // Message and SiteRequestLineItems are NOT NULL text columns, so every stored form must
        // carry a value for both, even if it is empty. The key pairs the form Id with
        // BeneficiaryId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_request_forms` (`Id` INTEGER NOT NULL, `BeneficiaryId` INTEGER NOT NULL, `AddedBy` TEXT, `AddedOn` TEXT, `Status` TEXT, `SubmittedBy` TEXT, `SubmittedON` TEXT, `ApprovedBy` TEXT, `ApprovedOn` TEXT, `RejectedBy` TEXT, `RejectedOn` TEXT, `Message` TEXT NOT NULL, `SiteRequestLineItems` TEXT NOT NULL, PRIMARY KEY(`Id`, `BeneficiaryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_detail` (`BeneficiaryId` INTEGER NOT NULL, `BeneficiaryName` TEXT, `ConstituencyName` TEXT, `GPU` TEXT, `Block` TEXT, `IsReadOnly` INTEGER NOT NULL, `ReadOnlyReason` TEXT, `PhotoCount` INTEGER, `FormId` INTEGER, `AllotmentNumber` TEXT, `tsStartDate` INTEGER, `tsEndDate` INTEGER, `Progress` REAL NOT NULL, `DistanceFromRoad` REAL, `ActualDistanceFromRoad` REAL, `DistanceFromQuarry` REAL, `ActualDistanceFromQuarry` REAL, `LocationAsText` TEXT, `LocationKnownName` TEXT, `ZipCode` TEXT, `Longitude` REAL, `Latitude` REAL, `IsProgressUpdated` INTEGER, `isVerfiedTagging` INTEGER, PRIMARY KEY(`BeneficiaryId`))");
        // One row per BeneficiaryId. ProgressSteps is a NOT NULL text column, while every other
        // non-key column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `progress_beneficiary` (`BeneficiaryId` INTEGER NOT NULL, `StartDate` TEXT, `EndDate` TEXT, `tsStartDate` INTEGER, `tsEndDate` INTEGER, `OverallProgress` REAL, `ProgressSteps` TEXT NOT NULL, PRIMARY KEY(`BeneficiaryId`))");
        // Like the wall and cutting tables, comments are keyed by beneficiary plus tsAddedOn. Two
        // comments for one beneficiary with the same timestamp therefore collide.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`BeneficiaryId` INTEGER NOT NULL, `tsAddedOn` INTEGER NOT NULL, `Comments` TEXT, `CommentType` TEXT, `LocationKnownName` TEXT, `AddedOn` TEXT, `AddedBy` TEXT, PRIMARY KEY(`BeneficiaryId`, `tsAddedOn`))");
        // Id is the key but is declared without NOT NULL. The validator expects notNull false for
        // it, so adding NOT NULL here alone would break validation on files created from this
        // statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment_types` (`Id` INTEGER, `DisplayValue` TEXT, `Description` TEXT, `DisplaySequence` INTEGER, PRIMARY KEY(`Id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact_ben` (`BeneficiaryId` INTEGER NOT NULL, `Id` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `PhoneNumber` TEXT, `AddedOn` TEXT, `tsAddedOn` INTEGER, `IsContractor` INTEGER, PRIMARY KEY(`BeneficiaryId`, `Id`))");
        // Keyed by a text id. requestType, updatedTime and status are NOT NULL integers, and the
        // request parts (headers, fullUrl, body, contentType) may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_sync` (`id` TEXT NOT NULL, `headers` TEXT, `fullUrl` TEXT, `body` TEXT, `requestType` INTEGER NOT NULL, `contentType` TEXT, `updatedTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column names resemble comment_types, but here all four columns are NOT NULL. The
        // validator marks all four notNull true to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `phase` (`Id` INTEGER NOT NULL, `DisplayValue` TEXT NOT NULL, `Description` TEXT NOT NULL, `DisplaySequence` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Keyed only by tsPunchTime. Two punches carrying the same value conflict no matter how
        // their Date, location or PresenceFlag differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attendances` (`Date` TEXT, `LocationAsText` TEXT, `LocationKnownName` TEXT, `ZipCode` TEXT, `PresenceFlag` INTEGER, `PunchTime` TEXT, `tsPunchTime` INTEGER NOT NULL, `tsDate` INTEGER NOT NULL, PRIMARY KEY(`tsPunchTime`))");
        // The key is the nullable tsDispatchDate, while RequesstId is NOT NULL but is not part of
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_dispatch_details` (`Store` TEXT, `DispatchedDate` TEXT, `DispatchQuantity` REAL, `RequesstId` INTEGER NOT NULL, `Reference` TEXT, `VehicleNumber` TEXT, `tsDispatchDate` INTEGER, PRIMARY KEY(`tsDispatchDate`))");
        // Composite key (Month, Year) gives at most one summary row for each month of each year.
        // LastUpdated is the only other NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attendance_summary` (`Month` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `LastUpdated` TEXT NOT NULL, `MonthDays` INTEGER, `Present` INTEGER, `Absent` INTEGER, `Leave` INTEGER, `Holidays` INTEGER, `Sundays` INTEGER, `tsLastUpdated` INTEGER, `MonthYear` TEXT, PRIMARY KEY(`Month`, `Year`))");
        // Keyed by the message Id. Every other column, including IsRead and the read timestamps,
        // is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`Id` INTEGER NOT NULL, `MessageText` TEXT, `AttachmentID` TEXT, `IsHtml` INTEGER, `PushNotification` INTEGER, `AddedOn` TEXT, `tsAddedOn` INTEGER, `AddedBy` TEXT, `BroadCastToAll` INTEGER, `IsRead` INTEGER, `ReadOn` TEXT, `tsReadOn` INTEGER, PRIMARY KEY(`Id`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens. It is created alongside the
        // app tables, but dropAllTables never drops it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwritten rather than
        // duplicated when the tables are rebuilt. The stored string must equal the first string
        // passed to RoomOpenHelper with this delegate. If a later open finds a different value,
        // Room raises an error instead of opening.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4fa9a0e04046f2fbb3370d38f090d9c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sync_config`");
        db.execSQL("DROP TABLE IF EXISTS `gpus`");
        db.execSQL("DROP TABLE IF EXISTS `constituencies`");
        db.execSQL("DROP TABLE IF EXISTS `blocks`");
        db.execSQL("DROP TABLE IF EXISTS `beneficiaries`");
        db.execSQL("DROP TABLE IF EXISTS `beneficiary_image`");
        db.execSQL("DROP TABLE IF EXISTS `wall_detail`");
        db.execSQL("DROP TABLE IF EXISTS `cutting_detail`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_item`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_order_item_log`");
        db.execSQL("DROP TABLE IF EXISTS `site_request_forms`");
        db.execSQL("DROP TABLE IF EXISTS `beneficiary_detail`");
        db.execSQL("DROP TABLE IF EXISTS `progress_beneficiary`");
        db.execSQL("DROP TABLE IF EXISTS `comment`");
        db.execSQL("DROP TABLE IF EXISTS `comment_types`");
        db.execSQL("DROP TABLE IF EXISTS `contact_ben`");
        db.execSQL("DROP TABLE IF EXISTS `api_sync`");
        db.execSQL("DROP TABLE IF EXISTS `phase`");
        db.execSQL("DROP TABLE IF EXISTS `attendances`");
        db.execSQL("DROP TABLE IF EXISTS `site_dispatch_details`");
        db.execSQL("DROP TABLE IF EXISTS `attendance_summary`");
        db.execSQL("DROP TABLE IF EXISTS `inbox`");
        // mCallbacks is null when the builder was given no callbacks, hence the guard. Callbacks
        // hear about the destructive migration only after all 22 drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity equals the column count (1 here, 24 for beneficiaries). It only sizes
        // the map and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsSyncConfig = new HashMap<String, TableInfo.Column>(1);
        // Column arguments, in order: name, declared type, notNull, primary-key position (0 for a
        // column outside the key, otherwise its 1-based place in the key), expected default (null
        // means none), and where the definition came from. lastSynced is INTEGER, notNull true and
        // position 1, matching "INTEGER NOT NULL, PRIMARY KEY(`lastSynced`)".
        _columnsSyncConfig.put("lastSynced", new TableInfo.Column("lastSynced", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets declare that the table has neither. A migration that
        // adds an index or a REFERENCES clause would make the Found side differ and fail the
        // check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncConfig = new TableInfo("sync_config", _columnsSyncConfig, _foreignKeysSyncConfig, _indicesSyncConfig);
        // TableInfo.read inspects the live table in this connection. A table that was never
        // created yields no columns, so it fails the equality below as well.
        final TableInfo _existingSyncConfig = TableInfo.read(db, "sync_config");
        // TableInfo equality compares the name, columns, foreign keys and indices. A difference in
        // any one of them ends validation here.
        if (! _infoSyncConfig.equals(_existingSyncConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_config(com.alnorex.sense24._Offline.room.SyncConfig).\n"
                  + " Expected:\n" + _infoSyncConfig + "\n"
                  + " Found:\n" + _existingSyncConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsGpus = new HashMap<String, TableInfo.Column>(3);
        // notNull true and position 1 mirror "`GPUId` TEXT NOT NULL ... PRIMARY KEY(`GPUId`)". The
        // nullable GPUName below carries false and 0.
        _columnsGpus.put("GPUId", new TableInfo.Column("GPUId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpus.put("GPUName", new TableInfo.Column("GPUName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpus.put("BenCount", new TableInfo.Column("BenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpus = new TableInfo("gpus", _columnsGpus, _foreignKeysGpus, _indicesGpus);
        final TableInfo _existingGpus = TableInfo.read(db, "gpus");
        if (! _infoGpus.equals(_existingGpus)) {
          return new RoomOpenHelper.ValidationResult(false, "gpus(com.alnorex.sense24.models.GPU).\n"
                  + " Expected:\n" + _infoGpus + "\n"
                  + " Found:\n" + _existingGpus);
        }
        final HashMap<String, TableInfo.Column> _columnsConstituencies = new HashMap<String, TableInfo.Column>(3);
        // Same pattern as gpus: the text id is the key at position 1, the name is nullable, and
        // BenCount is non-null.
        _columnsConstituencies.put("ConstituencyId", new TableInfo.Column("ConstituencyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstituencies.put("ConstituencyName", new TableInfo.Column("ConstituencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstituencies.put("BenCount", new TableInfo.Column("BenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstituencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstituencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstituencies = new TableInfo("constituencies", _columnsConstituencies, _foreignKeysConstituencies, _indicesConstituencies);
        final TableInfo _existingConstituencies = TableInfo.read(db, "constituencies");
        if (! _infoConstituencies.equals(_existingConstituencies)) {
          return new RoomOpenHelper.ValidationResult(false, "constituencies(com.alnorex.sense24.models.Constituency).\n"
                  + " Expected:\n" + _infoConstituencies + "\n"
                  + " Found:\n" + _existingConstituencies);
        }
        final HashMap<String, TableInfo.Column> _columnsBlocks = new HashMap<String, TableInfo.Column>(3);
        // The blocks layout repeats the gpus and constituencies layout column for column,
        // differing only in names.
        _columnsBlocks.put("BlockId", new TableInfo.Column("BlockId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("BlockName", new TableInfo.Column("BlockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("BenCount", new TableInfo.Column("BenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocks = new TableInfo("blocks", _columnsBlocks, _foreignKeysBlocks, _indicesBlocks);
        final TableInfo _existingBlocks = TableInfo.read(db, "blocks");
        if (! _infoBlocks.equals(_existingBlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "blocks(com.alnorex.sense24.models.Block).\n"
                  + " Expected:\n" + _infoBlocks + "\n"
                  + " Found:\n" + _existingBlocks);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaries = new HashMap<String, TableInfo.Column>(24);
        // beneficiaries expects 24 entries. A column present in the live table but absent from
        // this map also counts as a mismatch, because the column maps must be equal, not merely
        // overlap.
        _columnsBeneficiaries.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("BeneficiaryName", new TableInfo.Column("BeneficiaryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("ConstituencyName", new TableInfo.Column("ConstituencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("GPU", new TableInfo.Column("GPU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("Block", new TableInfo.Column("Block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IsReadOnly is expected non-null, matching "INTEGER NOT NULL" in the CREATE statement;
        // ReadOnlyReason next to it is nullable.
        _columnsBeneficiaries.put("IsReadOnly", new TableInfo.Column("IsReadOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("ReadOnlyReason", new TableInfo.Column("ReadOnlyReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("PhotoCount", new TableInfo.Column("PhotoCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("FormId", new TableInfo.Column("FormId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("AllotmentNumber", new TableInfo.Column("AllotmentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("tsStartDate", new TableInfo.Column("tsStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("tsEndDate", new TableInfo.Column("tsEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Progress is the only REAL column in this table marked notNull true. The distance and
        // coordinate columns that follow are all nullable.
        _columnsBeneficiaries.put("Progress", new TableInfo.Column("Progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("DistanceFromRoad", new TableInfo.Column("DistanceFromRoad", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("ActualDistanceFromRoad", new TableInfo.Column("ActualDistanceFromRoad", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("DistanceFromQuarry", new TableInfo.Column("DistanceFromQuarry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("ActualDistanceFromQuarry", new TableInfo.Column("ActualDistanceFromQuarry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("LocationAsText", new TableInfo.Column("LocationAsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("LocationKnownName", new TableInfo.Column("LocationKnownName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaries.put("IsProgressUpdated", new TableInfo.Column("IsProgressUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name isVerfiedTagging must match the CREATE statement character for character,
        // because the check compares columns by name.
        _columnsBeneficiaries.put("isVerfiedTagging", new TableInfo.Column("isVerfiedTagging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaries = new TableInfo("beneficiaries", _columnsBeneficiaries, _foreignKeysBeneficiaries, _indicesBeneficiaries);
        final TableInfo _existingBeneficiaries = TableInfo.read(db, "beneficiaries");
        if (! _infoBeneficiaries.equals(_existingBeneficiaries)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiaries(com.alnorex.sense24.models.Beneficiary).\n"
                  + " Expected:\n" + _infoBeneficiaries + "\n"
                  + " Found:\n" + _existingBeneficiaries);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryImage = new HashMap<String, TableInfo.Column>(8);
        _columnsBeneficiaryImage.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // FileId is put second but carries key position 1. Insertion order into the map is
        // irrelevant, and only the third and fourth arguments describe the key.
        _columnsBeneficiaryImage.put("FileId", new TableInfo.Column("FileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryImage.put("Phases", new TableInfo.Column("Phases", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryImage.put("DistanceInMeters", new TableInfo.Column("DistanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryImage.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryImage.put("BeneficiaryName", new TableInfo.Column("BeneficiaryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // url and tsAddedOn are notNull true, matching their NOT NULL declarations. FileName,
        // Phases, AddedBy and BeneficiaryName stay nullable.
        _columnsBeneficiaryImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryImage.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryImage = new TableInfo("beneficiary_image", _columnsBeneficiaryImage, _foreignKeysBeneficiaryImage, _indicesBeneficiaryImage);
        final TableInfo _existingBeneficiaryImage = TableInfo.read(db, "beneficiary_image");
        if (! _infoBeneficiaryImage.equals(_existingBeneficiaryImage)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_image(com.alnorex.sense24.models.BeneficiaryImage).\n"
                  + " Expected:\n" + _infoBeneficiaryImage + "\n"
                  + " Found:\n" + _existingBeneficiaryImage);
        }
        final HashMap<String, TableInfo.Column> _columnsWallDetail = new HashMap<String, TableInfo.Column>(10);
        // Composite-key trace: PRIMARY KEY(`BeneficiaryId`, `tsAddedOn`) gives BeneficiaryId
        // position 1 here and tsAddedOn position 2 on the next line.
        _columnsWallDetail.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The four dimension columns are non-null REAL, while Volume further down is nullable
        // REAL.
        _columnsWallDetail.put("Height", new TableInfo.Column("Height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("Length", new TableInfo.Column("Length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("WidthTop", new TableInfo.Column("WidthTop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("WidthBottom", new TableInfo.Column("WidthBottom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("Volume", new TableInfo.Column("Volume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallDetail.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallDetail = new TableInfo("wall_detail", _columnsWallDetail, _foreignKeysWallDetail, _indicesWallDetail);
        final TableInfo _existingWallDetail = TableInfo.read(db, "wall_detail");
        if (! _infoWallDetail.equals(_existingWallDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "wall_detail(com.alnorex.sense24.models.WallDetail).\n"
                  + " Expected:\n" + _infoWallDetail + "\n"
                  + " Found:\n" + _existingWallDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsCuttingDetail = new HashMap<String, TableInfo.Column>(10);
        // cutting_detail uses the same key positions as wall_detail: BeneficiaryId 1 and tsAddedOn
        // 2.
        _columnsCuttingDetail.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("Width", new TableInfo.Column("Width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("Length", new TableInfo.Column("Length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("HeightFront", new TableInfo.Column("HeightFront", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("HeightBack", new TableInfo.Column("HeightBack", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("Volume", new TableInfo.Column("Volume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCuttingDetail.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCuttingDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCuttingDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCuttingDetail = new TableInfo("cutting_detail", _columnsCuttingDetail, _foreignKeysCuttingDetail, _indicesCuttingDetail);
        final TableInfo _existingCuttingDetail = TableInfo.read(db, "cutting_detail");
        if (! _infoCuttingDetail.equals(_existingCuttingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "cutting_detail(com.alnorex.sense24.models.CuttingDetail).\n"
                  + " Expected:\n" + _infoCuttingDetail + "\n"
                  + " Found:\n" + _existingCuttingDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryItem = new HashMap<String, TableInfo.Column>(9);
        // BeneficiaryId is listed first but gets position 2, because the key is declared as
        // (ItemId, BeneficiaryId). Swapping these positions without changing the CREATE statement
        // would fail validation.
        _columnsInventoryItem.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("ItemName", new TableInfo.Column("ItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("CurrentPendingApproval", new TableInfo.Column("CurrentPendingApproval", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("MaxQuantity", new TableInfo.Column("MaxQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItem.put("CurrentTotal", new TableInfo.Column("CurrentTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DisplaySequence is REAL here, while comment_types and phase declare DisplaySequence as
        // INTEGER. Each table is checked against its own type.
        _columnsInventoryItem.put("DisplaySequence", new TableInfo.Column("DisplaySequence", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryItem = new TableInfo("inventory_item", _columnsInventoryItem, _foreignKeysInventoryItem, _indicesInventoryItem);
        final TableInfo _existingInventoryItem = TableInfo.read(db, "inventory_item");
        if (! _infoInventoryItem.equals(_existingInventoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_item(com.alnorex.sense24.models.InventoryItem).\n"
                  + " Expected:\n" + _infoInventoryItem + "\n"
                  + " Found:\n" + _existingInventoryItem);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryOrderItemLog = new HashMap<String, TableInfo.Column>(20);
        // Key positions trace PRIMARY KEY(`Id`, `BeneficiaryId`, `ItemId`): Id is 1, ItemId on the
        // next line is 3, and BeneficiaryId is 2.
        _columnsInventoryOrderItemLog.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("ItemName", new TableInfo.Column("ItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("Quantity", new TableInfo.Column("Quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DateAdded is notNull true, the only non-key column in this table that is.
        _columnsInventoryOrderItemLog.put("DateAdded", new TableInfo.Column("DateAdded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("BeneficiaryDetails", new TableInfo.Column("BeneficiaryDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("tsPrepended", new TableInfo.Column("tsPrepended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("StatusComment", new TableInfo.Column("StatusComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("StatusBy", new TableInfo.Column("StatusBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("StatusOn", new TableInfo.Column("StatusOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("StoreName", new TableInfo.Column("StoreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("tsLastDispatched", new TableInfo.Column("tsLastDispatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryOrderItemLog.put("DispatchedQuantity", new TableInfo.Column("DispatchedQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryOrderItemLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryOrderItemLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryOrderItemLog = new TableInfo("inventory_order_item_log", _columnsInventoryOrderItemLog, _foreignKeysInventoryOrderItemLog, _indicesInventoryOrderItemLog);
        final TableInfo _existingInventoryOrderItemLog = TableInfo.read(db, "inventory_order_item_log");
        if (! _infoInventoryOrderItemLog.equals(_existingInventoryOrderItemLog)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_order_item_log(com.alnorex.sense24.models.InventoryOrderItemLog).\n"
                  + " Expected:\n" + _infoInventoryOrderItemLog + "\n"
                  + " Found:\n" + _existingInventoryOrderItemLog);
        }
        final HashMap<String, TableInfo.Column> _columnsSiteRequestForms = new HashMap<String, TableInfo.Column>(13);
        // The key is (Id, BeneficiaryId) at positions 1 and 2.
        _columnsSiteRequestForms.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("SubmittedBy", new TableInfo.Column("SubmittedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("SubmittedON", new TableInfo.Column("SubmittedON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("ApprovedBy", new TableInfo.Column("ApprovedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("ApprovedOn", new TableInfo.Column("ApprovedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("RejectedBy", new TableInfo.Column("RejectedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("RejectedOn", new TableInfo.Column("RejectedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Message and SiteRequestLineItems are expected non-null, in line with their NOT NULL TEXT
        // declarations.
        _columnsSiteRequestForms.put("Message", new TableInfo.Column("Message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteRequestForms.put("SiteRequestLineItems", new TableInfo.Column("SiteRequestLineItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteRequestForms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteRequestForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteRequestForms = new TableInfo("site_request_forms", _columnsSiteRequestForms, _foreignKeysSiteRequestForms, _indicesSiteRequestForms);
        final TableInfo _existingSiteRequestForms = TableInfo.read(db, "site_request_forms");
        if (! _infoSiteRequestForms.equals(_existingSiteRequestForms)) {
          return new RoomOpenHelper.ValidationResult(false, "site_request_forms(com.alnorex.sense24.models.SiteRequestForms).\n"
                  + " Expected:\n" + _infoSiteRequestForms + "\n"
                  + " Found:\n" + _existingSiteRequestForms);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiaryDetail = new HashMap<String, TableInfo.Column>(24);
        // This block repeats the beneficiaries expectations under the table name
        // beneficiary_detail. The two are checked independently.
        _columnsBeneficiaryDetail.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("BeneficiaryName", new TableInfo.Column("BeneficiaryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("ConstituencyName", new TableInfo.Column("ConstituencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("GPU", new TableInfo.Column("GPU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("Block", new TableInfo.Column("Block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("IsReadOnly", new TableInfo.Column("IsReadOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("ReadOnlyReason", new TableInfo.Column("ReadOnlyReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("PhotoCount", new TableInfo.Column("PhotoCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("FormId", new TableInfo.Column("FormId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("AllotmentNumber", new TableInfo.Column("AllotmentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("tsStartDate", new TableInfo.Column("tsStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("tsEndDate", new TableInfo.Column("tsEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("Progress", new TableInfo.Column("Progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("DistanceFromRoad", new TableInfo.Column("DistanceFromRoad", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("ActualDistanceFromRoad", new TableInfo.Column("ActualDistanceFromRoad", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("DistanceFromQuarry", new TableInfo.Column("DistanceFromQuarry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("ActualDistanceFromQuarry", new TableInfo.Column("ActualDistanceFromQuarry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("LocationAsText", new TableInfo.Column("LocationAsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("LocationKnownName", new TableInfo.Column("LocationKnownName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("IsProgressUpdated", new TableInfo.Column("IsProgressUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeneficiaryDetail.put("isVerfiedTagging", new TableInfo.Column("isVerfiedTagging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiaryDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiaryDetail = new TableInfo("beneficiary_detail", _columnsBeneficiaryDetail, _foreignKeysBeneficiaryDetail, _indicesBeneficiaryDetail);
        final TableInfo _existingBeneficiaryDetail = TableInfo.read(db, "beneficiary_detail");
        if (! _infoBeneficiaryDetail.equals(_existingBeneficiaryDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "beneficiary_detail(com.alnorex.sense24.models.BeneficiaryDetail).\n"
                  + " Expected:\n" + _infoBeneficiaryDetail + "\n"
                  + " Found:\n" + _existingBeneficiaryDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsProgressBeneficiary = new HashMap<String, TableInfo.Column>(7);
        // BeneficiaryId is the sole key. ProgressSteps further down is the only other non-null
        // column.
        _columnsProgressBeneficiary.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("tsStartDate", new TableInfo.Column("tsStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("tsEndDate", new TableInfo.Column("tsEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("OverallProgress", new TableInfo.Column("OverallProgress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressBeneficiary.put("ProgressSteps", new TableInfo.Column("ProgressSteps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressBeneficiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgressBeneficiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressBeneficiary = new TableInfo("progress_beneficiary", _columnsProgressBeneficiary, _foreignKeysProgressBeneficiary, _indicesProgressBeneficiary);
        final TableInfo _existingProgressBeneficiary = TableInfo.read(db, "progress_beneficiary");
        if (! _infoProgressBeneficiary.equals(_existingProgressBeneficiary)) {
          return new RoomOpenHelper.ValidationResult(false, "progress_beneficiary(com.alnorex.sense24.models.ProgressBeneficiary).\n"
                  + " Expected:\n" + _infoProgressBeneficiary + "\n"
                  + " Found:\n" + _existingProgressBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(7);
        // Comment key trace: BeneficiaryId is position 1 and tsAddedOn position 2, as in
        // wall_detail.
        _columnsComment.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("CommentType", new TableInfo.Column("CommentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("LocationKnownName", new TableInfo.Column("LocationKnownName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComment = new TableInfo("comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(db, "comment");
        if (! _infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "comment(com.alnorex.sense24.models.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentTypes = new HashMap<String, TableInfo.Column>(4);
        // Id sits at key position 1 but is notNull false, mirroring the CREATE statement, which
        // leaves it without NOT NULL.
        _columnsCommentTypes.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTypes.put("DisplayValue", new TableInfo.Column("DisplayValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTypes.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTypes.put("DisplaySequence", new TableInfo.Column("DisplaySequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentTypes = new TableInfo("comment_types", _columnsCommentTypes, _foreignKeysCommentTypes, _indicesCommentTypes);
        final TableInfo _existingCommentTypes = TableInfo.read(db, "comment_types");
        if (! _infoCommentTypes.equals(_existingCommentTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_types(com.alnorex.sense24.models.CommentType).\n"
                  + " Expected:\n" + _infoCommentTypes + "\n"
                  + " Found:\n" + _existingCommentTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsContactBen = new HashMap<String, TableInfo.Column>(8);
        // contact_ben puts BeneficiaryId at position 1 and Id at position 2, following PRIMARY
        // KEY(`BeneficiaryId`, `Id`).
        _columnsContactBen.put("BeneficiaryId", new TableInfo.Column("BeneficiaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("Id", new TableInfo.Column("Id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactBen.put("IsContractor", new TableInfo.Column("IsContractor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactBen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactBen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactBen = new TableInfo("contact_ben", _columnsContactBen, _foreignKeysContactBen, _indicesContactBen);
        final TableInfo _existingContactBen = TableInfo.read(db, "contact_ben");
        if (! _infoContactBen.equals(_existingContactBen)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_ben(com.alnorex.sense24.models.ContactBen).\n"
                  + " Expected:\n" + _infoContactBen + "\n"
                  + " Found:\n" + _existingContactBen);
        }
        final HashMap<String, TableInfo.Column> _columnsApiSync = new HashMap<String, TableInfo.Column>(8);
        // The text id is the key. The three NOT NULL integers (requestType, updatedTime, status)
        // are marked notNull true below.
        _columnsApiSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("headers", new TableInfo.Column("headers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("fullUrl", new TableInfo.Column("fullUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("requestType", new TableInfo.Column("requestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiSync.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiSync = new TableInfo("api_sync", _columnsApiSync, _foreignKeysApiSync, _indicesApiSync);
        final TableInfo _existingApiSync = TableInfo.read(db, "api_sync");
        if (! _infoApiSync.equals(_existingApiSync)) {
          return new RoomOpenHelper.ValidationResult(false, "api_sync(com.alnorex.sense24._Offline.room.ApiSync).\n"
                  + " Expected:\n" + _infoApiSync + "\n"
                  + " Found:\n" + _existingApiSync);
        }
        final HashMap<String, TableInfo.Column> _columnsPhase = new HashMap<String, TableInfo.Column>(4);
        // All four phase columns are notNull true, unlike the comment_types block above, where the
        // similarly named columns are all false.
        _columnsPhase.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("DisplayValue", new TableInfo.Column("DisplayValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("DisplaySequence", new TableInfo.Column("DisplaySequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhase = new TableInfo("phase", _columnsPhase, _foreignKeysPhase, _indicesPhase);
        final TableInfo _existingPhase = TableInfo.read(db, "phase");
        if (! _infoPhase.equals(_existingPhase)) {
          return new RoomOpenHelper.ValidationResult(false, "phase(com.alnorex.sense24.models.Phase).\n"
                  + " Expected:\n" + _infoPhase + "\n"
                  + " Found:\n" + _existingPhase);
        }
        final HashMap<String, TableInfo.Column> _columnsAttendances = new HashMap<String, TableInfo.Column>(8);
        _columnsAttendances.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("LocationAsText", new TableInfo.Column("LocationAsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("LocationKnownName", new TableInfo.Column("LocationKnownName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("PresenceFlag", new TableInfo.Column("PresenceFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("PunchTime", new TableInfo.Column("PunchTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tsPunchTime is listed seventh but holds key position 1; the other attendance columns
        // have position 0.
        _columnsAttendances.put("tsPunchTime", new TableInfo.Column("tsPunchTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendances.put("tsDate", new TableInfo.Column("tsDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendances = new TableInfo("attendances", _columnsAttendances, _foreignKeysAttendances, _indicesAttendances);
        final TableInfo _existingAttendances = TableInfo.read(db, "attendances");
        if (! _infoAttendances.equals(_existingAttendances)) {
          return new RoomOpenHelper.ValidationResult(false, "attendances(com.alnorex.sense24.models.Attendance).\n"
                  + " Expected:\n" + _infoAttendances + "\n"
                  + " Found:\n" + _existingAttendances);
        }
        final HashMap<String, TableInfo.Column> _columnsSiteDispatchDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsSiteDispatchDetails.put("Store", new TableInfo.Column("Store", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteDispatchDetails.put("DispatchedDate", new TableInfo.Column("DispatchedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteDispatchDetails.put("DispatchQuantity", new TableInfo.Column("DispatchQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // RequesstId is notNull true but position 0, while tsDispatchDate is the key at position 1
        // with notNull false.
        _columnsSiteDispatchDetails.put("RequesstId", new TableInfo.Column("RequesstId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteDispatchDetails.put("Reference", new TableInfo.Column("Reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteDispatchDetails.put("VehicleNumber", new TableInfo.Column("VehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteDispatchDetails.put("tsDispatchDate", new TableInfo.Column("tsDispatchDate", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteDispatchDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteDispatchDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteDispatchDetails = new TableInfo("site_dispatch_details", _columnsSiteDispatchDetails, _foreignKeysSiteDispatchDetails, _indicesSiteDispatchDetails);
        final TableInfo _existingSiteDispatchDetails = TableInfo.read(db, "site_dispatch_details");
        if (! _infoSiteDispatchDetails.equals(_existingSiteDispatchDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "site_dispatch_details(com.alnorex.sense24.models.InventorySiteItemDispatchDetail).\n"
                  + " Expected:\n" + _infoSiteDispatchDetails + "\n"
                  + " Found:\n" + _existingSiteDispatchDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsAttendanceSummary = new HashMap<String, TableInfo.Column>(11);
        // Month is position 1 and Year position 2, following PRIMARY KEY(`Month`, `Year`).
        _columnsAttendanceSummary.put("Month", new TableInfo.Column("Month", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Year", new TableInfo.Column("Year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("MonthDays", new TableInfo.Column("MonthDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Present", new TableInfo.Column("Present", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Absent", new TableInfo.Column("Absent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Leave", new TableInfo.Column("Leave", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Holidays", new TableInfo.Column("Holidays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("Sundays", new TableInfo.Column("Sundays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("tsLastUpdated", new TableInfo.Column("tsLastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceSummary.put("MonthYear", new TableInfo.Column("MonthYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendanceSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendanceSummary = new TableInfo("attendance_summary", _columnsAttendanceSummary, _foreignKeysAttendanceSummary, _indicesAttendanceSummary);
        final TableInfo _existingAttendanceSummary = TableInfo.read(db, "attendance_summary");
        if (! _infoAttendanceSummary.equals(_existingAttendanceSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "attendance_summary(com.alnorex.sense24.models.AttendanceSummary).\n"
                  + " Expected:\n" + _infoAttendanceSummary + "\n"
                  + " Found:\n" + _existingAttendanceSummary);
        }
        final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(12);
        // Id is the only non-null inbox column, and every other column is expected nullable.
        _columnsInbox.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("MessageText", new TableInfo.Column("MessageText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("AttachmentID", new TableInfo.Column("AttachmentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("IsHtml", new TableInfo.Column("IsHtml", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("PushNotification", new TableInfo.Column("PushNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("tsAddedOn", new TableInfo.Column("tsAddedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("BroadCastToAll", new TableInfo.Column("BroadCastToAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("ReadOn", new TableInfo.Column("ReadOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("tsReadOn", new TableInfo.Column("tsReadOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInbox = new TableInfo("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final TableInfo _existingInbox = TableInfo.read(db, "inbox");
        if (! _infoInbox.equals(_existingInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox(com.alnorex.sense24.models.MyMessage).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
        // Reached only when all 22 tables matched, so the open may proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4fa9a0e04046f2fbb3370d38f090d9c", "138d354d1bf7307e39aa1445110a92e2");
    // Builds the helper configuration from the builder's context and file name. The callback is
    // the RoomOpenHelper above, which receives create, upgrade, downgrade and open events. A null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // opens the file. The schema work in the callback waits until the first call that needs a
    // database connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sync_config","gpus","constituencies","blocks","beneficiaries","beneficiary_image","wall_detail","cutting_detail","inventory_item","inventory_order_item_log","site_request_forms","beneficiary_detail","progress_beneficiary","comment","comment_types","contact_ben","api_sync","phase","attendances","site_dispatch_details","attendance_summary","inbox");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, and that can itself run
    // creation or migration before the deletes start.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 22 deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls back every delete made so far.
      super.beginTransaction();
      // The order of the deletes does not matter, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `sync_config`");
      _db.execSQL("DELETE FROM `gpus`");
      _db.execSQL("DELETE FROM `constituencies`");
      _db.execSQL("DELETE FROM `blocks`");
      _db.execSQL("DELETE FROM `beneficiaries`");
      _db.execSQL("DELETE FROM `beneficiary_image`");
      _db.execSQL("DELETE FROM `wall_detail`");
      _db.execSQL("DELETE FROM `cutting_detail`");
      _db.execSQL("DELETE FROM `inventory_item`");
      _db.execSQL("DELETE FROM `inventory_order_item_log`");
      _db.execSQL("DELETE FROM `site_request_forms`");
      _db.execSQL("DELETE FROM `beneficiary_detail`");
      _db.execSQL("DELETE FROM `progress_beneficiary`");
      _db.execSQL("DELETE FROM `comment`");
      _db.execSQL("DELETE FROM `comment_types`");
      _db.execSQL("DELETE FROM `contact_ben`");
      _db.execSQL("DELETE FROM `api_sync`");
      _db.execSQL("DELETE FROM `phase`");
      _db.execSQL("DELETE FROM `attendances`");
      _db.execSQL("DELETE FROM `site_dispatch_details`");
      _db.execSQL("DELETE FROM `attendance_summary`");
      _db.execSQL("DELETE FROM `inbox`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether the deletes committed or rolled back, so the checkpoint and
      // VACUUM below also follow a failed clear.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file, so the freed pages
      // are there for VACUUM to reclaim. The returned cursor is closed at once, since only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, endTransaction only closes the inner level and inTransaction stays true. The
      // rows are then deleted once the outer transaction commits, but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionsDAO.class, TransactionsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TransactionsDAO getTransactionsDAO() {
    if (_transactionsDAO != null) {
      return _transactionsDAO;
    } else {
      synchronized(this) {
        if(_transactionsDAO == null) {
          _transactionsDAO = new TransactionsDAO_Impl(this);
        }
        return _transactionsDAO;
      }
    }
  }
}
