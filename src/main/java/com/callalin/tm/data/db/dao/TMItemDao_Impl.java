/*
 * Reads and writes tm_item rows through Room for Kotlin coroutine callers, mapping the ten text
 * columns of each row to TMItemEntity and back by position. The constructor builds the statements
 * once: an upsertion adapter that pairs a plain INSERT with an UPDATE, a delete keyed on id, a
 * separate UPDATE OR ABORT, and a shared DELETE for the whole table. Write methods wrap their
 * statement in beginTransaction and endTransaction, so a failure leaves the table unchanged.
 * One-shot reads bind their arguments before scheduling, map rows in the callable and release the
 * pooled query in finally, while observeAll returns a Flow that runs its query again whenever
 * tm_item changes.
 */
package com.callalin.tm.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.db.entity.TMItemEntity;
import com.callalin.tm.data.model.TmItemColorRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the tm_item table (profile items of the TM_PROFILE data table).
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TMItemDao_Impl implements TMItemDao {
  // Database that all adapters, queries and transactions in this class use; every method goes
  // through it.
  private final RoomDatabase __db;

  // Used by upsert and upsertAll: for each entity it tries the insert statement first and, when
  // that fails on an existing key, runs the paired update instead.
  private final EntityUpsertionAdapter<TMItemEntity> __upsertionAdapterOfTMItemEntity;

  // Deletes one row matched on id; only the id is bound, so the other fields of the passed entity
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<TMItemEntity> __deletionAdapterOfTMItemEntity;

  // Used by update; it is separate from the update half of the upsertion adapter and differs only
  // in stating OR ABORT, which is already SQLite's default conflict handling.
  private final EntityDeletionOrUpdateAdapter<TMItemEntity> __updateAdapterOfTMItemEntity;

  // Table-wide DELETE shared between calls; each use must be bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TMItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert half of the upsert: binds the ten columns at positions 1 to 10, in the same order as
    // the column list of the INSERT below.
    this.__upsertionAdapterOfTMItemEntity = new EntityUpsertionAdapter<TMItemEntity>(new EntityInsertionAdapter<TMItemEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMItemEntity entity) {
        // Each absent field is written as SQL NULL, since bindString takes non-null text; the same
        // pattern repeats for every column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNumber());
        }
        if (entity.getRewardType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRewardType());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFormat());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT aborts on a duplicate id with a constraint error, and that error is what
        // makes the upsertion adapter switch to the update.
        return "INSERT INTO `tm_item` (`id`,`type`,`name`,`number`,`rewardtype`,`desc`,`format`,`url`,`color`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<TMItemEntity>(__db) {
      // Update half of the upsert: binds the same ten values at 1 to 10 for SET, then the id again
      // at 11 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNumber());
        }
        if (entity.getRewardType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRewardType());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFormat());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        // Position 11 is the WHERE id; since position 1 also writes the id back, the key is set to
        // itself and the row stays in place. For example, an entity with id "a7" rewrites only the
        // row whose id is "a7".
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // There is no OR clause, so SQLite's default ABORT applies if the new values break a
        // constraint.
        return "UPDATE `tm_item` SET `id` = ?,`type` = ?,`name` = ?,`number` = ?,`rewardtype` = ?,`desc` = ?,`format` = ?,`url` = ?,`color` = ?,`category` = ? WHERE `id` = ?";
      }
    });
    // Backs delete; handle counts the rows removed, but delete does not pass that count on.
    this.__deletionAdapterOfTMItemEntity = new EntityDeletionOrUpdateAdapter<TMItemEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMItemEntity entity) {
        // A null id binds NULL, and id = NULL never matches, so deleting an entity without an id
        // removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tm_item` WHERE `id` = ?";
      }
    };
    // Backs update; its values are bound exactly like the update half of the upsert, so both write
    // the same ten columns.
    this.__updateAdapterOfTMItemEntity = new EntityDeletionOrUpdateAdapter<TMItemEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNumber());
        }
        if (entity.getRewardType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRewardType());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFormat());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        // The id is bound a second time, at 11, for the WHERE clause, so this statement cannot
        // change the id of an existing row: the new id would also be the one searched for.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tm_item` SET `id` = ?,`type` = ?,`name` = ?,`number` = ?,`rewardtype` = ?,`desc` = ?,`format` = ?,`url` = ?,`color` = ?,`category` = ? WHERE `id` = ?";
      }
    };
    // Removes every row in one statement, with no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tm_item";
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
  public Object upsert(final TMItemEntity item, final Continuation<? super Long> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The second argument to execute is true, so Room runs this callable on its transaction
        // dispatcher; the explicit transaction here then covers the insert-or-update as one unit.
        __db.beginTransaction();
        try {
          // Any exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
          // back and the exception reaches the caller.
          final Long _result = __upsertionAdapterOfTMItemEntity.upsertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<TMItemEntity> items, final Continuation<? super List<Long>> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All items share one transaction, so if any item throws, the rows written for earlier
          // items are rolled back too; the returned list has one entry per input item, in input
          // order.
          final List<Long> _result = __upsertionAdapterOfTMItemEntity.upsertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TMItemEntity tm_item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE bound from this entity's id only; a missing row is not an error.
          __deletionAdapterOfTMItemEntity.handle(tm_item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TMItemEntity tm_item, final Continuation<? super Unit> $completion) {
    // Rows are matched by the primary key; no match changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs UPDATE OR ABORT; a constraint violation throws and the transaction is rolled
          // back.
          __updateAdapterOfTMItemEntity.handle(tm_item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns at once without querying; the first query runs only when the Flow is collected.
  @Override
  public Flow<List<TMItemEntity>> observeAll() {
    final String _sql = "SELECT * FROM tm_item";
    // Acquired once for the lifetime of the Flow, not once per query, because the callable below
    // runs again on every change to tm_item.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the query again whenever a write touches the tm_item table named here and emits a
    // fresh list each time; writes to other tables do not trigger it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tm_item"}, new Callable<List<TMItemEntity>>() {
      @Override
      @NonNull
      public List<TMItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on every run; if one of these columns is missing,
          // getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardtype");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Sized from the cursor's row count; rows keep SQLite's order, since there is no ORDER
          // BY.
          final List<TMItemEntity> _result = new ArrayList<TMItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMItemEntity _item;
            final String _tmpId;
            // Every column, the id included, is read as nullable text, and a NULL becomes a null
            // field on the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRewardType;
            if (_cursor.isNull(_cursorIndexOfRewardType)) {
              _tmpRewardType = null;
            } else {
              _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            // The ten values are passed in column order; since all are String, a reordered
            // argument would still compile but fill the wrong field.
            _item = new TMItemEntity(_tmpId,_tmpType,_tmpName,_tmpNumber,_tmpRewardType,_tmpDesc,_tmpFormat,_tmpUrl,_tmpColor,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query has to stay alive for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when the callable object is garbage-collected, so it
      // stays available while the Flow can still run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the whole table, unlike observeAll: the query is released after a single run.
  @Override
  public Object getAll(final Continuation<? super List<TMItemEntity>> $completion) {
    final String _sql = "SELECT * FROM tm_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMItemEntity>>() {
      @Override
      @NonNull
      public List<TMItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardtype");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<TMItemEntity> _result = new ArrayList<TMItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMItemEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRewardType;
            if (_cursor.isNull(_cursorIndexOfRewardType)) {
              _tmpRewardType = null;
            } else {
              _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new TMItemEntity(_tmpId,_tmpType,_tmpName,_tmpNumber,_tmpRewardType,_tmpDesc,_tmpFormat,_tmpUrl,_tmpColor,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this callable runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object select(final String id, final Continuation<? super TMItemEntity> $completion) {
    // Lookup by primary key; LIMIT 1 stops after the first match.
    final String _sql = "SELECT * FROM tm_item WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TMItemEntity>() {
      @Override
      @Nullable
      public TMItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardtype");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final TMItemEntity _result;
          // moveToFirst is false on an empty result, which takes the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRewardType;
            if (_cursor.isNull(_cursorIndexOfRewardType)) {
              _tmpRewardType = null;
            } else {
              _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result = new TMItemEntity(_tmpId,_tmpType,_tmpName,_tmpNumber,_tmpRewardType,_tmpDesc,_tmpFormat,_tmpUrl,_tmpColor,_tmpCategory);
          } else {
            // No row with that id gives null, not an exception.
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

  @Override
  public Object getByIds(final List<String> ids, final Continuation<? super List<TMItemEntity>> $completion) {
    // The IN list is built at call time because the number of placeholders depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tm_item WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id: three ids give IN (?,?,?), and the arguments are then
    // bound at positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN-list placeholders are the only arguments, so the count equals ids.size().
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order; _argIndex advances for every id, null ones included, so
    // positions stay aligned with the placeholders.
    for (String _item : ids) {
      // A null id binds NULL, which id IN (...) never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMItemEntity>>() {
      @Override
      @NonNull
      public List<TMItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardtype");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // A matching row appears once even if its id is repeated in the input, and rows come in
          // SQLite's order, not the order of ids.
          final List<TMItemEntity> _result = new ArrayList<TMItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMItemEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpRewardType;
            if (_cursor.isNull(_cursorIndexOfRewardType)) {
              _tmpRewardType = null;
            } else {
              _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new TMItemEntity(_tmpId,_tmpType,_tmpName,_tmpNumber,_tmpRewardType,_tmpDesc,_tmpFormat,_tmpUrl,_tmpColor,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getColorsByIds(final List<String> ids, final Continuation<? super List<TmItemColorRow>> $completion) {
    // Only id and color are read; ids without a row are absent from the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Because the select list is narrowed, the index lookups below can find only id and color;
    // looking up any other column there would throw.
    _stringBuilder.append("SELECT id, color FROM tm_item WHERE id IN (");
    final int _inputSize = ids.size();
    // Uses the same placeholder scheme as getByIds: n ids give n comma-separated ? marks.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound on the caller's thread before the query is scheduled, in list order
    // starting at 1.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TmItemColorRow>>() {
      @Override
      @NonNull
      public List<TmItemColorRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final List<TmItemColorRow> _result = new ArrayList<TmItemColorRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TmItemColorRow _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            // Built from id then color; a NULL color in the table comes through as null.
            _item = new TmItemColorRow(_tmpId,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears the table; because tm_item changes, collectors of observeAll then receive an empty
  // list.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is discarded; deleting from an empty table is not an
            // error.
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
}
