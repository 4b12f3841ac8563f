/*
 * Stores DatabasePairedExtenderInfoEntity rows, laid out the same way as the device-info DAO.
 * Three adapters built in the constructor write an entity's id, mac and other fields by position,
 * and read maps a row back. getAll loads rows through queryListAsync and queryList. Insert, update
 * and delete each run as a single transaction on Room's write path and return the new row id or
 * the count of rows touched. Null strings are stored as SQL NULL.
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

import com.telvetor.zyxelone.model.data.database.DatabasePairedExtenderInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for `paired_extender_info_table`, the extenders paired from this phone.
 */
@SuppressWarnings("unchecked")
public final class DatabasePairedExtenderInfoDao_Impl implements DatabasePairedExtenderInfoDao {
  /**
   * The database that every adapter, query and transaction here is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabasePairedExtenderInfoEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabasePairedExtenderInfoEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabasePairedExtenderInfoEntity> __updateAdapter;

  public DatabasePairedExtenderInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<DatabasePairedExtenderInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes id 0 insert as NULL, so SQLite picks the next key. An existing id is
        // overwritten through OR REPLACE, so inserting id 3 twice leaves one row 3 holding the
        // second values.
        return "INSERT OR REPLACE INTO `paired_extender_info_table` (`id`,`mac`,`other`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabasePairedExtenderInfoEntity value) {
        // Positions follow the column list: 1 id, 2 mac, 3 other.
        stmt.bindLong(1, value.getId());
        // Null strings are checked first so they are bound as SQL NULL rather than passed to
        // bindString.
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getOther() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOther());
        }
      }
    };
    // Only the id is bound, so deleting matches the row by key alone.
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabasePairedExtenderInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `paired_extender_info_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabasePairedExtenderInfoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<DatabasePairedExtenderInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Both id placeholders receive the entity's id, so an update never moves a row to another
        // key.
        return "UPDATE OR REPLACE `paired_extender_info_table` SET `id` = ?,`mac` = ?,`other` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabasePairedExtenderInfoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getOther() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOther());
        }
        // Placeholder 4 is the WHERE id; an entity whose id has no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  /**
   * This DAO needs no type converters; every column is text or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Columns are found by name and a missing one throws, so any SELECT that returns id, mac and
   * other works, in any column order.
   */
  private static DatabasePairedExtenderInfoEntity read(Cursor _cursor) {
      final long _tmpId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
      final int _indexMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final String _tmpMac = _cursor.isNull(_indexMac) ? null : _cursor.getString(_indexMac);
      final int _indexOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final String _tmpOther = _cursor.isNull(_indexOther) ? null : _cursor.getString(_indexOther);
      return new DatabasePairedExtenderInfoEntity(_tmpId,_tmpMac,_tmpOther);
  }

  /** Runs a read query with its arguments bound as parameters and maps every row. */
  private List<DatabasePairedExtenderInfoEntity> queryList(String _sql, String... _args) {
    // The statement comes from RoomSQLiteQuery's shared pool with one slot for each argument, and
    // every argument is bound as text from index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      _statement.bindString(_i + 1, _args[_i]);
    }
    // false opens no transaction for this read, and null passes no cancellation signal here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DatabasePairedExtenderInfoEntity> _result = new ArrayList<DatabasePairedExtenderInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspends the caller while queryList runs on Room's query context; the signal lets a cancelled
   * coroutine stop the query.
   */
  private Object queryListAsync(final String _sql, Continuation<? super List<DatabasePairedExtenderInfoEntity>> $completion, final String... _args) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DatabasePairedExtenderInfoEntity>>() {
      @Override
      public List<DatabasePairedExtenderInfoEntity> call() {
        return queryList(_sql, _args);
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<DatabasePairedExtenderInfoEntity>> $completion) {
    // There is no ORDER BY, so rows come back in SQLite's own order.
    return queryListAsync("SELECT * FROM paired_extender_info_table", $completion);
  }

  /** Returns the row id of the new row; an entity with id 0 gets a key from the table. */
  @Override
  public Object insert(final DatabasePairedExtenderInfoEntity item, Continuation<? super Long> $completion) {
    // true runs the callable in Room's transaction context, keeping it apart from other writes
    // through this DAO.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapter.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /** Returns the number of rows changed: 0 when no row has the entity's id. */
  @Override
  public Object update(final DatabasePairedExtenderInfoEntity item, Continuation<? super Integer> $completion) {
    // update and delete share write and differ only in the adapter, and so in the SQL they run.
    return write(__updateAdapter, item, $completion);
  }

  /** Deletes by id alone; returns the number of rows removed. */
  @Override
  public Object delete(final DatabasePairedExtenderInfoEntity item, Continuation<? super Integer> $completion) {
    return write(__deletionAdapter, item, $completion);
  }

  private Object write(final EntityDeletionOrUpdateAdapter<DatabasePairedExtenderInfoEntity> adapter, final DatabasePairedExtenderInfoEntity item,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the statement, and returns the affected row count, 0 or
          // 1 when matching by key.
          final int _total = adapter.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
