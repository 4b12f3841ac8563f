/*
 * Implements the reserve-table data access over a Room database: insert, delete, update, a full
 * read and a lookup by reserveOne. Each method runs its work through CoroutinesRoom.execute, so
 * callers suspend on the supplied Continuation. Writes use three statement adapters built once in
 * the constructor. Each adapter pairs an SQL string with a bind method that maps entity getters to
 * numbered placeholders, and each write wraps its adapter call in a transaction. Reads acquire a
 * RoomSQLiteQuery, find column indexes by name, build DatabaseReserveEntity objects row by row,
 * and close the cursor and release the statement in finally.
 */
package com.telvetor.zyxelone.model.service.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.telvetor.zyxelone.model.data.database.DatabaseReserveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseReserveDao_Impl implements DatabaseReserveDao {
  // Database shared by every adapter and query; the write transactions begin and end on it.
  private final RoomDatabase __db;

  // Used only by insert; its statement replaces a row with the same id instead of failing.
  private final EntityInsertionAdapter<DatabaseReserveEntity> __insertionAdapterOfDatabaseReserveEntity;

  // Used only by delete; rows are matched by id alone, so the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<DatabaseReserveEntity> __deletionAdapterOfDatabaseReserveEntity;

  // Used only by update; it rewrites all six columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DatabaseReserveEntity> __updateAdapterOfDatabaseReserveEntity;

  public DatabaseReserveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseReserveEntity = new EntityInsertionAdapter<DatabaseReserveEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored without a key
        // of 0. Any other id is bound as is, and OR REPLACE lets it overwrite an existing row with
        // that id. For example, inserting id 5 when row 5 exists replaces that row.
        return "INSERT OR REPLACE INTO `reserve_table` (`id`,`reserveOne`,`reserveTwo`,`reserveThree`,`reserveFour`,`reserveFive`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseReserveEntity value) {
        // Placeholder numbers follow the column list in createQuery; changing the order of one
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string column binds NULL for a null getter, since bindString does not
        // accept null.
        if (value.getReserveOne() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReserveOne());
        }
        if (value.getReserveTwo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReserveTwo());
        }
        if (value.getReserveThree() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReserveThree());
        }
        stmt.bindLong(5, value.getReserveFour());
        // reserveFive is stored as an integer, 1 for true and 0 for false; both read methods turn
        // any nonzero value back into true.
        final int _tmp = value.getReserveFive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfDatabaseReserveEntity = new EntityDeletionOrUpdateAdapter<DatabaseReserveEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reserve_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseReserveEntity value) {
        // Only the id is bound, so an entity whose id has no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDatabaseReserveEntity = new EntityDeletionOrUpdateAdapter<DatabaseReserveEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw. Placeholder 1 sets
        // id and placeholder 7 selects the row, and both come from the same getter, so the id is
        // rewritten with its own value.
        return "UPDATE OR ABORT `reserve_table` SET `id` = ?,`reserveOne` = ?,`reserveTwo` = ?,`reserveThree` = ?,`reserveFour` = ?,`reserveFive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseReserveEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getReserveOne() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReserveOne());
        }
        if (value.getReserveTwo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReserveTwo());
        }
        if (value.getReserveThree() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReserveThree());
        }
        stmt.bindLong(5, value.getReserveFour());
        final int _tmp = value.getReserveFive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The seventh placeholder is the WHERE key, bound from the same id as the first.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseReserveEntity item,
      Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that this work runs as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally then rolls the write back.
        __db.beginTransaction();
        try {
          // The result is the rowid that SQLite reports for the inserted row.
          long _result = __insertionAdapterOfDatabaseReserveEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseReserveEntity item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows the DELETE removed; _total starts at 0, so it equals
          // that count.
          _total +=__deletionAdapterOfDatabaseReserveEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseReserveEntity item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count of rows the UPDATE changed is returned, and it is 0 when no row has the
          // entity's id.
          _total +=__updateAdapterOfDatabaseReserveEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<DatabaseReserveEntity>> continuation) {
    final String _sql = "select * from reserve_table";
    // The second argument is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom so that cancelling the caller can stop the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,new Callable<List<DatabaseReserveEntity>>() {
      @Override
      public List<DatabaseReserveEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if a
          // column is missing rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveOne");
          final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveTwo");
          final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveThree");
          final int _cursorIndexOfReserveFour = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFour");
          final int _cursorIndexOfReserveFive = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFive");
          // The list is sized to the row count; an empty table gives an empty list, not null.
          final List<DatabaseReserveEntity> _result = new ArrayList<DatabaseReserveEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseReserveEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpReserveOne;
            // Each nullable string column checks isNull first, so a stored NULL stays null in the
            // entity.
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
            final int _tmpReserveFour;
            _tmpReserveFour = _cursor.getInt(_cursorIndexOfReserveFour);
            final boolean _tmpReserveFive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReserveFive);
            // This follows the 1/0 encoding of the adapters: 0 becomes false, and any other value
            // becomes true.
            _tmpReserveFive = _tmp != 0;
            _item = new DatabaseReserveEntity(_tmpId,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree,_tmpReserveFour,_tmpReserveFive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even on failure; release hands the
          // query back to its pool, so _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByReserveOne(final String reserveOne,
      Continuation<? super DatabaseReserveEntity> continuation) {
    // The argument must equal the stored value exactly. With no ORDER BY, which matching row
    // LIMIT 1 returns is not fixed.
    final String _sql = "select * from reserve_table where reserveOne = ? LIMIT 1";
    // One argument is declared, for the single placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes = evaluate to NULL, so no row matches and the result is null.
    if (reserveOne == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reserveOne);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,new Callable<DatabaseReserveEntity>() {
      @Override
      public DatabaseReserveEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReserveOne = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveOne");
          final int _cursorIndexOfReserveTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveTwo");
          final int _cursorIndexOfReserveThree = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveThree");
          final int _cursorIndexOfReserveFour = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFour");
          final int _cursorIndexOfReserveFive = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveFive");
          final DatabaseReserveEntity _result;
          // Only the first row is read; with no matching row the method yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final int _tmpReserveFour;
            _tmpReserveFour = _cursor.getInt(_cursorIndexOfReserveFour);
            final boolean _tmpReserveFive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReserveFive);
            _tmpReserveFive = _tmp != 0;
            _result = new DatabaseReserveEntity(_tmpId,_tmpReserveOne,_tmpReserveTwo,_tmpReserveThree,_tmpReserveFour,_tmpReserveFive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, inside the callable, so it stays bound until the query
          // has run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, because every column maps directly to an int, String or boolean without
  // a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
