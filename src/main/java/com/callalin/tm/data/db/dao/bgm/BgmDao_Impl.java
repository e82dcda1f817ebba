/*
 * Maps the `bgm` table to BgmEntity objects for the BgmDao interface, binding each entity's twelve
 * fields to SQL parameters on writes and rebuilding entities from cursor rows on reads. The
 * constructor builds one statement adapter for each kind of write: delete by key, full-row update,
 * delete every row, and an insert adapter paired with an update adapter for upserts. Every DAO
 * method hands its work to CoroutinesRoom.execute so Kotlin callers suspend while the SQL runs.
 * The write methods open their own transaction and mark it successful only after the statement
 * returns, so a thrown exception rolls the change back. The database handle and the adapters are
 * the only state, created once and shared by every call.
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

import com.callalin.tm.data.db.entity.bgm.BgmEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BgmDao_Impl implements BgmDao {
  // Database that every statement here runs against; the write methods also begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Binds only music_id, so a delete matches on the key alone and the other fields of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<BgmEntity> __deletionAdapterOfBgmEntity;

  // Rewrites all twelve columns of the row whose music_id equals the entity's own music_id, bound
  // a second time as the WHERE argument.
  private final EntityDeletionOrUpdateAdapter<BgmEntity> __updateAdapterOfBgmEntity;

  // One compiled DELETE reused across calls; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Insert-first write: the insert adapter runs, and if it fails on a uniqueness conflict Room
  // runs the paired update adapter for the same entity instead.
  private final EntityUpsertionAdapter<BgmEntity> __upsertionAdapterOfBgmEntity;

  // The adapters are created once here and reused by every later call, so each SQL string is
  // written only once per DAO instance.
  public BgmDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfBgmEntity = new EntityDeletionOrUpdateAdapter<BgmEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmEntity entity) {
        // A null musicId binds SQL NULL, and `music_id = NULL` is never true, so such an entity
        // deletes nothing and no error is raised.
        if (entity.getMusicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMusicId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `bgm` WHERE `music_id` = ?";
      }
    };
    this.__updateAdapterOfBgmEntity = new EntityDeletionOrUpdateAdapter<BgmEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmEntity entity) {
        // Slot numbers must follow the column order of the SET clause in createQuery; changing one
        // without the other writes fields into the wrong columns.
        if (entity.getMusicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMusicId());
        }
        if (entity.getTagIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagIds());
        }
        if (entity.getThemeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getThemeId());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailUrl());
        }
        if (entity.getMusicUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMusicUrl());
        }
        if (entity.getMusicPreviewUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMusicPreviewUrl());
        }
        if (entity.getMusicTitleKo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMusicTitleKo());
        }
        if (entity.getMusicTitleJa() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMusicTitleJa());
        }
        if (entity.getMusicTitleHant() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMusicTitleHant());
        }
        if (entity.getMusicTitleZh() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMusicTitleZh());
        }
        if (entity.getMusicTitleEn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMusicTitleEn());
        }
        // title_mark is bound with no null branch, as a long; the reads below get it back with
        // getInt.
        statement.bindLong(12, entity.getTitleMark());
        // Slot 13 is the WHERE key. Binding the same musicId as slot 1 means the key column is set
        // to the value it already has.
        if (entity.getMusicId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMusicId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict abort this one statement and throw; the enclosing
        // transaction in update then ends without being marked successful.
        return "UPDATE OR ABORT `bgm` SET `music_id` = ?,`tag_ids` = ?,`theme_id` = ?,`music_thumbnail_url` = ?,`music_url` = ?,`music_preview_url` = ?,`music_title_ko` = ?,`music_title_ja` = ?,`music_title_zh_hant` = ?,`music_title_zh` = ?,`music_title_en` = ?,`title_mark` = ? WHERE `music_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM bgm";
        return _query;
      }
    };
    // The insert half of the upsert. Its SQL has no conflict clause, so inserting an existing
    // music_id raises a constraint error, which the upsertion adapter catches to run the update
    // half.
    this.__upsertionAdapterOfBgmEntity = new EntityUpsertionAdapter<BgmEntity>(new EntityInsertionAdapter<BgmEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmEntity entity) {
        // Slots 1 to 12 follow the INSERT column list; the insert has no WHERE slot, so unlike the
        // update adapters it ends at slot 12.
        if (entity.getMusicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMusicId());
        }
        if (entity.getTagIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagIds());
        }
        if (entity.getThemeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getThemeId());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailUrl());
        }
        if (entity.getMusicUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMusicUrl());
        }
        if (entity.getMusicPreviewUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMusicPreviewUrl());
        }
        if (entity.getMusicTitleKo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMusicTitleKo());
        }
        if (entity.getMusicTitleJa() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMusicTitleJa());
        }
        if (entity.getMusicTitleHant() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMusicTitleHant());
        }
        if (entity.getMusicTitleZh() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMusicTitleZh());
        }
        if (entity.getMusicTitleEn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMusicTitleEn());
        }
        // Last insert slot; titleMark is bound without a null check, as in the update adapter.
        statement.bindLong(12, entity.getTitleMark());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Column order here must match the bind order above and the order of the BgmEntity
        // constructor arguments used by the reads.
        return "INSERT INTO `bgm` (`music_id`,`tag_ids`,`theme_id`,`music_thumbnail_url`,`music_url`,`music_preview_url`,`music_title_ko`,`music_title_ja`,`music_title_zh_hant`,`music_title_zh`,`music_title_en`,`title_mark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BgmEntity>(__db) {
      // Update half of the upsert, run only after the insert hits a uniqueness conflict; it binds
      // the same thirteen slots as the standalone update adapter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmEntity entity) {
        if (entity.getMusicId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMusicId());
        }
        if (entity.getTagIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTagIds());
        }
        if (entity.getThemeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getThemeId());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailUrl());
        }
        if (entity.getMusicUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMusicUrl());
        }
        if (entity.getMusicPreviewUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMusicPreviewUrl());
        }
        if (entity.getMusicTitleKo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMusicTitleKo());
        }
        if (entity.getMusicTitleJa() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMusicTitleJa());
        }
        if (entity.getMusicTitleHant() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMusicTitleHant());
        }
        if (entity.getMusicTitleZh() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMusicTitleZh());
        }
        if (entity.getMusicTitleEn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMusicTitleEn());
        }
        statement.bindLong(12, entity.getTitleMark());
        // Slot 13 again carries the key, so the fallback update targets the existing row that
        // blocked the insert.
        if (entity.getMusicId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMusicId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, which SQLite treats as ABORT on conflict, so it behaves the same as the
        // standalone update query.
        return "UPDATE `bgm` SET `music_id` = ?,`tag_ids` = ?,`theme_id` = ?,`music_thumbnail_url` = ?,`music_url` = ?,`music_preview_url` = ?,`music_title_ko` = ?,`music_title_ja` = ?,`music_title_zh_hant` = ?,`music_title_zh` = ?,`music_title_en` = ?,`title_mark` = ? WHERE `music_id` = ?";
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps straight to a String or an integer, so no
    // type converter classes are needed.
    return Collections.emptyList();
  }

  @Override
  public Object delete(final BgmEntity bgm, final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work writes inside a transaction, so it is dispatched to the
    // database's transaction executor rather than the query one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction must begin before handle runs; if handle throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the delete
        // back.
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is discarded, so deleting a row that
          // does not exist still completes normally.
          __deletionAdapterOfBgmEntity.handle(bgm);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending caller receives once the delete commits.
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
        // Takes the shared statement. The outer finally releases it even when the transaction
        // throws, so the next call can reuse the compiled DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is discarded; an already empty table finishes normally.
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
  public Object getAll(final Continuation<? super List<BgmEntity>> $completion) {
    // Columns are named and aliased in a fixed order, so the loop below reads them by positions 0
    // to 11 instead of looking indexes up by name.
    final String _sql = "SELECT `bgm`.`music_id` AS `music_id`, `bgm`.`tag_ids` AS `tag_ids`, `bgm`.`theme_id` AS `theme_id`, `bgm`.`music_thumbnail_url` AS `music_thumbnail_url`, `bgm`.`music_url` AS `music_url`, `bgm`.`music_preview_url` AS `music_preview_url`, `bgm`.`music_title_ko` AS `music_title_ko`, `bgm`.`music_title_ja` AS `music_title_ja`, `bgm`.`music_title_zh_hant` AS `music_title_zh_hant`, `bgm`.`music_title_zh` AS `music_title_zh`, `bgm`.`music_title_en` AS `music_title_en`, `bgm`.`title_mark` AS `title_mark` FROM bgm";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened for this read; Room runs it on its query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BgmEntity>>() {
      @Override
      @NonNull
      public List<BgmEntity> call() throws Exception {
        // With false as the copy flag the live cursor is used directly, so it has to be closed in
        // the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<BgmEntity> _result = new ArrayList<BgmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpMusicId;
            // Each text column is checked for NULL first so that a NULL column becomes a null
            // field on the entity.
            if (_cursor.isNull(0)) {
              _tmpMusicId = null;
            } else {
              _tmpMusicId = _cursor.getString(0);
            }
            final String _tmpTagIds;
            if (_cursor.isNull(1)) {
              _tmpTagIds = null;
            } else {
              _tmpTagIds = _cursor.getString(1);
            }
            final String _tmpThemeId;
            if (_cursor.isNull(2)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(2);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(3)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(3);
            }
            final String _tmpMusicUrl;
            if (_cursor.isNull(4)) {
              _tmpMusicUrl = null;
            } else {
              _tmpMusicUrl = _cursor.getString(4);
            }
            final String _tmpMusicPreviewUrl;
            if (_cursor.isNull(5)) {
              _tmpMusicPreviewUrl = null;
            } else {
              _tmpMusicPreviewUrl = _cursor.getString(5);
            }
            final String _tmpMusicTitleKo;
            if (_cursor.isNull(6)) {
              _tmpMusicTitleKo = null;
            } else {
              _tmpMusicTitleKo = _cursor.getString(6);
            }
            final String _tmpMusicTitleJa;
            if (_cursor.isNull(7)) {
              _tmpMusicTitleJa = null;
            } else {
              _tmpMusicTitleJa = _cursor.getString(7);
            }
            final String _tmpMusicTitleHant;
            if (_cursor.isNull(8)) {
              _tmpMusicTitleHant = null;
            } else {
              _tmpMusicTitleHant = _cursor.getString(8);
            }
            final String _tmpMusicTitleZh;
            if (_cursor.isNull(9)) {
              _tmpMusicTitleZh = null;
            } else {
              _tmpMusicTitleZh = _cursor.getString(9);
            }
            final String _tmpMusicTitleEn;
            if (_cursor.isNull(10)) {
              _tmpMusicTitleEn = null;
            } else {
              _tmpMusicTitleEn = _cursor.getString(10);
            }
            final int _tmpTitleMark;
            // title_mark has no null branch and is read straight into an int.
            _tmpTitleMark = _cursor.getInt(11);
            // Argument order must match the constructor of BgmEntity; it mirrors column positions
            // 0 to 11.
            _result.add(new BgmEntity(_tmpMusicId,_tmpTagIds,_tmpThemeId,_tmpThumbnailUrl,_tmpMusicUrl,_tmpMusicPreviewUrl,_tmpMusicTitleKo,_tmpMusicTitleJa,_tmpMusicTitleHant,_tmpMusicTitleZh,_tmpMusicTitleEn,_tmpTitleMark));
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to Room's pool; once released,
          // _statement must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String musicId, final Continuation<? super BgmEntity> $completion) {
    // SELECT * does not fix column positions in this code, so indexes are looked up by name below.
    // LIMIT 1 means at most one row comes back.
    final String _sql = "SELECT * FROM bgm WHERE music_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the single musicId argument goes to slot 1.
    int _argIndex = 1;
    // A null musicId binds NULL, and since `music_id = NULL` matches nothing the method then
    // returns null.
    if (musicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicId);
    }
    // Handed to CoroutinesRoom.execute along with the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BgmEntity>() {
      @Override
      @Nullable
      public BgmEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing from the result, so a mismatch
          // between the table and this mapping fails at once instead of reading the wrong column.
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_ids");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_thumbnail_url");
          final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
          final int _cursorIndexOfMusicPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_preview_url");
          final int _cursorIndexOfMusicTitleKo = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_ko");
          final int _cursorIndexOfMusicTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_ja");
          final int _cursorIndexOfMusicTitleHant = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_zh_hant");
          final int _cursorIndexOfMusicTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_zh");
          final int _cursorIndexOfMusicTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_en");
          final int _cursorIndexOfTitleMark = CursorUtil.getColumnIndexOrThrow(_cursor, "title_mark");
          final BgmEntity _result;
          // moveToFirst is false when no row matched, which gives the null result below. With
          // LIMIT 1, at most one row is ever read.
          if (_cursor.moveToFirst()) {
            final String _tmpMusicId;
            if (_cursor.isNull(_cursorIndexOfMusicId)) {
              _tmpMusicId = null;
            } else {
              _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
            }
            final String _tmpTagIds;
            if (_cursor.isNull(_cursorIndexOfTagIds)) {
              _tmpTagIds = null;
            } else {
              _tmpTagIds = _cursor.getString(_cursorIndexOfTagIds);
            }
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMusicUrl;
            if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
              _tmpMusicUrl = null;
            } else {
              _tmpMusicUrl = _cursor.getString(_cursorIndexOfMusicUrl);
            }
            final String _tmpMusicPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfMusicPreviewUrl)) {
              _tmpMusicPreviewUrl = null;
            } else {
              _tmpMusicPreviewUrl = _cursor.getString(_cursorIndexOfMusicPreviewUrl);
            }
            final String _tmpMusicTitleKo;
            if (_cursor.isNull(_cursorIndexOfMusicTitleKo)) {
              _tmpMusicTitleKo = null;
            } else {
              _tmpMusicTitleKo = _cursor.getString(_cursorIndexOfMusicTitleKo);
            }
            final String _tmpMusicTitleJa;
            if (_cursor.isNull(_cursorIndexOfMusicTitleJa)) {
              _tmpMusicTitleJa = null;
            } else {
              _tmpMusicTitleJa = _cursor.getString(_cursorIndexOfMusicTitleJa);
            }
            final String _tmpMusicTitleHant;
            if (_cursor.isNull(_cursorIndexOfMusicTitleHant)) {
              _tmpMusicTitleHant = null;
            } else {
              _tmpMusicTitleHant = _cursor.getString(_cursorIndexOfMusicTitleHant);
            }
            final String _tmpMusicTitleZh;
            if (_cursor.isNull(_cursorIndexOfMusicTitleZh)) {
              _tmpMusicTitleZh = null;
            } else {
              _tmpMusicTitleZh = _cursor.getString(_cursorIndexOfMusicTitleZh);
            }
            final String _tmpMusicTitleEn;
            if (_cursor.isNull(_cursorIndexOfMusicTitleEn)) {
              _tmpMusicTitleEn = null;
            } else {
              _tmpMusicTitleEn = _cursor.getString(_cursorIndexOfMusicTitleEn);
            }
            final int _tmpTitleMark;
            _tmpTitleMark = _cursor.getInt(_cursorIndexOfTitleMark);
            // The same field order as in getAll, but read through the looked-up indexes instead of
            // fixed positions.
            _result = new BgmEntity(_tmpMusicId,_tmpTagIds,_tmpThemeId,_tmpThumbnailUrl,_tmpMusicUrl,_tmpMusicPreviewUrl,_tmpMusicTitleKo,_tmpMusicTitleJa,_tmpMusicTitleHant,_tmpMusicTitleZh,_tmpMusicTitleEn,_tmpTitleMark);
          } else {
            _result = null;
          }
          // The result is null when no row matched, matching the @Nullable on call.
          return _result;
        } finally {
          // The cursor is closed and the query released on both the found and the not-found path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByThemeId(final String themeId,
      final Continuation<? super List<BgmEntity>> $completion) {
    // No LIMIT and no ORDER BY, so every matching row comes back in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM bgm WHERE theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null themeId binds NULL. For example, with rows whose theme_id is NULL, `theme_id = NULL`
    // still matches none of them, so the list comes back empty.
    if (themeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, themeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BgmEntity>>() {
      @Override
      @NonNull
      public List<BgmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once before the loop and reused for every row.
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_ids");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_thumbnail_url");
          final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
          final int _cursorIndexOfMusicPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_preview_url");
          final int _cursorIndexOfMusicTitleKo = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_ko");
          final int _cursorIndexOfMusicTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_ja");
          final int _cursorIndexOfMusicTitleHant = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_zh_hant");
          final int _cursorIndexOfMusicTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_zh");
          final int _cursorIndexOfMusicTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title_en");
          final int _cursorIndexOfTitleMark = CursorUtil.getColumnIndexOrThrow(_cursor, "title_mark");
          // Presized to the row count; no match gives an empty list rather than null.
          final List<BgmEntity> _result = new ArrayList<BgmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BgmEntity _item;
            final String _tmpMusicId;
            if (_cursor.isNull(_cursorIndexOfMusicId)) {
              _tmpMusicId = null;
            } else {
              _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
            }
            final String _tmpTagIds;
            if (_cursor.isNull(_cursorIndexOfTagIds)) {
              _tmpTagIds = null;
            } else {
              _tmpTagIds = _cursor.getString(_cursorIndexOfTagIds);
            }
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMusicUrl;
            if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
              _tmpMusicUrl = null;
            } else {
              _tmpMusicUrl = _cursor.getString(_cursorIndexOfMusicUrl);
            }
            final String _tmpMusicPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfMusicPreviewUrl)) {
              _tmpMusicPreviewUrl = null;
            } else {
              _tmpMusicPreviewUrl = _cursor.getString(_cursorIndexOfMusicPreviewUrl);
            }
            final String _tmpMusicTitleKo;
            if (_cursor.isNull(_cursorIndexOfMusicTitleKo)) {
              _tmpMusicTitleKo = null;
            } else {
              _tmpMusicTitleKo = _cursor.getString(_cursorIndexOfMusicTitleKo);
            }
            final String _tmpMusicTitleJa;
            if (_cursor.isNull(_cursorIndexOfMusicTitleJa)) {
              _tmpMusicTitleJa = null;
            } else {
              _tmpMusicTitleJa = _cursor.getString(_cursorIndexOfMusicTitleJa);
            }
            final String _tmpMusicTitleHant;
            if (_cursor.isNull(_cursorIndexOfMusicTitleHant)) {
              _tmpMusicTitleHant = null;
            } else {
              _tmpMusicTitleHant = _cursor.getString(_cursorIndexOfMusicTitleHant);
            }
            final String _tmpMusicTitleZh;
            if (_cursor.isNull(_cursorIndexOfMusicTitleZh)) {
              _tmpMusicTitleZh = null;
            } else {
              _tmpMusicTitleZh = _cursor.getString(_cursorIndexOfMusicTitleZh);
            }
            final String _tmpMusicTitleEn;
            if (_cursor.isNull(_cursorIndexOfMusicTitleEn)) {
              _tmpMusicTitleEn = null;
            } else {
              _tmpMusicTitleEn = _cursor.getString(_cursorIndexOfMusicTitleEn);
            }
            final int _tmpTitleMark;
            // title_mark is read as an int with no null branch, as in the other reads.
            _tmpTitleMark = _cursor.getInt(_cursorIndexOfTitleMark);
            _item = new BgmEntity(_tmpMusicId,_tmpTagIds,_tmpThemeId,_tmpThumbnailUrl,_tmpMusicUrl,_tmpMusicPreviewUrl,_tmpMusicTitleKo,_tmpMusicTitleJa,_tmpMusicTitleHant,_tmpMusicTitleZh,_tmpMusicTitleEn,_tmpTitleMark);
            // Rows are added in cursor order, so the list keeps the order SQLite returned.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building an entity throws partway through
          // the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BgmEntity bgm, final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like delete, with its own transaction around the single
    // statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of rows changed, which is discarded; if no row has this
          // music_id nothing is changed and no row is inserted.
          __updateAdapterOfBgmEntity.handle(bgm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final BgmEntity bgm, final Continuation<? super Long> $completion) {
    // Wraps the insert-or-update in one transaction, so the fallback update and the failed insert
    // attempt commit or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The Long is the new rowid when the insert succeeds; when the key already exists the
          // row is updated instead and Room reports -1.
          final Long _result = __upsertionAdapterOfBgmEntity.upsertAndReturnId(bgm);
          __db.setTransactionSuccessful();
          // The id is returned only after the transaction is marked successful, so a caller never
          // gets an id for a write that was rolled back.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<BgmEntity> bgms,
      final Continuation<? super List<Long>> $completion) {
    // Every entity in the list is written inside this single transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives one id per input entity in list order, with -1 for entries that were updated
          // rather than inserted. An empty list gives an empty result, and a failure on any entry
          // rolls back all the entries written before it.
          final List<Long> _result = __upsertionAdapterOfBgmEntity.upsertAndReturnIdsList(bgms);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran; otherwise the whole batch
          // is undone.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
