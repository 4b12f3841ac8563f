/*
 * Implements the Room database over four tables (device info, paired extender info, reserve and
 * speed test results) by supplying the SQLite open helper, the invalidation tracker, a bulk clear
 * and lazily built DAOs. createOpenHelper wraps a RoomOpenHelper delegate at schema version 3, and
 * Room calls its create, drop, validate and open callbacks as the file is opened or migrated. Each
 * DAO is handed this instance and built once, on first request, under this object's lock. The four
 * table names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so any schema change must edit all five together.
 */
package com.telvetor.zyxelone.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvetor.zyxelone.model.service.database.DatabaseDeviceInfoDao;
import com.telvetor.zyxelone.model.service.database.DatabaseDeviceInfoDao_Impl;
import com.telvetor.zyxelone.model.service.database.DatabasePairedExtenderInfoDao;
import com.telvetor.zyxelone.model.service.database.DatabasePairedExtenderInfoDao_Impl;
import com.telvetor.zyxelone.model.service.database.DatabaseReserveDao;
import com.telvetor.zyxelone.model.service.database.DatabaseReserveDao_Impl;
import com.telvetor.zyxelone.model.service.database.DatabaseSpeedTestResultInfoDao;
import com.telvetor.zyxelone.model.service.database.DatabaseSpeedTestResultInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomInstance whose abstract DAO getters and Room hooks are all answered here; callers
 * obtain DAOs from it rather than constructing them, so every DAO shares this database's open
 * helper and transactions.
 */
@SuppressWarnings("unchecked")
public final class RoomInstance_Impl extends RoomInstance {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile lets the getter's
   * unlocked null check see an instance fully built by another thread.
   */
  private volatile DatabaseDeviceInfoDao _databaseDeviceInfoDao;

  private volatile DatabasePairedExtenderInfoDao _databasePairedExtenderInfoDao;

  private volatile DatabaseReserveDao _databaseReserveDao;

  private volatile DatabaseSpeedTestResultInfoDao _databaseSpeedTestResultInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3, and RoomOpenHelper compares the first hash string
    // with the identity_hash row in room_master_table to detect a schema mismatch on open; the
    // second is the older-format hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only for a brand-new database file; IF NOT EXISTS keeps a repeated call harmless,
      // every id is an AUTOINCREMENT primary key and every other column is NOT NULL, so inserts
      // must supply a value for each.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `wifiSSID` TEXT NOT NULL, `wifiPWD` TEXT NOT NULL, `model` TEXT NOT NULL, `mac` TEXT NOT NULL, `other` TEXT NOT NULL, `autoLogin` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paired_extender_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `other` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reserveOne` TEXT NOT NULL, `reserveTwo` TEXT NOT NULL, `reserveThree` TEXT NOT NULL, `reserveFour` INTEGER NOT NULL, `reserveFive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speed_test_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Date` TEXT NOT NULL, `Download` TEXT NOT NULL, `Upload` TEXT NOT NULL, `Ping` TEXT NOT NULL, `Jitter` TEXT NOT NULL, `Loss` TEXT NOT NULL, `Type` TEXT NOT NULL, `MacAddress` TEXT NOT NULL, `ReserveOne` TEXT NOT NULL, `ReserveTwo` TEXT NOT NULL, `ReserveThree` TEXT NOT NULL)");
        // The master table holds the schema identity that RoomOpenHelper checks on later opens;
        // its hash must equal the first hash passed to the RoomOpenHelper constructor below or the
        // file is treated as mismatched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so rerunning creation
        // overwrites it instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56c53cb3e2f05766351ac0c488d28ea5')");
      }

      // Used when Room falls back to a destructive migration; it removes the four entity tables
      // but leaves room_master_table, which createAllTables then refreshes.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `device_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `paired_extender_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_table`");
        _db.execSQL("DROP TABLE IF EXISTS `speed_test_info_table`");
        // mCallbacks is null when no callback was registered on the builder, so each loop guards
        // against that instead of assuming an empty list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file; only forwards to registered callbacks, so any
      // seed data would come from them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker initialised before user
        // callbacks run, so a callback that queries through DAOs already has a live database and
        // change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration so Room's full-text sync triggers cannot fire on half-migrated
      // tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, because onPreMigrate leaves no state that needs
      // undoing here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what the file actually
      // holds, checking the tables in the order device, paired extender, reserve, speed test and
      // stopping at the first mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity matches the column count of the table, nine here, as the later maps use
        // three, six and twelve.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfoTable = new HashMap<String, TableInfo.Column>(9);
        // Arguments are name, declared type, not-null flag, primary-key position, default value
        // and origin; id alone has position 1 and the rest 0, and notNull is true to match the NOT
        // NULL in createAllTables.
        _columnsDeviceInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("wifiSSID", new TableInfo.Column("wifiSSID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("wifiPWD", new TableInfo.Column("wifiPWD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfoTable.put("autoLogin", new TableInfo.Column("autoLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the comparison also fails if the file has gained
        // an index or foreign key on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfoTable = new TableInfo("device_info_table", _columnsDeviceInfoTable, _foreignKeysDeviceInfoTable, _indicesDeviceInfoTable);
        final TableInfo _existingDeviceInfoTable = TableInfo.read(_db, "device_info_table");
        // On mismatch the message names the table, its entity class and both shapes, and
        // RoomOpenHelper fails the open with it instead of running against an unexpected schema.
        if (! _infoDeviceInfoTable.equals(_existingDeviceInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info_table(com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfoTable + "\n"
                  + " Found:\n" + _existingDeviceInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPairedExtenderInfoTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPairedExtenderInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairedExtenderInfoTable.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairedExtenderInfoTable.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPairedExtenderInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPairedExtenderInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairedExtenderInfoTable = new TableInfo("paired_extender_info_table", _columnsPairedExtenderInfoTable, _foreignKeysPairedExtenderInfoTable, _indicesPairedExtenderInfoTable);
        final TableInfo _existingPairedExtenderInfoTable = TableInfo.read(_db, "paired_extender_info_table");
        if (! _infoPairedExtenderInfoTable.equals(_existingPairedExtenderInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "paired_extender_info_table(com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity).\n"
                  + " Expected:\n" + _infoPairedExtenderInfoTable + "\n"
                  + " Found:\n" + _existingPairedExtenderInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsReserveTable = new HashMap<String, TableInfo.Column>(6);
        _columnsReserveTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReserveTable.put("reserveOne", new TableInfo.Column("reserveOne", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReserveTable.put("reserveTwo", new TableInfo.Column("reserveTwo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReserveTable.put("reserveThree", new TableInfo.Column("reserveThree", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReserveTable.put("reserveFour", new TableInfo.Column("reserveFour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReserveTable.put("reserveFive", new TableInfo.Column("reserveFive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReserveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReserveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReserveTable = new TableInfo("reserve_table", _columnsReserveTable, _foreignKeysReserveTable, _indicesReserveTable);
        final TableInfo _existingReserveTable = TableInfo.read(_db, "reserve_table");
        if (! _infoReserveTable.equals(_existingReserveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_table(com.telvetor.zyxelone.model.data.database.DatabaseReserveEntity).\n"
                  + " Expected:\n" + _infoReserveTable + "\n"
                  + " Found:\n" + _existingReserveTable);
        }
        // Column keys here are capitalised exactly as in the CREATE statement; renaming or
        // recasing one in only one place makes validation fail on every existing install.
        final HashMap<String, TableInfo.Column> _columnsSpeedTestInfoTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSpeedTestInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Download", new TableInfo.Column("Download", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Upload", new TableInfo.Column("Upload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Ping", new TableInfo.Column("Ping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Jitter", new TableInfo.Column("Jitter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Loss", new TableInfo.Column("Loss", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("MacAddress", new TableInfo.Column("MacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("ReserveOne", new TableInfo.Column("ReserveOne", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("ReserveTwo", new TableInfo.Column("ReserveTwo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedTestInfoTable.put("ReserveThree", new TableInfo.Column("ReserveThree", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeedTestInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeedTestInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeedTestInfoTable = new TableInfo("speed_test_info_table", _columnsSpeedTestInfoTable, _foreignKeysSpeedTestInfoTable, _indicesSpeedTestInfoTable);
        final TableInfo _existingSpeedTestInfoTable = TableInfo.read(_db, "speed_test_info_table");
        if (! _infoSpeedTestInfoTable.equals(_existingSpeedTestInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "speed_test_info_table(com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity).\n"
                  + " Expected:\n" + _infoSpeedTestInfoTable + "\n"
                  + " Found:\n" + _existingSpeedTestInfoTable);
        }
        // Reached only after all four tables compared equal, letting the open or migration
        // proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "56c53cb3e2f05766351ac0c488d28ea5", "1743b62e5e807cbdb5ed1e7b504e7dae");
    // Context, file name and the callback above form the helper configuration; with a null name
    // the SQLite helper opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow (full-text) tables and no views exist, so both maps are empty and the tracker
   * watches just the four named tables for DAO change notifications.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info_table","paired_extender_info_table","reserve_table","speed_test_info_table");
  }

  /**
   * Empties all four tables while keeping their schema; the deletes share one transaction, so a
   * failure part way rolls back every table.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning through RoomInstance rather than on _db keeps Room's own transaction and
      // invalidation bookkeeping in step with the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info_table`");
      _db.execSQL("DELETE FROM `paired_extender_info_table`");
      _db.execSQL("DELETE FROM `reserve_table`");
      _db.execSQL("DELETE FROM `speed_test_info_table`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached and rolls back otherwise; the following
      // cleanup runs in either case.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file first so that VACUUM can then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when clearAllTables runs within a caller's
      // outer transaction the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation says it needs,
   * letting Room check that the builder supplied them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DatabaseDeviceInfoDao.class, DatabaseDeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatabasePairedExtenderInfoDao.class, DatabasePairedExtenderInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatabaseReserveDao.class, DatabaseReserveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatabaseSpeedTestResultInfoDao.class, DatabaseSpeedTestResultInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so Room has nothing to match against specs supplied to
   * the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared; moving between schema versions depends on migrations
   * added to the builder or on destructive fallback through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked creation: the unlocked read serves the common case, and the second check inside
   * the lock stops two threads from each building a DAO, so every caller receives the same
   * instance.
   */
  @Override
  public DatabaseDeviceInfoDao getDeviceInfoDao() {
    if (_databaseDeviceInfoDao != null) {
      return _databaseDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_databaseDeviceInfoDao == null) {
          _databaseDeviceInfoDao = new DatabaseDeviceInfoDao_Impl(this);
        }
        return _databaseDeviceInfoDao;
      }
    }
  }

  @Override
  public DatabasePairedExtenderInfoDao getPairedExtenderInfoDao() {
    if (_databasePairedExtenderInfoDao != null) {
      return _databasePairedExtenderInfoDao;
    } else {
      synchronized(this) {
        if(_databasePairedExtenderInfoDao == null) {
          _databasePairedExtenderInfoDao = new DatabasePairedExtenderInfoDao_Impl(this);
        }
        return _databasePairedExtenderInfoDao;
      }
    }
  }

  @Override
  public DatabaseReserveDao getReserveDao() {
    if (_databaseReserveDao != null) {
      return _databaseReserveDao;
    } else {
      synchronized(this) {
        if(_databaseReserveDao == null) {
          _databaseReserveDao = new DatabaseReserveDao_Impl(this);
        }
        return _databaseReserveDao;
      }
    }
  }

  @Override
  public DatabaseSpeedTestResultInfoDao getSpeedTestInfoDao() {
    if (_databaseSpeedTestResultInfoDao != null) {
      return _databaseSpeedTestResultInfoDao;
    } else {
      synchronized(this) {
        if(_databaseSpeedTestResultInfoDao == null) {
          _databaseSpeedTestResultInfoDao = new DatabaseSpeedTestResultInfoDao_Impl(this);
        }
        return _databaseSpeedTestResultInfoDao;
      }
    }
  }
}
