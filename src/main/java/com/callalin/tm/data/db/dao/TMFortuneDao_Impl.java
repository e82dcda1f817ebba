/*
 * Runs every tm_fortune query behind TMFortuneDao through Room. The constructor builds the write
 * machinery once: an upsertion adapter pairing a plain INSERT with an UPDATE fallback, a delete
 * adapter, an UPDATE OR ABORT adapter and a shared unconditional DELETE. Each write goes through
 * CoroutinesRoom.execute with a transaction opened inside its Callable, so an exception rolls it
 * back. Reads acquire a pooled RoomSQLiteQuery, bind arguments from 1, map cursor rows into
 * TMFortuneEntity column by column and release the query; observeAll instead keeps its query for a
 * Flow that re-runs on table changes.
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

import com.callalin.tm.data.model.TMFortuneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the tm_fortune table (fortune texts of the TM_FORTUNE data table).
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TMFortuneDao_Impl implements TMFortuneDao {
  // Every adapter and statement below is bound to this database, and every transaction in the
  // methods is opened on it.
  private final RoomDatabase __db;

  // upsert and upsertAll go through this adapter. It runs the INSERT first and, when that fails on
  // an existing primary key, runs the UPDATE for the same entity, so one call covers both new and
  // known ids.
  private final EntityUpsertionAdapter<TMFortuneEntity> __upsertionAdapterOfTMFortuneEntity;

  // Only delete uses this, and it reads nothing from the entity but the id.
  private final EntityDeletionOrUpdateAdapter<TMFortuneEntity> __deletionAdapterOfTMFortuneEntity;

  // Used only by update; it differs from the upsert fallback in its OR ABORT conflict clause.
  private final EntityDeletionOrUpdateAdapter<TMFortuneEntity> __updateAdapterOfTMFortuneEntity;

  // One compiled statement reused across deleteAll calls; acquire lends it out and release takes
  // it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TMFortuneDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfTMFortuneEntity = new EntityUpsertionAdapter<TMFortuneEntity>(new EntityInsertionAdapter<TMFortuneEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMFortuneEntity entity) {
        // Parameters follow createQuery's column list, 1 to 6: id, desc_cnb, desc_jp, desc_ko,
        // desc_cng, desc_en. Each getter is checked for null first, because bindString does not
        // accept null; a null value is written as SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDesc_cnb() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDesc_cnb());
        }
        if (entity.getDesc_jp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc_jp());
        }
        if (entity.getDesc_ko() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc_ko());
        }
        if (entity.getDesc_cng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc_cng());
        }
        if (entity.getDesc_en() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc_en());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, an id that already exists makes this INSERT fail with a
        // constraint error, and that failure sends the upsertion adapter to the UPDATE below.
        return "INSERT INTO `tm_fortune` (`id`,`desc_cnb`,`desc_jp`,`desc_ko`,`desc_cng`,`desc_en`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<TMFortuneEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMFortuneEntity entity) {
        // The fallback binds the same six values as the insert, in the same order, then the id
        // once more as parameter 7.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDesc_cnb() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDesc_cnb());
        }
        if (entity.getDesc_jp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc_jp());
        }
        if (entity.getDesc_ko() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc_ko());
        }
        if (entity.getDesc_cng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc_cng());
        }
        if (entity.getDesc_en() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc_en());
        }
        // Parameter 7 feeds the WHERE clause. It comes from the same entity as parameter 1, so the
        // update never moves a row to another id; it rewrites the five text columns of the row
        // with that id.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `tm_fortune` SET `id` = ?,`desc_cnb` = ?,`desc_jp` = ?,`desc_ko` = ?,`desc_cng` = ?,`desc_en` = ? WHERE `id` = ?";
      }
    });
    this.__deletionAdapterOfTMFortuneEntity = new EntityDeletionOrUpdateAdapter<TMFortuneEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMFortuneEntity entity) {
        // A null id binds NULL, and because id = NULL is never true in SQL, such a delete removes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the id column, so a call removes only the row or rows with that id.
        return "DELETE FROM `tm_fortune` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTMFortuneEntity = new EntityDeletionOrUpdateAdapter<TMFortuneEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TMFortuneEntity entity) {
        // Same seven bindings as the upsert fallback: six values, then the id again for the WHERE
        // clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDesc_cnb() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDesc_cnb());
        }
        if (entity.getDesc_jp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc_jp());
        }
        if (entity.getDesc_ko() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc_ko());
        }
        if (entity.getDesc_cng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc_cng());
        }
        if (entity.getDesc_en() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc_en());
        }
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes just this statement and throws on a constraint failure. The exception
        // then leaves update's transaction unmarked, so the transaction rolls back.
        return "UPDATE OR ABORT `tm_fortune` SET `id` = ?,`desc_cnb` = ?,`desc_jp` = ?,`desc_ko` = ?,`desc_cng` = ?,`desc_en` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row goes; fortune_history rows that name a fortune id are not
        // touched here.
        final String _query = "DELETE FROM tm_fortune";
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
  public Object upsert(final TMFortuneEntity item, final Continuation<? super Long> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Opening the transaction inside the Callable keeps the insert and any update fallback
        // together, so both commit or neither does.
        __db.beginTransaction();
        try {
          // For a fresh insert, this is the new row's id.
          final Long _result = __upsertionAdapterOfTMFortuneEntity.upsertAndReturnId(item);
          // Reached only if the adapter returns normally. An exception skips it, and
          // endTransaction in the finally block then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<TMFortuneEntity> items, final Continuation<? super List<Long>> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All items share one transaction. A failure on any item, say the third of five, also
          // undoes the first two, and the exception reaches the caller.
          final List<Long> _result = __upsertionAdapterOfTMFortuneEntity.upsertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closes the transaction on every path and commits only if it was marked successful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TMFortuneEntity tm_item, final Continuation<? super Unit> $completion) {
    // true runs the Callable on Room's transaction dispatcher; the Callable still opens its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes by the entity's id. When no row has that id, nothing is deleted and no
          // error is raised.
          __deletionAdapterOfTMFortuneEntity.handle(tm_item);
          __db.setTransactionSuccessful();
          // The suspend caller receives Unit.INSTANCE because the Kotlin interface returns Unit.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TMFortuneEntity tm_item, final Continuation<? super Unit> $completion) {
    // Rows are matched by the primary key; no match changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR ABORT statement; a conflict throws here and the transaction
          // rolls back.
          __updateAdapterOfTMFortuneEntity.handle(tm_item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TMFortuneEntity>> observeAll() {
    final String _sql = "SELECT * FROM tm_fortune";
    // Acquired once for the whole life of the Flow and not released after each run, because every
    // table change runs the same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs call() again and emits a new list each time tm_fortune changes; false means
    // each query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tm_fortune"}, new Callable<List<TMFortuneEntity>>() {
      @Override
      @NonNull
      public List<TMFortuneEntity> call() throws Exception {
        // No cancellation signal is passed, so cancelling does not cut short a query already
        // running here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of SELECT * does not
          // matter; a missing column throws rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescCnb = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cnb");
          final int _cursorIndexOfDescJp = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_jp");
          final int _cursorIndexOfDescKo = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ko");
          final int _cursorIndexOfDescCng = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cng");
          final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_en");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<TMFortuneEntity> _result = new ArrayList<TMFortuneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMFortuneEntity _item;
            final String _tmpId;
            // Every column may be NULL, so each is read only after isNull. A row with a NULL id
            // still becomes an entity, with a null id.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescCnb;
            if (_cursor.isNull(_cursorIndexOfDescCnb)) {
              _tmpDescCnb = null;
            } else {
              _tmpDescCnb = _cursor.getString(_cursorIndexOfDescCnb);
            }
            final String _tmpDescJp;
            if (_cursor.isNull(_cursorIndexOfDescJp)) {
              _tmpDescJp = null;
            } else {
              _tmpDescJp = _cursor.getString(_cursorIndexOfDescJp);
            }
            final String _tmpDescKo;
            if (_cursor.isNull(_cursorIndexOfDescKo)) {
              _tmpDescKo = null;
            } else {
              _tmpDescKo = _cursor.getString(_cursorIndexOfDescKo);
            }
            final String _tmpDescCng;
            if (_cursor.isNull(_cursorIndexOfDescCng)) {
              _tmpDescCng = null;
            } else {
              _tmpDescCng = _cursor.getString(_cursorIndexOfDescCng);
            }
            final String _tmpDescEn;
            if (_cursor.isNull(_cursorIndexOfDescEn)) {
              _tmpDescEn = null;
            } else {
              _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
            }
            // Arguments go in column order: id, desc_cnb, desc_jp, desc_ko, desc_cng, desc_en.
            _item = new TMFortuneEntity(_tmpId,_tmpDescCnb,_tmpDescJp,_tmpDescKo,_tmpDescCng,_tmpDescEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must outlive it for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this Callable is garbage-collected, that is,
        // after the Flow and its collectors are gone.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<TMFortuneEntity>> $completion) {
    final String _sql = "SELECT * FROM tm_fortune";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the query to the coroutine, so cancelling the caller cancels the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read, unlike observeAll; false means no transaction is opened for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMFortuneEntity>>() {
      @Override
      @NonNull
      public List<TMFortuneEntity> call() throws Exception {
        // Same column mapping as observeAll, but the statement is released in this call's finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescCnb = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cnb");
          final int _cursorIndexOfDescJp = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_jp");
          final int _cursorIndexOfDescKo = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ko");
          final int _cursorIndexOfDescCng = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cng");
          final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_en");
          final List<TMFortuneEntity> _result = new ArrayList<TMFortuneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMFortuneEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescCnb;
            if (_cursor.isNull(_cursorIndexOfDescCnb)) {
              _tmpDescCnb = null;
            } else {
              _tmpDescCnb = _cursor.getString(_cursorIndexOfDescCnb);
            }
            final String _tmpDescJp;
            if (_cursor.isNull(_cursorIndexOfDescJp)) {
              _tmpDescJp = null;
            } else {
              _tmpDescJp = _cursor.getString(_cursorIndexOfDescJp);
            }
            final String _tmpDescKo;
            if (_cursor.isNull(_cursorIndexOfDescKo)) {
              _tmpDescKo = null;
            } else {
              _tmpDescKo = _cursor.getString(_cursorIndexOfDescKo);
            }
            final String _tmpDescCng;
            if (_cursor.isNull(_cursorIndexOfDescCng)) {
              _tmpDescCng = null;
            } else {
              _tmpDescCng = _cursor.getString(_cursorIndexOfDescCng);
            }
            final String _tmpDescEn;
            if (_cursor.isNull(_cursorIndexOfDescEn)) {
              _tmpDescEn = null;
            } else {
              _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
            }
            _item = new TMFortuneEntity(_tmpId,_tmpDescCnb,_tmpDescJp,_tmpDescKo,_tmpDescCng,_tmpDescEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single read, even when mapping throws, because nothing uses this
          // statement again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object select(final String id, final Continuation<? super TMFortuneEntity> $completion) {
    // LIMIT 1 keeps the read to a single row.
    final String _sql = "SELECT * FROM tm_fortune WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, matches no row, and so the call returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created per call, so cancelling one select leaves other reads running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TMFortuneEntity>() {
      @Override
      @Nullable
      public TMFortuneEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescCnb = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cnb");
          final int _cursorIndexOfDescJp = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_jp");
          final int _cursorIndexOfDescKo = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ko");
          final int _cursorIndexOfDescCng = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cng");
          final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_en");
          final TMFortuneEntity _result;
          // moveToFirst is false when nothing matched, and the result is then null;
          // TMFortuneLocalDataSource.select and getTodayFortune both treat that null as a missing
          // id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescCnb;
            if (_cursor.isNull(_cursorIndexOfDescCnb)) {
              _tmpDescCnb = null;
            } else {
              _tmpDescCnb = _cursor.getString(_cursorIndexOfDescCnb);
            }
            final String _tmpDescJp;
            if (_cursor.isNull(_cursorIndexOfDescJp)) {
              _tmpDescJp = null;
            } else {
              _tmpDescJp = _cursor.getString(_cursorIndexOfDescJp);
            }
            final String _tmpDescKo;
            if (_cursor.isNull(_cursorIndexOfDescKo)) {
              _tmpDescKo = null;
            } else {
              _tmpDescKo = _cursor.getString(_cursorIndexOfDescKo);
            }
            final String _tmpDescCng;
            if (_cursor.isNull(_cursorIndexOfDescCng)) {
              _tmpDescCng = null;
            } else {
              _tmpDescCng = _cursor.getString(_cursorIndexOfDescCng);
            }
            final String _tmpDescEn;
            if (_cursor.isNull(_cursorIndexOfDescEn)) {
              _tmpDescEn = null;
            } else {
              _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
            }
            _result = new TMFortuneEntity(_tmpId,_tmpDescCnb,_tmpDescJp,_tmpDescKo,_tmpDescCng,_tmpDescEn);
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

  @Override
  public Object getByIds(final List<String> ids, final Continuation<? super List<TMFortuneEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tm_fortune WHERE id IN (");
    // The SQL is built on each call, because the number of placeholders depends on the list size.
    final int _inputSize = ids.size();
    // Appends one ? per id, separated by commas; for three ids the query reads SELECT * FROM
    // tm_fortune WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in list order from index 1; a null entry binds NULL and matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMFortuneEntity>>() {
      @Override
      @NonNull
      public List<TMFortuneEntity> call() throws Exception {
        // The mapping loop is the same as observeAll's; only which rows come back differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescCnb = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cnb");
          final int _cursorIndexOfDescJp = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_jp");
          final int _cursorIndexOfDescKo = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ko");
          final int _cursorIndexOfDescCng = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cng");
          final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_en");
          // Rows come back in the database's order, not in the order of ids. An id with no row is
          // simply missing, and an id repeated in the list still yields its row once, since IN
          // tests membership.
          final List<TMFortuneEntity> _result = new ArrayList<TMFortuneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TMFortuneEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescCnb;
            if (_cursor.isNull(_cursorIndexOfDescCnb)) {
              _tmpDescCnb = null;
            } else {
              _tmpDescCnb = _cursor.getString(_cursorIndexOfDescCnb);
            }
            final String _tmpDescJp;
            if (_cursor.isNull(_cursorIndexOfDescJp)) {
              _tmpDescJp = null;
            } else {
              _tmpDescJp = _cursor.getString(_cursorIndexOfDescJp);
            }
            final String _tmpDescKo;
            if (_cursor.isNull(_cursorIndexOfDescKo)) {
              _tmpDescKo = null;
            } else {
              _tmpDescKo = _cursor.getString(_cursorIndexOfDescKo);
            }
            final String _tmpDescCng;
            if (_cursor.isNull(_cursorIndexOfDescCng)) {
              _tmpDescCng = null;
            } else {
              _tmpDescCng = _cursor.getString(_cursorIndexOfDescCng);
            }
            final String _tmpDescEn;
            if (_cursor.isNull(_cursorIndexOfDescEn)) {
              _tmpDescEn = null;
            } else {
              _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
            }
            _item = new TMFortuneEntity(_tmpId,_tmpDescCnb,_tmpDescJp,_tmpDescKo,_tmpDescCng,_tmpDescEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one read; the next call builds and acquires a fresh statement sized for
          // its own list.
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
        // The shared statement is lent out before the transaction and given back in the outer
        // finally, so it returns to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // The transaction ends before the statement is released, the reverse of the order they
            // were opened in.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRandomFortune(final Continuation<? super TMFortuneEntity> $completion) {
    // One row at random, or null on an empty table.
    final String _sql = "SELECT * FROM tm_fortune ORDER BY RANDOM() LIMIT 1";
    // Acquired with zero arguments, since this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TMFortuneEntity>() {
      @Override
      @Nullable
      public TMFortuneEntity call() throws Exception {
        // ORDER BY RANDOM() draws new sort keys on every run, so two calls may return the same
        // fortune or different ones.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescCnb = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cnb");
          final int _cursorIndexOfDescJp = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_jp");
          final int _cursorIndexOfDescKo = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_ko");
          final int _cursorIndexOfDescCng = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_cng");
          final int _cursorIndexOfDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_en");
          final TMFortuneEntity _result;
          // With no first row the result is null, and TMFortuneLocalDataSource.getTodayFortune
          // then returns null without writing a history row.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescCnb;
            if (_cursor.isNull(_cursorIndexOfDescCnb)) {
              _tmpDescCnb = null;
            } else {
              _tmpDescCnb = _cursor.getString(_cursorIndexOfDescCnb);
            }
            final String _tmpDescJp;
            if (_cursor.isNull(_cursorIndexOfDescJp)) {
              _tmpDescJp = null;
            } else {
              _tmpDescJp = _cursor.getString(_cursorIndexOfDescJp);
            }
            final String _tmpDescKo;
            if (_cursor.isNull(_cursorIndexOfDescKo)) {
              _tmpDescKo = null;
            } else {
              _tmpDescKo = _cursor.getString(_cursorIndexOfDescKo);
            }
            final String _tmpDescCng;
            if (_cursor.isNull(_cursorIndexOfDescCng)) {
              _tmpDescCng = null;
            } else {
              _tmpDescCng = _cursor.getString(_cursorIndexOfDescCng);
            }
            final String _tmpDescEn;
            if (_cursor.isNull(_cursorIndexOfDescEn)) {
              _tmpDescEn = null;
            } else {
              _tmpDescEn = _cursor.getString(_cursorIndexOfDescEn);
            }
            _result = new TMFortuneEntity(_tmpId,_tmpDescCnb,_tmpDescJp,_tmpDescKo,_tmpDescCng,_tmpDescEn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the statement returns to the pool even when reading the row
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }
}
