/*
 * Stores and reads BgmTagEntity rows in bgm_tag, where each tag carries a string id, a tag id,
 * five localized titles and a view type. The constructor builds an upsert adapter (an INSERT
 * backed by a plain UPDATE), a separate UPDATE OR ABORT, a delete by id and a shared DELETE-all
 * statement, and each write runs one of them inside a transaction that commits only when no
 * exception escapes. Reads map rows by column name and turn view_type back into BgmViewType
 * through the same converter instance the writes use. All methods return through a Kotlin
 * continuation and run via CoroutinesRoom.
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

import com.callalin.tm.data.db.converter.BGMTagConverter;
import com.callalin.tm.data.db.entity.bgm.BgmTagEntity;
import com.callalin.tm.data.type.BgmViewType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the bgm_tag table. view_type is stored through BGMTagConverter (the constant's name).
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BgmTagDao_Impl implements BgmTagDao {
  // Owns the transactions and cursors used by every method in this class.
  private final RoomDatabase __db;

  // Inserts first and, on a uniqueness conflict, runs the wrapped UPDATE instead; only upsert and
  // upsertAll use it.
  private final EntityUpsertionAdapter<BgmTagEntity> __upsertionAdapterOfBgmTagEntity;

  // Backs update() with OR ABORT conflict handling.
  private final EntityDeletionOrUpdateAdapter<BgmTagEntity> __updateAdapterOfBgmTagEntity;

  // Binds only the id; backs delete().
  private final EntityDeletionOrUpdateAdapter<BgmTagEntity> __deletionAdapterOfBgmTagEntity;

  // Reusable compiled DELETE of every row, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Created once per instance and used by all three adapters and both reads, so fromType and
  // toType always come from the same object.
  private final BGMTagConverter __bGMTagConverter = new BGMTagConverter();

  public BgmTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfBgmTagEntity = new EntityUpsertionAdapter<BgmTagEntity>(new EntityInsertionAdapter<BgmTagEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmTagEntity entity) {
        // The id is a String bound exactly as given, NULL when absent; there is no nullif in this
        // insert, so the caller supplies the key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagId());
        }
        if (entity.getTagTitleKo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTagTitleKo());
        }
        if (entity.getTagTitleJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTagTitleJa());
        }
        // getTagTitleHant is written to the tag_title_zh_hant column as parameter 5, matching its
        // place in the column list.
        if (entity.getTagTitleHant() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTagTitleHant());
        }
        if (entity.getTagTitleZh() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagTitleZh());
        }
        if (entity.getTagTitleEn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTagTitleEn());
        }
        // The enum is converted before binding; whatever string fromType returns is stored, and a
        // null result binds NULL.
        final String _tmpViewType = __bGMTagConverter.fromType(entity.getViewType());
        if (_tmpViewType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpViewType);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Eight parameters in column order; parameter n must match the n-th bind call above, e.g.
        // parameter 8 is the converted view_type.
        return "INSERT INTO `bgm_tag` (`id`,`tag_id`,`tag_title_ko`,`tag_title_ja`,`tag_title_zh_hant`,`tag_title_zh`,`tag_title_en`,`view_type`) VALUES (?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BgmTagEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmTagEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagId());
        }
        if (entity.getTagTitleKo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTagTitleKo());
        }
        if (entity.getTagTitleJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTagTitleJa());
        }
        if (entity.getTagTitleHant() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTagTitleHant());
        }
        if (entity.getTagTitleZh() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagTitleZh());
        }
        if (entity.getTagTitleEn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTagTitleEn());
        }
        final String _tmpViewType = __bGMTagConverter.fromType(entity.getViewType());
        if (_tmpViewType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpViewType);
        }
        // The id is bound again as parameter 9 for the WHERE clause, so the row is found by its
        // current id and SET id writes the same value back.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `bgm_tag` SET `id` = ?,`tag_id` = ?,`tag_title_ko` = ?,`tag_title_ja` = ?,`tag_title_zh_hant` = ?,`tag_title_zh` = ?,`tag_title_en` = ?,`view_type` = ? WHERE `id` = ?";
      }
    });
    this.__updateAdapterOfBgmTagEntity = new EntityDeletionOrUpdateAdapter<BgmTagEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmTagEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagId());
        }
        if (entity.getTagTitleKo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTagTitleKo());
        }
        if (entity.getTagTitleJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTagTitleJa());
        }
        if (entity.getTagTitleHant() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTagTitleHant());
        }
        if (entity.getTagTitleZh() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagTitleZh());
        }
        if (entity.getTagTitleEn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTagTitleEn());
        }
        final String _tmpViewType = __bGMTagConverter.fromType(entity.getViewType());
        if (_tmpViewType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpViewType);
        }
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT fails the statement on a constraint violation; update() then ends the
        // transaction without the success mark, so nothing is committed.
        return "UPDATE OR ABORT `bgm_tag` SET `id` = ?,`tag_id` = ?,`tag_title_ko` = ?,`tag_title_ja` = ?,`tag_title_zh_hant` = ?,`tag_title_zh` = ?,`tag_title_en` = ?,`view_type` = ? WHERE `id` = ?";
      }
    };
    // Deletes by id alone; the other fields of the passed tag are never read.
    this.__deletionAdapterOfBgmTagEntity = new EntityDeletionOrUpdateAdapter<BgmTagEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmTagEntity entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes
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
        return "DELETE FROM `bgm_tag` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every tag row is removed.
        final String _query = "DELETE FROM bgm_tag";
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
  public Object getAll(final Continuation<? super List<BgmTagEntity>> $completion) {
    // No ORDER BY, so the list comes back in whatever order SQLite yields and callers should not
    // rely on it.
    final String _sql = "SELECT * FROM bgm_tag";
    // No bind arguments; the pooled query goes back in the finally block below and must not be
    // used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BgmTagEntity>>() {
      @Override
      @NonNull
      public List<BgmTagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop, so SELECT * order does not
          // matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagTitleKo = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_ko");
          final int _cursorIndexOfTagTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_ja");
          final int _cursorIndexOfTagTitleHant = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_zh_hant");
          final int _cursorIndexOfTagTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_zh");
          final int _cursorIndexOfTagTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_en");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
          // Presized with the row count; an empty table gives an empty list, never null.
          final List<BgmTagEntity> _result = new ArrayList<BgmTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BgmTagEntity _item;
            final String _tmpId;
            // Each text column is checked with isNull first, so a stored NULL reaches the entity
            // as a null field.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            }
            final String _tmpTagTitleKo;
            if (_cursor.isNull(_cursorIndexOfTagTitleKo)) {
              _tmpTagTitleKo = null;
            } else {
              _tmpTagTitleKo = _cursor.getString(_cursorIndexOfTagTitleKo);
            }
            final String _tmpTagTitleJa;
            if (_cursor.isNull(_cursorIndexOfTagTitleJa)) {
              _tmpTagTitleJa = null;
            } else {
              _tmpTagTitleJa = _cursor.getString(_cursorIndexOfTagTitleJa);
            }
            final String _tmpTagTitleHant;
            if (_cursor.isNull(_cursorIndexOfTagTitleHant)) {
              _tmpTagTitleHant = null;
            } else {
              _tmpTagTitleHant = _cursor.getString(_cursorIndexOfTagTitleHant);
            }
            final String _tmpTagTitleZh;
            if (_cursor.isNull(_cursorIndexOfTagTitleZh)) {
              _tmpTagTitleZh = null;
            } else {
              _tmpTagTitleZh = _cursor.getString(_cursorIndexOfTagTitleZh);
            }
            final String _tmpTagTitleEn;
            if (_cursor.isNull(_cursorIndexOfTagTitleEn)) {
              _tmpTagTitleEn = null;
            } else {
              _tmpTagTitleEn = _cursor.getString(_cursorIndexOfTagTitleEn);
            }
            final BgmViewType _tmpViewType;
            final String _tmpRawViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpRawViewType = null;
            } else {
              _tmpRawViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            // The raw string, or null when the column is NULL, is handed to toType; what an
            // unknown or null name turns into is decided by the converter, not here.
            _tmpViewType = __bGMTagConverter.toType(_tmpRawViewType);
            // Arguments follow the same order as the column lookups above, with the converted view
            // type last.
            _item = new BgmTagEntity(_tmpId,_tmpTagId,_tmpTagTitleKo,_tmpTagTitleJa,_tmpTagTitleHant,_tmpTagTitleZh,_tmpTagTitleEn,_tmpViewType);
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
  public Object getById(final String id, final Continuation<? super BgmTagEntity> $completion) {
    // LIMIT 1 keeps the result to at most one row.
    final String _sql = "SELECT * FROM bgm_tag WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL the query finds no row and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BgmTagEntity>() {
      @Override
      @Nullable
      public BgmTagEntity call() throws Exception {
        // The cursor is not copied; it is closed and the query released in finally whether or not
        // a row was found.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTagTitleKo = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_ko");
          final int _cursorIndexOfTagTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_ja");
          final int _cursorIndexOfTagTitleHant = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_zh_hant");
          final int _cursorIndexOfTagTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_zh");
          final int _cursorIndexOfTagTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title_en");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
          final BgmTagEntity _result;
          // No matching row gives null, not an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            }
            final String _tmpTagTitleKo;
            if (_cursor.isNull(_cursorIndexOfTagTitleKo)) {
              _tmpTagTitleKo = null;
            } else {
              _tmpTagTitleKo = _cursor.getString(_cursorIndexOfTagTitleKo);
            }
            final String _tmpTagTitleJa;
            if (_cursor.isNull(_cursorIndexOfTagTitleJa)) {
              _tmpTagTitleJa = null;
            } else {
              _tmpTagTitleJa = _cursor.getString(_cursorIndexOfTagTitleJa);
            }
            final String _tmpTagTitleHant;
            if (_cursor.isNull(_cursorIndexOfTagTitleHant)) {
              _tmpTagTitleHant = null;
            } else {
              _tmpTagTitleHant = _cursor.getString(_cursorIndexOfTagTitleHant);
            }
            final String _tmpTagTitleZh;
            if (_cursor.isNull(_cursorIndexOfTagTitleZh)) {
              _tmpTagTitleZh = null;
            } else {
              _tmpTagTitleZh = _cursor.getString(_cursorIndexOfTagTitleZh);
            }
            final String _tmpTagTitleEn;
            if (_cursor.isNull(_cursorIndexOfTagTitleEn)) {
              _tmpTagTitleEn = null;
            } else {
              _tmpTagTitleEn = _cursor.getString(_cursorIndexOfTagTitleEn);
            }
            final BgmViewType _tmpViewType;
            final String _tmpRawViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpRawViewType = null;
            } else {
              _tmpRawViewType = _cursor.getString(_cursorIndexOfViewType);
            }
            _tmpViewType = __bGMTagConverter.toType(_tmpRawViewType);
            _result = new BgmTagEntity(_tmpId,_tmpTagId,_tmpTagTitleKo,_tmpTagTitleJa,_tmpTagTitleHant,_tmpTagTitleZh,_tmpTagTitleEn,_tmpViewType);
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
  public Object upsert(final BgmTagEntity tag, final Continuation<? super Long> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the insert's row id, or -1 when a uniqueness conflict sent the tag through the
          // UPDATE; other constraint errors are rethrown and nothing is committed.
          final Long _result = __upsertionAdapterOfBgmTagEntity.upsertAndReturnId(tag);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<BgmTagEntity> tags, final Continuation<? super List<Long>> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One result per tag in input order; a failure that is rethrown rolls back the whole
          // batch, e.g. an error on the third of five tags leaves none of the five committed.
          final List<Long> _result = __upsertionAdapterOfBgmTagEntity.upsertAndReturnIdsList(tags);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BgmTagEntity tag, final Continuation<? super Unit> $completion) {
    // Rows are matched by the primary key; no match changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is dropped, so the caller gets no signal when no row
          // matched.
          __updateAdapterOfBgmTagEntity.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BgmTagEntity tag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped; deleting a tag that is not stored still completes
          // normally.
          __deletionAdapterOfBgmTagEntity.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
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
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count is ignored; running this on an empty table is not an error.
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
