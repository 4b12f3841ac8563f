/*
 * Stores speed test results in the SQLite table speed_test_info_table through Room, turning each
 * DatabaseSpeedTestInfoEntity into twelve columns and turning rows back into entities. Inserts,
 * updates and deletes go through three statement adapters built once in the constructor. Each of
 * them runs in its own transaction on a coroutine through CoroutinesRoom.execute. getAll and
 * getCount are suspending reads, while the four queryBy methods block the calling thread. Every
 * read acquires a pooled RoomSQLiteQuery, walks a Cursor column by column, and closes and releases
 * both in a finally block. The Type column holds the enum constant's name, written and parsed by
 * the two private converter methods, so a stored value must match one of the three listed names
 * exactly.
 */
package com.telvetor.zyxelone.model.service.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity;
import com.telvetor.zyxelone.model.data.database.SpeedTestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DatabaseSpeedTestResultInfoDao_Impl implements DatabaseSpeedTestResultInfoDao {
  /**
   * Database handle shared by all adapters and queries. It supplies transactions for the writes
   * and runs the cursors for the reads.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE statement, reused by insert for every entity.
   */
  private final EntityInsertionAdapter<DatabaseSpeedTestInfoEntity> __insertionAdapterOfDatabaseSpeedTestInfoEntity;

  /**
   * Prepared DELETE statement that matches rows by id only, reused by delete.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseSpeedTestInfoEntity> __deletionAdapterOfDatabaseSpeedTestInfoEntity;

  /**
   * Prepared UPDATE statement that rewrites every column of the row matched by id, reused by
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<DatabaseSpeedTestInfoEntity> __updateAdapterOfDatabaseSpeedTestInfoEntity;

  /**
   * Builds the three write adapters up front. The database passed in must stay open for as long as
   * this object is used.
   */
  public DatabaseSpeedTestResultInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On insert, a clash on a unique key replaces the old row instead of failing. Because of
    // nullif(?, 0), an entity with id 0 has its id stored as NULL rather than 0. Any other id, for
    // example 7, is written as given, so inserting id 7 again overwrites the existing row 7.
    this.__insertionAdapterOfDatabaseSpeedTestInfoEntity = new EntityInsertionAdapter<DatabaseSpeedTestInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `speed_test_info_table` (`id`,`Date`,`Download`,`Upload`,`Ping`,`Jitter`,`Loss`,`Type`,`MacAddress`,`ReserveOne`,`ReserveTwo`,`ReserveThree`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSpeedTestInfoEntity value) {
        // Parameter positions follow the column list in createQuery, so id is 1 and ReserveThree
        // is 12. Adding or reordering a column means updating both the SQL and these indices.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound with bindNull when absent, so the column holds SQL
        // NULL instead of a string such as "null".
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDownload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownload());
        }
        if (value.getUpload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpload());
        }
        if (value.getPing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPing());
        }
        if (value.getJitter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJitter());
        }
        if (value.getLoss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoss());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          // Type is stored as the constant's name through __SpeedTestType_enumToString. An enum
          // constant not covered there throws IllegalArgumentException, which makes the whole
          // insert fail.
          stmt.bindString(8, __SpeedTestType_enumToString(value.getType()));
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacAddress());
        }
        if (value.getReserveOne() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReserveOne());
        }
        if (value.getReserveTwo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReserveTwo());
        }
        if (value.getReserveThree() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReserveThree());
        }
      }
    };
    // The deletion adapter binds only the id. Every other field of the entity passed in is
    // ignored, so a stale copy with the right id still deletes the row.
    this.__deletionAdapterOfDatabaseSpeedTestInfoEntity = new EntityDeletionOrUpdateAdapter<DatabaseSpeedTestInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `speed_test_info_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSpeedTestInfoEntity value) {
        // The id fills the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT writes all twelve columns of the row whose id matches. A constraint
    // violation aborts the statement with an exception instead of replacing rows. If no row has
    // that id, nothing changes and the count returned is 0.
    this.__updateAdapterOfDatabaseSpeedTestInfoEntity = new EntityDeletionOrUpdateAdapter<DatabaseSpeedTestInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `speed_test_info_table` SET `id` = ?,`Date` = ?,`Download` = ?,`Upload` = ?,`Ping` = ?,`Jitter` = ?,`Loss` = ?,`Type` = ?,`MacAddress` = ?,`ReserveOne` = ?,`ReserveTwo` = ?,`ReserveThree` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSpeedTestInfoEntity value) {
        // Parameters 1 to 12 follow the SET list in the same order as the insert adapter.
        // Parameter 13 is the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDownload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownload());
        }
        if (value.getUpload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpload());
        }
        if (value.getPing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPing());
        }
        if (value.getJitter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJitter());
        }
        if (value.getLoss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoss());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __SpeedTestType_enumToString(value.getType()));
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacAddress());
        }
        if (value.getReserveOne() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReserveOne());
        }
        if (value.getReserveTwo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReserveTwo());
        }
        if (value.getReserveThree() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReserveThree());
        }
        // The WHERE key is bound from the same getId as the SET clause, so an update can never
        // move a row to a different id.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  /**
   * Turns the enum into the text stored in the Type column. For example, TR147 becomes "TR147".
   * Null becomes null, so the caller can bind SQL NULL. The default branch throws only when
   * SpeedTestType has a constant not listed here.
   */
  private String __SpeedTestType_enumToString(SpeedTestType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case OOKLA: return "OOKLA";
      case TR143: return "TR143";
      case TR147: return "TR147";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The reverse of __SpeedTestType_enumToString. Matching is exact and case-sensitive, so "OOKLA"
   * gives SpeedTestType.OOKLA. Any other stored text, such as "ookla", throws
   * IllegalArgumentException and aborts the whole read in progress. NULL text gives a null type.
   */
  private SpeedTestType __SpeedTestType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "OOKLA": return SpeedTestType.OOKLA;
      case "TR143": return SpeedTestType.TR143;
      case "TR147": return SpeedTestType.TR147;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Suspending delete. CoroutinesRoom.execute is told this is a write transaction, so Room runs
   * the callable off the caller's thread. It returns the number of rows that handle reports as
   * deleted, 0 when no row has the entity's id.
   */
  @Override
  public Object delete(final DatabaseSpeedTestInfoEntity item,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Standard Room transaction order. If handle throws, setTransactionSuccessful is skipped
        // and endTransaction in the finally block rolls the change back.
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfDatabaseSpeedTestInfoEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every row, in whatever order SQLite returns them, since the query has no
   * ORDER BY. The cancellation signal is handed to CoroutinesRoom.execute so the query can be
   * abandoned when the calling coroutine is cancelled.
   */
  @Override
  public Object getAll(
      Continuation<? super List<DatabaseSpeedTestInfoEntity>> $completion) {
    final String _sql = "select * from speed_test_info_table";
    // The query has no bind arguments, hence 0. The statement comes from a shared pool and must be
    // released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DatabaseSpeedTestInfoEntity>>() {
      @Override
      public List<DatabaseSpeedTestInfoEntity> call() throws Exception {
        // The query runs on the thread CoroutinesRoom.execute chose, not the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, instead of per row.
          // getColumnIndexOrThrow fails immediately if any of the twelve columns is missing from
          // the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "Download");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
          final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ping");
          final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Jitter");
          final int _cursorIndexOfLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "Loss");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "MacAddress");
          final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveOne");
          final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveTwo");
          final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveThree");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<DatabaseSpeedTestInfoEntity> _result = new ArrayList<DatabaseSpeedTestInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseSpeedTestInfoEntity _item;
            final int _tmpId;
            // The id column is read as an int to match the entity constructor. An id larger than
            // the int range would not round-trip through this read.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
            }
            final String _tmpUpload;
            if (_cursor.isNull(_cursorIndexOfUpload)) {
              _tmpUpload = null;
            } else {
              _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
            }
            final String _tmpPing;
            if (_cursor.isNull(_cursorIndexOfPing)) {
              _tmpPing = null;
            } else {
              _tmpPing = _cursor.getString(_cursorIndexOfPing);
            }
            final String _tmpJitter;
            if (_cursor.isNull(_cursorIndexOfJitter)) {
              _tmpJitter = null;
            } else {
              _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
            }
            final String _tmpLoss;
            if (_cursor.isNull(_cursorIndexOfLoss)) {
              _tmpLoss = null;
            } else {
              _tmpLoss = _cursor.getString(_cursorIndexOfLoss);
            }
            final SpeedTestType _tmpType;
            // Unlike the text columns, Type has no isNull check. A NULL column comes back from
            // getString as null, which __SpeedTestType_stringToEnum maps to a null type.
            _tmpType = __SpeedTestType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpReserveOne;
            if (_cursor.isNull(_cursorIndexOfReserveOne)) {
              _tmpReserveOne = null;
            } else {
              _tmpReserveOne = _cursor.getString(_cursorIndexOfReserveOne);
            }
            final String _tmpReserveTwo;
            if (_cursor.isNull(_cursorIndexOfReserveTwo)) {
              _tmpReserveTwo = null;
            } else {
              _tmpReserveTwo = _cursor.getString(_cursorIndexOfReserveTwo);
            }
            final String _tmpReserveThree;
            if (_cursor.isNull(_cursorIndexOfReserveThree)) {
              _tmpReserveThree = null;
            } else {
              _tmpReserveThree = _cursor.getString(_cursorIndexOfReserveThree);
            }
            // The constructor arguments must stay in the entity's parameter order. The values are
            // all positional, so swapping two String columns would compile but mix up fields.
            _item = new DatabaseSpeedTestInfoEntity(_tmpId,_tmpDate,_tmpDownload,_tmpUpload,_tmpPing,_tmpJitter,_tmpLoss,_tmpType,_tmpMacAddress,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when a converter throws
          // midway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending row count. COUNT(*) without GROUP BY returns exactly one row, so an empty table
   * gives 0.
   */
  @Override
  public Object getCount(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM speed_test_info_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The result is wrapped in nullable Integer to cover an empty cursor or a NULL value.
          // For this query both fall through to the single-row branch.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending insert that returns the row id reported for the inserted row. For an entity with id
   * 0 that is the key SQLite assigned, and for id 7 it is 7, including when an existing row 7 was
   * replaced.
   */
  @Override
  public Object insert(final DatabaseSpeedTestInfoEntity item,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction. A failure before setTransactionSuccessful leaves
        // the table as it was.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfDatabaseSpeedTestInfoEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup of one row by id. The caller must be off the main thread unless the database
   * allows main-thread queries. It returns null when no row matches.
   */
  @Override
  public DatabaseSpeedTestInfoEntity queryByID(long id) {
    // LIMIT 1 stops after the first match, so the cursor holds zero or one row.
    final String _sql = "select * from speed_test_info_table where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, although rows are read back with getInt.
    _statement.bindLong(_argIndex, id);
    // Throws if the current thread is inside a suspending transaction, where a blocking query here
    // could stall that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "Download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ping");
      final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Jitter");
      final int _cursorIndexOfLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "Loss");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "MacAddress");
      final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveOne");
      final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveTwo");
      final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveThree");
      final DatabaseSpeedTestInfoEntity _result;
      // moveToFirst is false when nothing matched, and then the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final String _tmpUpload;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
        }
        final String _tmpPing;
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _tmpPing = null;
        } else {
          _tmpPing = _cursor.getString(_cursorIndexOfPing);
        }
        final String _tmpJitter;
        if (_cursor.isNull(_cursorIndexOfJitter)) {
          _tmpJitter = null;
        } else {
          _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
        }
        final String _tmpLoss;
        if (_cursor.isNull(_cursorIndexOfLoss)) {
          _tmpLoss = null;
        } else {
          _tmpLoss = _cursor.getString(_cursorIndexOfLoss);
        }
        final SpeedTestType _tmpType;
        // A stored Type outside the three known names makes this lookup throw instead of returning
        // the row.
        _tmpType = __SpeedTestType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpReserveOne;
        if (_cursor.isNull(_cursorIndexOfReserveOne)) {
          _tmpReserveOne = null;
        } else {
          _tmpReserveOne = _cursor.getString(_cursorIndexOfReserveOne);
        }
        final String _tmpReserveTwo;
        if (_cursor.isNull(_cursorIndexOfReserveTwo)) {
          _tmpReserveTwo = null;
        } else {
          _tmpReserveTwo = _cursor.getString(_cursorIndexOfReserveTwo);
        }
        final String _tmpReserveThree;
        if (_cursor.isNull(_cursorIndexOfReserveThree)) {
          _tmpReserveThree = null;
        } else {
          _tmpReserveThree = _cursor.getString(_cursorIndexOfReserveThree);
        }
        // This builds the single matched entity from the same column mapping used by the list
        // queries.
        _result = new DatabaseSpeedTestInfoEntity(_tmpId,_tmpDate,_tmpDownload,_tmpUpload,_tmpPing,_tmpJitter,_tmpLoss,_tmpType,_tmpMacAddress,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree);
      } else {
        _result = null;
      }
      // The cursor and statement are freed in the finally block after this value is taken.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking query for all rows with the given MAC address text. The comparison is an exact string
   * match, so "AA:BB" and "aa:bb" are treated as different addresses.
   */
  @Override
  public List<DatabaseSpeedTestInfoEntity> queryByMac(String macAddress) {
    final String _sql = "select * from speed_test_info_table where MacAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address is bound as SQL NULL. In SQL, MacAddress = NULL is never true, so a null
    // argument returns an empty list even when rows with a NULL MacAddress exist.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Like queryByID, this must not be called from within a suspending transaction on the same
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "Download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ping");
      final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Jitter");
      final int _cursorIndexOfLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "Loss");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "MacAddress");
      final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveOne");
      final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveTwo");
      final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveThree");
      // No matching rows gives an empty list. The list is never null.
      final List<DatabaseSpeedTestInfoEntity> _result = new ArrayList<DatabaseSpeedTestInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabaseSpeedTestInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final String _tmpUpload;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
        }
        final String _tmpPing;
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _tmpPing = null;
        } else {
          _tmpPing = _cursor.getString(_cursorIndexOfPing);
        }
        final String _tmpJitter;
        if (_cursor.isNull(_cursorIndexOfJitter)) {
          _tmpJitter = null;
        } else {
          _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
        }
        final String _tmpLoss;
        if (_cursor.isNull(_cursorIndexOfLoss)) {
          _tmpLoss = null;
        } else {
          _tmpLoss = _cursor.getString(_cursorIndexOfLoss);
        }
        final SpeedTestType _tmpType;
        // Every matched row's Type must parse. A single unknown value fails the whole query rather
        // than skipping that row.
        _tmpType = __SpeedTestType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpReserveOne;
        if (_cursor.isNull(_cursorIndexOfReserveOne)) {
          _tmpReserveOne = null;
        } else {
          _tmpReserveOne = _cursor.getString(_cursorIndexOfReserveOne);
        }
        final String _tmpReserveTwo;
        if (_cursor.isNull(_cursorIndexOfReserveTwo)) {
          _tmpReserveTwo = null;
        } else {
          _tmpReserveTwo = _cursor.getString(_cursorIndexOfReserveTwo);
        }
        final String _tmpReserveThree;
        if (_cursor.isNull(_cursorIndexOfReserveThree)) {
          _tmpReserveThree = null;
        } else {
          _tmpReserveThree = _cursor.getString(_cursorIndexOfReserveThree);
        }
        // Each row becomes a fresh entity appended in cursor order.
        _item = new DatabaseSpeedTestInfoEntity(_tmpId,_tmpDate,_tmpDownload,_tmpUpload,_tmpPing,_tmpJitter,_tmpLoss,_tmpType,_tmpMacAddress,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking query for rows that match both the MAC address and the test type. The method takes
   * type first, but the SQL puts MacAddress first, so the bind indices follow the SQL, not the
   * parameter order.
   */
  @Override
  public List<DatabaseSpeedTestInfoEntity> queryByMacAndType(SpeedTestType type,
      String macAddress) {
    final String _sql = "select * from speed_test_info_table where MacAddress = ? and Type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is MacAddress. A null address binds NULL and, as in queryByMac, matches
    // nothing.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Placeholder 2 is Type, which is stored as the enum's name. For example, OOKLA binds "OOKLA".
    // A null type binds NULL and also yields an empty list.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __SpeedTestType_enumToString(type));
    }
    // The bound statement is not run until the suspending-transaction check passes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "Download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ping");
      final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Jitter");
      final int _cursorIndexOfLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "Loss");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "MacAddress");
      final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveOne");
      final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveTwo");
      final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveThree");
      // Both conditions must hold. If either argument is null, the loop never runs and the result
      // is empty.
      final List<DatabaseSpeedTestInfoEntity> _result = new ArrayList<DatabaseSpeedTestInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabaseSpeedTestInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final String _tmpUpload;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
        }
        final String _tmpPing;
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _tmpPing = null;
        } else {
          _tmpPing = _cursor.getString(_cursorIndexOfPing);
        }
        final String _tmpJitter;
        if (_cursor.isNull(_cursorIndexOfJitter)) {
          _tmpJitter = null;
        } else {
          _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
        }
        final String _tmpLoss;
        if (_cursor.isNull(_cursorIndexOfLoss)) {
          _tmpLoss = null;
        } else {
          _tmpLoss = _cursor.getString(_cursorIndexOfLoss);
        }
        final SpeedTestType _tmpType;
        // Type is parsed per row, although every matched row holds the name that was bound above.
        _tmpType = __SpeedTestType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpReserveOne;
        if (_cursor.isNull(_cursorIndexOfReserveOne)) {
          _tmpReserveOne = null;
        } else {
          _tmpReserveOne = _cursor.getString(_cursorIndexOfReserveOne);
        }
        final String _tmpReserveTwo;
        if (_cursor.isNull(_cursorIndexOfReserveTwo)) {
          _tmpReserveTwo = null;
        } else {
          _tmpReserveTwo = _cursor.getString(_cursorIndexOfReserveTwo);
        }
        final String _tmpReserveThree;
        if (_cursor.isNull(_cursorIndexOfReserveThree)) {
          _tmpReserveThree = null;
        } else {
          _tmpReserveThree = _cursor.getString(_cursorIndexOfReserveThree);
        }
        _item = new DatabaseSpeedTestInfoEntity(_tmpId,_tmpDate,_tmpDownload,_tmpUpload,_tmpPing,_tmpJitter,_tmpLoss,_tmpType,_tmpMacAddress,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree);
        _result.add(_item);
      }
      // The list is returned after the finally block has released the cursor and pooled statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking query for all rows of one test type, whatever their MAC address.
   */
  @Override
  public List<DatabaseSpeedTestInfoEntity> queryByType(SpeedTestType type) {
    final String _sql = "select * from speed_test_info_table where Type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and Type = NULL matches no row, so null gives an empty list.
    // Otherwise the type is written as its name, so TR143 binds "TR143".
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __SpeedTestType_enumToString(type));
    }
    // The same suspending-transaction guard applies as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "Download");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "Upload");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ping");
      final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Jitter");
      final int _cursorIndexOfLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "Loss");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "MacAddress");
      final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveOne");
      final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveTwo");
      final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "ReserveThree");
      // Column lookups and the row loop match getAll. Only the WHERE clause differs.
      final List<DatabaseSpeedTestInfoEntity> _result = new ArrayList<DatabaseSpeedTestInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabaseSpeedTestInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final String _tmpUpload;
        if (_cursor.isNull(_cursorIndexOfUpload)) {
          _tmpUpload = null;
        } else {
          _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
        }
        final String _tmpPing;
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _tmpPing = null;
        } else {
          _tmpPing = _cursor.getString(_cursorIndexOfPing);
        }
        final String _tmpJitter;
        if (_cursor.isNull(_cursorIndexOfJitter)) {
          _tmpJitter = null;
        } else {
          _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
        }
        final String _tmpLoss;
        if (_cursor.isNull(_cursorIndexOfLoss)) {
          _tmpLoss = null;
        } else {
          _tmpLoss = _cursor.getString(_cursorIndexOfLoss);
        }
        final SpeedTestType _tmpType;
        _tmpType = __SpeedTestType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpReserveOne;
        if (_cursor.isNull(_cursorIndexOfReserveOne)) {
          _tmpReserveOne = null;
        } else {
          _tmpReserveOne = _cursor.getString(_cursorIndexOfReserveOne);
        }
        final String _tmpReserveTwo;
        if (_cursor.isNull(_cursorIndexOfReserveTwo)) {
          _tmpReserveTwo = null;
        } else {
          _tmpReserveTwo = _cursor.getString(_cursorIndexOfReserveTwo);
        }
        final String _tmpReserveThree;
        if (_cursor.isNull(_cursorIndexOfReserveThree)) {
          _tmpReserveThree = null;
        } else {
          _tmpReserveThree = _cursor.getString(_cursorIndexOfReserveThree);
        }
        // Each row is mapped and appended in the order SQLite returns it.
        _item = new DatabaseSpeedTestInfoEntity(_tmpId,_tmpDate,_tmpDownload,_tmpUpload,_tmpPing,_tmpJitter,_tmpLoss,_tmpType,_tmpMacAddress,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending update that returns how many rows changed, 0 when no row has the entity's id. The
   * entity must therefore already carry the id of a stored row, for example one returned by
   * insert.
   */
  @Override
  public Object update(final DatabaseSpeedTestInfoEntity item,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // If the update aborts on a constraint, the exception skips setTransactionSuccessful and
        // the transaction is rolled back.
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfDatabaseSpeedTestInfoEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no separate type converter classes are involved. The enum column
   * is handled by the two private converter methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
