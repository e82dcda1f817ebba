/*
 * Persists BgmLibraryEntity rows in bgm_library and reads them back, with every public method
 * returning through a Kotlin continuation so callers suspend while CoroutinesRoom runs the work.
 * The constructor builds four write paths once and keeps them for the object's life: an
 * insert-then-update pair wrapped for upsert, a stand-alone update, a delete by id, and a reusable
 * DELETE statement. Each write method opens a transaction, runs one of these, marks success and
 * ends the transaction in finally, so a throw before the success mark leaves nothing committed.
 * Read methods acquire a pooled query, map rows by column name, then close the cursor and release
 * the query in finally.
 */
package com.callalin.tm.data.db.dao.bgm;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.db.entity.bgm.BgmLibraryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the bgm_library table (the user's playlists). Writes run in transactions through the
 * adapters built in the constructor; reads map rows back to BgmLibraryEntity by column name.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BgmLibraryDao_Impl implements BgmLibraryDao {
  // Shared by every adapter and query below; all transactions and cursors go through this one
  // database.
  private final RoomDatabase __db;

  // Tries the INSERT first and falls back to the plain UPDATE it wraps when the insert fails on a
  // uniqueness conflict; only upsert and upsertAll use it.
  private final EntityUpsertionAdapter<BgmLibraryEntity> __upsertionAdapterOfBgmLibraryEntity;

  // Backs update() only; separate from the UPDATE inside the upsertion adapter and uses OR ABORT
  // conflict handling.
  private final EntityDeletionOrUpdateAdapter<BgmLibraryEntity> __updateAdapterOfBgmLibraryEntity;

  private final EntityDeletionOrUpdateAdapter<BgmLibraryEntity> __deletionAdapterOfBgmLibraryEntity;

  // One compiled DELETE that is acquired and released around each deleteAll call rather than
  // rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapters keep only the database and their SQL text here; their statements are compiled
  // when first acquired.
  public BgmLibraryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfBgmLibraryEntity = new EntityUpsertionAdapter<BgmLibraryEntity>(new EntityInsertionAdapter<BgmLibraryEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryEntity entity) {
        // Bind positions must follow the column list in createQuery: id, thumbnail_url, title,
        // create_date; null strings go through bindNull rather than bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getThumbnailUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getCreateDate());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id unchanged, e.g. id
        // 0 inserts NULL into id while id 7 inserts 7.
        return "INSERT INTO `bgm_library` (`id`,`thumbnail_url`,`title`,`create_date`) VALUES (nullif(?, 0),?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BgmLibraryEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryEntity entity) {
        // The fallback UPDATE binds the same four values as the insert, then needs the id once
        // more for its WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getThumbnailUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getCreateDate());
        // Same id bound a second time: parameter 1 sets id and parameter 5 picks the row, e.g. id
        // 3 gives SET id = 3 ... WHERE id = 3, so the key stays unchanged.
        statement.bindLong(5, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `bgm_library` SET `id` = ?,`thumbnail_url` = ?,`title` = ?,`create_date` = ? WHERE `id` = ?";
      }
    });
    this.__updateAdapterOfBgmLibraryEntity = new EntityDeletionOrUpdateAdapter<BgmLibraryEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getThumbnailUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getCreateDate());
        statement.bindLong(5, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which
        // reaches update() before the success mark, so the transaction rolls back.
        return "UPDATE OR ABORT `bgm_library` SET `id` = ?,`thumbnail_url` = ?,`title` = ?,`create_date` = ? WHERE `id` = ?";
      }
    };
    this.__deletionAdapterOfBgmLibraryEntity = new EntityDeletionOrUpdateAdapter<BgmLibraryEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryEntity entity) {
        // Only the primary key is bound; the entity's other fields are never read, so a copy with
        // stale title or thumbnail still removes the row.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `bgm_library` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM bgm_library";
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
  public Object getAll(final Continuation<? super List<BgmLibraryEntity>> $completion) {
    // Oldest create_date comes first; rows sharing a create_date have no guaranteed order among
    // themselves.
    final String _sql = "SELECT * FROM bgm_library ORDER BY create_date ASC";
    // 0 is the number of bind arguments; the pooled query is released in the finally block below
    // and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BgmLibraryEntity>>() {
      @Override
      @NonNull
      public List<BgmLibraryEntity> call() throws Exception {
        // false: the cursor is not copied; it stays open only until the finally block after the
        // loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once before the loop because the query uses SELECT *, so
          // column order does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          // Presized with the row count; an empty table yields an empty list, never null.
          final List<BgmLibraryEntity> _result = new ArrayList<BgmLibraryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BgmLibraryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            // Arguments go in the entity's constructor order: id, thumbnail URL, title, create
            // date.
            _item = new BgmLibraryEntity(_tmpId,_tmpThumbnailUrl,_tmpTitle,_tmpCreateDate);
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
  public Object getById(final long id, final Continuation<? super BgmLibraryEntity> $completion) {
    // LIMIT 1 keeps the result to at most one row.
    final String _sql = "SELECT * FROM bgm_library WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BgmLibraryEntity>() {
      @Override
      @Nullable
      public BgmLibraryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final BgmLibraryEntity _result;
          // When no row has that id, null is returned rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _result = new BgmLibraryEntity(_tmpId,_tmpThumbnailUrl,_tmpTitle,_tmpCreateDate);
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
  public Object upsert(final BgmLibraryEntity bgm, final Continuation<? super Long> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id when the insert succeeds; when it fails on a uniqueness
          // conflict the wrapped UPDATE runs and -1 is returned. Constraint errors other than
          // uniqueness are rethrown, so the transaction ends without commit.
          final Long _result = __upsertionAdapterOfBgmLibraryEntity.upsertAndReturnId(bgm);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<BgmLibraryEntity> bgms, final Continuation<? super List<Long>> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One result per input entity in input order, -1 for each one that went through the
          // UPDATE; an empty input returns an empty list.
          final List<Long> _result = __upsertionAdapterOfBgmLibraryEntity.upsertAndReturnIdsList(bgms);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BgmLibraryEntity bgm, final Continuation<? super Unit> $completion) {
    // Rows are matched by the primary key; no match changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so the caller cannot
          // tell whether any row matched.
          __updateAdapterOfBgmLibraryEntity.handle(bgm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BgmLibraryEntity bgm, final Continuation<? super Integer> $completion) {
    // Returns the number of rows removed.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle gives the count of rows the id matched, e.g. deleting an id with no row adds 0
          // and the method returns 0.
          _total += __deletionAdapterOfBgmLibraryEntity.handle(bgm);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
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
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; the method only signals completion, and an
            // empty table is not an error.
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
  public Object getItemCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM bgm_library";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          // COUNT(*) always yields one row, so the 0 branch only covers an unexpected empty
          // cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object isExistsLibrary(final Continuation<? super Boolean> $completion) {
    // EXISTS yields 1 or 0 and only ids above 0 count: a table holding just a row with id 0
    // reports false, while any row with id 4 reports true.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM bgm_library WHERE id > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // The integer becomes a Boolean by comparison with 0, so any non-zero value reads as
            // true.
            _result = _tmp != 0;
          } else {
            _result = false;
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
