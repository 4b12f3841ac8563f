/*
 * Stores DatabaseDeviceInfoEntity rows. The constructor builds three statement adapters once, and
 * each one writes an entity by binding its fields in column order. The private read method maps a
 * cursor row back to an entity. Every read goes through queryList: getAll and queryByMac reach it
 * through the suspending queryListAsync, and queryByID calls it directly. Inserts, updates and
 * deletes each run in their own transaction on Room's write path. Null string fields are stored as
 * SQL NULL and read back as null, and autoLogin is stored as 1 or 0.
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

import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for `device_info_table`, the saved routers and their logins. Suspending methods run
 * through CoroutinesRoom; queryByID blocks the calling thread.
 */
@SuppressWarnings("unchecked")
public final class DatabaseDeviceInfoDao_Impl implements DatabaseDeviceInfoDao {
  /**
   * Every adapter, query and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insert; bind fills the nine placeholders in the column order that createQuery
   * lists.
   */
  private final EntityInsertionAdapter<DatabaseDeviceInfoEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseDeviceInfoEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseDeviceInfoEntity> __updateAdapter;

  public DatabaseDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<DatabaseDeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. OR REPLACE
        // overwrites an existing row with the same id instead of failing. Example: an entity with
        // id 0 adds a new row, and one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `device_info_table` (`id`,`username`,`password`,`wifiSSID`,`wifiPWD`,`model`,`mac`,`other`,`autoLogin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseDeviceInfoEntity value) {
        // Placeholder 1 is `id`, and each later placeholder matches the column in the same place
        // in the query.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first, so a null field is stored as SQL NULL rather than
        // passed to bindString.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getWifiSSID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWifiSSID());
        }
        if (value.getWifiPWD() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWifiPWD());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        if (value.getOther() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOther());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; read turns any
        // nonzero value back into true.
        final int _tmp9 = value.getAutoLogin() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
      }
    };
    // Binds only the id, so the entity's other fields have no effect on which row is deleted.
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseDeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_info_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseDeviceInfoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseDeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Both id placeholders receive the entity's own id, so the row keeps its key; OR REPLACE
        // only matters if the new values clash with a constraint.
        return "UPDATE OR REPLACE `device_info_table` SET `id` = ?,`username` = ?,`password` = ?,`wifiSSID` = ?,`wifiPWD` = ?,`model` = ?,`mac` = ?,`other` = ?,`autoLogin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseDeviceInfoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getWifiSSID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWifiSSID());
        }
        if (value.getWifiPWD() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWifiPWD());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        if (value.getOther() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOther());
        }
        final int _tmp9 = value.getAutoLogin() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        // Placeholder 10 is the WHERE id, the same value as placeholder 1, so the statement
        // changes only the row whose id the entity carries.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * This DAO needs no type converters, because every column is text, an integer, or the 0/1 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Finds each column by name and throws if one is missing, so it works with any SELECT that
   * returns all nine columns, in any order.
   */
  private static DatabaseDeviceInfoEntity read(Cursor _cursor) {
      final long _tmpId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
      final int _indexUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final String _tmpUsername = _cursor.isNull(_indexUsername) ? null : _cursor.getString(_indexUsername);
      final int _indexPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final String _tmpPassword = _cursor.isNull(_indexPassword) ? null : _cursor.getString(_indexPassword);
      final int _indexWifiSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSSID");
      final String _tmpWifiSSID = _cursor.isNull(_indexWifiSSID) ? null : _cursor.getString(_indexWifiSSID);
      final int _indexWifiPWD = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPWD");
      final String _tmpWifiPWD = _cursor.isNull(_indexWifiPWD) ? null : _cursor.getString(_indexWifiPWD);
      final int _indexModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final String _tmpModel = _cursor.isNull(_indexModel) ? null : _cursor.getString(_indexModel);
      final int _indexMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final String _tmpMac = _cursor.isNull(_indexMac) ? null : _cursor.getString(_indexMac);
      final int _indexOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final String _tmpOther = _cursor.isNull(_indexOther) ? null : _cursor.getString(_indexOther);
      final boolean _tmpAutoLogin = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "autoLogin")) != 0;
      return new DatabaseDeviceInfoEntity(_tmpId,_tmpUsername,_tmpPassword,_tmpWifiSSID,_tmpWifiPWD,_tmpModel,_tmpMac,_tmpOther,_tmpAutoLogin);
  }

  /** Runs a read query with its arguments bound as parameters and maps every row. */
  private List<DatabaseDeviceInfoEntity> queryList(String _sql, String... _args) {
    // The statement comes from RoomSQLiteQuery's shared pool, sized to the number of arguments so
    // that each ? in _sql has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      // Every argument is bound as text, starting at index 1. The id text in queryByID is compared
      // with the integer key through SQLite's column affinity.
      _statement.bindString(_i + 1, _args[_i]);
    }
    // false opens no transaction for this read, and null passes no cancellation signal at this
    // level.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count, so adding rows never has to grow the list.
      final List<DatabaseDeviceInfoEntity> _result = new ArrayList<DatabaseDeviceInfoEntity>(_cursor.getCount());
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
   * Runs queryList on Room's query context and suspends the caller until it returns. The signal
   * lets Room stop the query if the coroutine is cancelled.
   */
  private Object queryListAsync(final String _sql, Continuation<? super List<DatabaseDeviceInfoEntity>> $completion, final String... _args) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DatabaseDeviceInfoEntity>>() {
      @Override
      public List<DatabaseDeviceInfoEntity> call() {
        return queryList(_sql, _args);
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<DatabaseDeviceInfoEntity>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite reads them.
    return queryListAsync("SELECT * FROM device_info_table", $completion);
  }

  /** Returns the row id of the new row; an entity with id 0 gets a key from the table. */
  @Override
  public Object insert(final DatabaseDeviceInfoEntity item, Continuation<? super Long> $completion) {
    // true sends the callable to Room's transaction context, so the insert does not overlap
    // another write through this DAO.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // endTransaction in finally commits only when setTransactionSuccessful was reached; if the
        // insert throws, the transaction is rolled back.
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
  public Object update(final DatabaseDeviceInfoEntity item, Continuation<? super Integer> $completion) {
    // update and delete share write; only the adapter, and so the SQL, differs.
    return write(__updateAdapter, item, $completion);
  }

  /** Deletes by id alone; returns the number of rows removed. */
  @Override
  public Object delete(final DatabaseDeviceInfoEntity item, Continuation<? super Integer> $completion) {
    return write(__deletionAdapter, item, $completion);
  }

  private Object write(final EntityDeletionOrUpdateAdapter<DatabaseDeviceInfoEntity> adapter, final DatabaseDeviceInfoEntity item,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the statement, and returns how many rows it touched: 1
          // when the id exists, 0 when it does not.
          final int _total = adapter.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCount(Continuation<? super Integer> $completion) {
    // The statement is acquired here but released inside the callable, after the query has run on
    // Room's thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM device_info_table", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) without GROUP BY returns exactly one row, so the 0 is only a fallback for a
          // cursor with no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Every row with this MAC; an empty list when there is none. */
  @Override
  public Object queryByMac(String mac, Continuation<? super List<DatabaseDeviceInfoEntity>> $completion) {
    // The MAC is compared as exact text, so a value written with different letter case or
    // separators does not match.
    return queryListAsync("SELECT * FROM device_info_table WHERE mac = ?", $completion, mac);
  }

  /** Blocking lookup on the calling thread; null when no row has this id. */
  @Override
  public DatabaseDeviceInfoEntity queryByID(long id) {
    // With LIMIT 1 the list holds zero or one entity, and the id is bound as text like every
    // queryList argument.
    final List<DatabaseDeviceInfoEntity> _rows = queryList("SELECT * FROM device_info_table WHERE id = ? LIMIT 1", String.valueOf(id));
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
