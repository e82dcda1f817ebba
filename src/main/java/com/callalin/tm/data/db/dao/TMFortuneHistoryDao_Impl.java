/*
 * Runs the fortune_history statements on a Room database and returns each result through a Kotlin
 * coroutine continuation. The constructor builds two reusable statements, an insert adapter and a
 * shared table-wide delete, which insert and deleteAll reuse for the life of the object. Writes
 * open their own transaction, so a thrown exception ends it without marking it successful and
 * nothing is kept. Reads bind their arguments on the caller's thread, map cursor rows to
 * FortuneHistoryEntity inside the callable and release the pooled query in a finally block.
 */
package com.callalin.tm.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.model.FortuneHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the fortune_history table. An id of 0 is inserted as NULL, so SQLite assigns the key.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TMFortuneHistoryDao_Impl implements TMFortuneHistoryDao {
  // Database that every statement and transaction in this class runs against; all methods share
  // it.
  private final RoomDatabase __db;

  // Prepared insert reused by every insert call; its SQL is INSERT OR ABORT, so a row whose key
  // already exists makes the insert fail rather than replace the row.
  private final EntityInsertionAdapter<FortuneHistoryEntity> __insertionAdapterOfFortuneHistoryEntityReplace;

  // Single DELETE statement shared across calls; each use must acquire and release it, as
  // deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TMFortuneHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFortuneHistoryEntityReplace = new EntityInsertionAdapter<FortuneHistoryEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FortuneHistoryEntity entity) {
        // The id is bound as a plain long, never NULL; a non-zero id such as 5 is stored as 5, and
        // the insert aborts with a constraint error if a row with id 5 already exists.
        statement.bindLong(1, entity.getId());
        // Null fields are written as SQL NULL rather than passed to bindString.
        if (entity.getFortuneId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFortuneId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `fortune_history` (`id`,`fortuneId`,`date`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM fortune_history";
        return _query;
      }
    };
  }

  // Converters are created here rather than taken from the database, so none is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FortuneHistoryEntity history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFortuneHistoryEntityReplace.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<FortuneHistoryEntity>> $completion) {
    final String _sql = "SELECT * FROM fortune_history";
    // The query takes no arguments, so the pooled query is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FortuneHistoryEntity>>() {
      @Override
      @NonNull
      public List<FortuneHistoryEntity> call() throws Exception {
        // Column indexes are looked up once before the loop; a missing column throws instead of
        // reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFortuneId = CursorUtil.getColumnIndexOrThrow(_cursor, "fortuneId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Rows come back in whatever order SQLite yields them, since the query has no ORDER BY;
          // an empty table gives an empty list, not null.
          final List<FortuneHistoryEntity> _result = new ArrayList<FortuneHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FortuneHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFortuneId;
            if (_cursor.isNull(_cursorIndexOfFortuneId)) {
              _tmpFortuneId = null;
            } else {
              _tmpFortuneId = _cursor.getString(_cursorIndexOfFortuneId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new FortuneHistoryEntity(_tmpId,_tmpFortuneId,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to Room's pool even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFortuneByDate(final String date, final Continuation<? super FortuneHistoryEntity> $completion) {
    // LIMIT 1 with no ORDER BY: if several rows share a date, which one is returned is not fixed.
    final String _sql = "SELECT * FROM fortune_history WHERE date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and date = NULL is never true in SQL, so the call then yields null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FortuneHistoryEntity>() {
      @Override
      @Nullable
      public FortuneHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFortuneId = CursorUtil.getColumnIndexOrThrow(_cursor, "fortuneId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final FortuneHistoryEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFortuneId;
            if (_cursor.isNull(_cursorIndexOfFortuneId)) {
              _tmpFortuneId = null;
            } else {
              _tmpFortuneId = _cursor.getString(_cursorIndexOfFortuneId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result = new FortuneHistoryEntity(_tmpId,_tmpFortuneId,_tmpDate);
          } else {
            // No matching row yields null rather than an exception.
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
}
