/*
 * Reads and edits a playlist's entries in bgm_library_bgm_cross_ref through Room, and turns a
 * library's tracks into BgmWithImage items. Every suspend method hands a Callable to
 * CoroutinesRoom.execute and resumes through the Continuation. Writers open their own transaction,
 * and the two list readers also read inside one. The list readers walk their cursor twice: the
 * first pass gathers theme_id keys, the private relationship fetch fills those keys from bgm_image
 * in one IN query, and the second pass builds the items and looks up each image by its theme_id.
 * Write statements are built once in the constructor and shared, so each call acquires one, binds
 * it and releases it in a finally block.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.db.entity.bgm.BgmEntity;
import com.callalin.tm.data.db.entity.bgm.BgmImageEntity;
import com.callalin.tm.data.db.entity.bgm.BgmLibraryBgmCrossRef;
import com.callalin.tm.data.db.relation.BgmWithImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the playlist entries (bgm_library_bgm_cross_ref) and the tracks of a playlist with their
 * theme images (BgmWithImage: bgm row, the bgm_image row with the same theme_id, and unique_key).
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BgmInfoDao_Impl implements BgmInfoDao {
  // Database that every query, shared statement and transaction in this class runs against; all
  // adapters and statements are bound to it in the constructor.
  private final RoomDatabase __db;

  // Runs the INSERT adapter first, and when Room's upsert meets a key conflict on that insert,
  // runs the UPDATE adapter for the same entity instead.
  private final EntityUpsertionAdapter<BgmLibraryBgmCrossRef> __upsertionAdapterOfBgmLibraryBgmCrossRef;

  // Removes every entry of one music_id in one library, whatever its unique_key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRef;

  // Removes every entry of one library, leaving other libraries and the bgm rows alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRef_2;

  // Removes only the entry matched by library, music and unique_key, so other copies of the same
  // track in the playlist stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRef_3;

  // Sets sort_order on every entry of one music_id in one library, with unique_key not part of the
  // match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Targets the bgm table itself, not the cross-reference table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only supplies SQL text and bind logic; each shared statement is compiled when it is first
  // acquired and then reused by later calls on this instance.
  public BgmInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfBgmLibraryBgmCrossRef = new EntityUpsertionAdapter<BgmLibraryBgmCrossRef>(new EntityInsertionAdapter<BgmLibraryBgmCrossRef>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryBgmCrossRef entity) {
        // A null id is bound as SQL NULL; bind positions 1 to 5 follow the column order of the
        // INSERT text below, so adding a column means changing both places.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getLibraryId());
        if (entity.getMusicId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMusicId());
        }
        statement.bindLong(4, entity.getSortOrder());
        statement.bindLong(5, entity.getUniqueKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a clashing key raises the constraint error
        // that the upsertion adapter answers with the UPDATE below.
        return "INSERT INTO `bgm_library_bgm_cross_ref` (`id`,`library_id`,`music_id`,`sort_order`,`unique_key`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BgmLibraryBgmCrossRef>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmLibraryBgmCrossRef entity) {
        // Binds the same five values in the same order as the insert, then binds the id again at
        // position 6 for the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getLibraryId());
        if (entity.getMusicId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMusicId());
        }
        statement.bindLong(4, entity.getSortOrder());
        statement.bindLong(5, entity.getUniqueKey());
        // With a null id, WHERE id = NULL is never true in SQL, so the update matches no row and
        // changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // SET id writes the same value the WHERE clause matched, so the row keeps its key while
        // its other columns are overwritten.
        return "UPDATE `bgm_library_bgm_cross_ref` SET `id` = ?,`library_id` = ?,`music_id` = ?,`sort_order` = ?,`unique_key` = ? WHERE `id` = ?";
      }
    });
    this.__preparedStmtOfDeleteCrossRef = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bgm_library_bgm_cross_ref WHERE library_id = ? AND music_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCrossRef_2 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bgm_library_bgm_cross_ref WHERE library_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCrossRef_3 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n            DELETE FROM bgm_library_bgm_cross_ref\n            WHERE library_id = ? AND music_id = ? AND unique_key = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is sort_order first, then library_id and music_id; updateOrder binds
        // its arguments in exactly that order.
        final String _query = "\n            UPDATE bgm_library_bgm_cross_ref \n            SET sort_order = ? \n            WHERE library_id = ? AND music_id = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bgm";
        return _query;
      }
    };
  }

  // Converters are created here rather than taken from the database, so none is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so a caller cannot add to the returned list.
    return Collections.emptyList();
  }

  // Returns one item per cross-reference row of the library, ordered by sort_order, so a track
  // added twice with different unique_key values appears twice, each with its own key. Entries
  // whose music_id has no bgm row are dropped by the inner join. Example: entries (m1, order 2,
  // key 7) and (m2, order 0, key 9) give [m2 with key 9, m1 with key 7].
  @Override
  public Object getBgmWithImageByLibraryId(final long libraryId, final Continuation<? super List<BgmWithImage>> $completion) {
    // @Transaction: the rows and their images are read in one transaction, so both come from the
    // same state of the database. unique_key is absent from a SELECT that does not join the
    // cross-reference table, and is then null.
    final String _sql = "\n            SELECT \n                bgm.music_id,\n                bgm.tag_ids,\n                bgm.theme_id,\n                bgm.music_thumbnail_url,\n                bgm.music_url,\n                bgm.music_preview_url,\n                bgm.music_title_ko,\n                bgm.music_title_ja,\n                bgm.music_title_zh_hant,\n                bgm.music_title_zh,\n                bgm.music_title_en,\n                bgm.title_mark,\n                ref.unique_key\n            FROM bgm\n            INNER JOIN bgm_library_bgm_cross_ref AS ref\n                ON bgm.music_id = ref.music_id\n            WHERE ref.library_id = ?\n            ORDER BY ref.sort_order ASC\n        ";
    // The pooled query holds one bound argument; it is released in the finally after the cursor
    // closes and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, libraryId);
    // Lets cancelling the calling coroutine cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag makes Room run the Callable on its transaction path, which matches the
    // explicit beginTransaction inside.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BgmWithImage>>() {
      @Override
      @NonNull
      public List<BgmWithImage> call() throws Exception {
        __db.beginTransaction();
        try {
          // The true argument lets Room swap in an in-memory copy of the cursor when it decides
          // to; either way the cursor is walked twice below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow makes the call fail if a bgm column is missing from the
            // result, rather than reading from a wrong position.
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
            // getColumnIndex returns -1 instead of throwing when the column is missing, which the
            // key read below checks for.
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndex(_cursor, "unique_key");
            // Maps each theme_id to its image. Null placeholders go in first, so each theme is
            // fetched once however many tracks share it. Example: theme ids t1, t1 and t2 give two
            // keys and one IN query with two placeholders.
            final HashMap<String, BgmImageEntity> _collectionImage = new HashMap<String, BgmImageEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfThemeId)) {
                _collectionImage.put(_cursor.getString(_cursorIndexOfThemeId), null);
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without it
            // the second loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Must run between the two passes: the keys exist only after the first pass, and the
            // images are needed in the second.
            __fetchRelationshipbgmImageAscomCallalinTmDataDbEntityBgmBgmImageEntity(_collectionImage);
            // getCount gives the row count up front, so the list is sized once.
            final List<BgmWithImage> _result = new ArrayList<BgmWithImage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BgmWithImage _item;
              final Long _tmpUniqueKey;
              // Either a column missing from the result or a NULL value gives a null key.
              if (_cursorIndexOfUniqueKey == -1 || _cursor.isNull(_cursorIndexOfUniqueKey)) {
                _tmpUniqueKey = null;
              } else {
                _tmpUniqueKey = _cursor.getLong(_cursorIndexOfUniqueKey);
              }
              final BgmEntity _tmpBgm;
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
              // title_mark is read with getInt and no NULL check, unlike the string columns above.
              _tmpTitleMark = _cursor.getInt(_cursorIndexOfTitleMark);
              // Arguments must follow the order of the BgmEntity constructor's parameters.
              _tmpBgm = new BgmEntity(_tmpMusicId,_tmpTagIds,_tmpThemeId,_tmpThumbnailUrl,_tmpMusicUrl,_tmpMusicPreviewUrl,_tmpMusicTitleKo,_tmpMusicTitleJa,_tmpMusicTitleHant,_tmpMusicTitleZh,_tmpMusicTitleEn,_tmpTitleMark);
              final BgmImageEntity _tmpImage;
              // A null theme_id gives no image, and a theme_id with no bgm_image row also gives
              // null, because its map value is still the placeholder.
              if (!_cursor.isNull(_cursorIndexOfThemeId)) {
                _tmpImage = _collectionImage.get(_cursor.getString(_cursorIndexOfThemeId));
              } else {
                _tmpImage = null;
              }
              _item = new BgmWithImage(_tmpBgm,_tmpImage,_tmpUniqueKey);
              _result.add(_item);
            }
            // Marked successful only after every row is built; an exception before this point
            // skips it, and endTransaction then ends the transaction without a commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before endTransaction runs in the
            // outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns each bgm row of the library once, even when the track has several entries, ordered by
  // its smallest sort_order in that library. Example: m1 at orders 4 and 1 and m2 at order 2 give
  // [m1, m2], because m1's minimum is 1.
  @Override
  public Object getOrderedBgmWithImageByLibraryId(final long libraryId, final Continuation<? super List<BgmWithImage>> $completion) {
    // @Transaction: the rows and their images are read in one transaction, so both come from the
    // same state of the database. unique_key is absent from a SELECT that does not join the
    // cross-reference table, and is then null.
    final String _sql = "\n            SELECT * FROM bgm \n            WHERE music_id IN (\n                SELECT music_id FROM bgm_library_bgm_cross_ref \n                WHERE library_id = ?\n            )\n            ORDER BY (\n                SELECT MIN(r.sort_order) FROM bgm_library_bgm_cross_ref AS r\n                WHERE r.library_id = ? AND r.music_id = bgm.music_id\n            ) ASC\n        ";
    // Two arguments that both take libraryId: the first fills the IN subquery and the second the
    // ORDER BY subquery, so leaving either unbound would match the wrong library.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, libraryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, libraryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BgmWithImage>>() {
      @Override
      @NonNull
      public List<BgmWithImage> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Same column lookups as the joined query, here against SELECT * FROM bgm, so a
            // renamed bgm column makes this throw.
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
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndex(_cursor, "unique_key");
            final HashMap<String, BgmImageEntity> _collectionImage = new HashMap<String, BgmImageEntity>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfThemeId)) {
                _collectionImage.put(_cursor.getString(_cursorIndexOfThemeId), null);
              }
            }
            // Same rewind as in the joined query: the second pass must begin again at row 0.
            _cursor.moveToPosition(-1);
            __fetchRelationshipbgmImageAscomCallalinTmDataDbEntityBgmBgmImageEntity(_collectionImage);
            // The IN filter yields each bgm row at most once, so the capacity is the number of
            // distinct bgm rows found.
            final List<BgmWithImage> _result = new ArrayList<BgmWithImage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BgmWithImage _item;
              final Long _tmpUniqueKey;
              if (_cursorIndexOfUniqueKey == -1 || _cursor.isNull(_cursorIndexOfUniqueKey)) {
                _tmpUniqueKey = null;
              } else {
                _tmpUniqueKey = _cursor.getLong(_cursorIndexOfUniqueKey);
              }
              final BgmEntity _tmpBgm;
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
              _tmpBgm = new BgmEntity(_tmpMusicId,_tmpTagIds,_tmpThemeId,_tmpThumbnailUrl,_tmpMusicUrl,_tmpMusicPreviewUrl,_tmpMusicTitleKo,_tmpMusicTitleJa,_tmpMusicTitleHant,_tmpMusicTitleZh,_tmpMusicTitleEn,_tmpTitleMark);
              final BgmImageEntity _tmpImage;
              if (!_cursor.isNull(_cursorIndexOfThemeId)) {
                _tmpImage = _collectionImage.get(_cursor.getString(_cursorIndexOfThemeId));
              } else {
                _tmpImage = null;
              }
              _item = new BgmWithImage(_tmpBgm,_tmpImage,_tmpUniqueKey);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns Unit once the upsert is committed. Any exception other than the key conflict that the
  // adapter handles ends the transaction without a commit and reaches the caller.
  @Override
  public Object upsertCrossRef(final BgmLibraryBgmCrossRef crossRef, final Continuation<? super Unit> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBgmLibraryBgmCrossRef.upsert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The rows are upserted one after another inside one transaction, so a failure on any row rolls
  // back the rows already written; an empty list writes nothing.
  @Override
  public Object upsertCrossRefs(final List<BgmLibraryBgmCrossRef> refs, final Continuation<? super Unit> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBgmLibraryBgmCrossRef.upsert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Binding happens before the transaction begins, and the statement is released in the outer
  // finally even when the delete throws. A null musicId binds NULL, and music_id = NULL is never
  // true in SQL, so nothing is deleted.
  @Override
  public Object deleteCrossRef(final long libraryId, final String musicId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrossRef.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, libraryId);
        _argIndex = 2;
        if (musicId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, musicId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers cannot tell whether any entry
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCrossRef.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCrossRef(final long libraryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrossRef_2.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, libraryId);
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
          __preparedStmtOfDeleteCrossRef_2.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes only entries with this exact unique_key. Example: m1 with keys 3 and 8 in the library,
  // called with uniqueKey 8, leaves the key-3 entry in place.
  @Override
  public Object deleteCrossRef(final long libraryId, final String musicId, final long uniqueKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrossRef_3.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, libraryId);
        _argIndex = 2;
        if (musicId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, musicId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, uniqueKey);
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
          __preparedStmtOfDeleteCrossRef_3.release(_stmt);
        }
      }
    }, $completion);
  }

  // Example: entries with sort orders 0, 2 and 5 in the library give 5.
  @Override
  public Object getMaxOrderInLibrary(final long libraryId, final Continuation<? super Integer> $completion) {
    // NULL (no entry in the library) comes back as null.
    final String _sql = "\n            SELECT MAX(sort_order) FROM bgm_library_bgm_cross_ref\n            WHERE library_id = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, libraryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this single read outside Room's transaction path.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // MAX over no rows still yields one row holding NULL, so an empty library reaches the
          // isNull branch rather than the else.
          if (_cursor.moveToFirst()) {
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

  // Gives every entry of musicId in the library the same newOrder whatever its unique_key, so
  // duplicate entries of one track end up with equal sort_order. A null musicId matches nothing.
  @Override
  public Object updateOrder(final long libraryId, final String musicId, final int newOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newOrder);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, libraryId);
        _argIndex = 3;
        if (musicId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, musicId);
        }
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
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row of the bgm table while the cross-reference rows stay, so both list readers
  // then return no tracks even though the entries remain.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Returns the number of entries, not a flag: 0 when the track is absent, 2 when it was added
  // twice with different unique_key values. A null musicId binds NULL and counts 0.
  @Override
  public Object existsInLibrary(final long libraryId, final String musicId, final Continuation<? super Integer> $completion) {
    final String _sql = "\n            SELECT COUNT(*) FROM bgm_library_bgm_cross_ref\n            WHERE library_id = ? AND music_id = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, libraryId);
    _argIndex = 2;
    if (musicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          // COUNT(*) always yields one row, so the 0 fallback is reached only on an empty cursor.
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

  // Receives keys collected from a cursor, all mapped to null. Overwrites each key that has a
  // bgm_image row and leaves keys with no row as null, which the callers read as no image.
  private void __fetchRelationshipbgmImageAscomCallalinTmDataDbEntityBgmBgmImageEntity(
      @NonNull final HashMap<String, BgmImageEntity> _map) {
    // Fills each theme_id key with its bgm_image row; keys without a row stay null.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `theme_id`,`theme_image_title_ko`,`theme_image_title_ja`,`theme_image_title_zh_hant`,`theme_image_title_zh`,`theme_image_title_en`,`aos_front_theme_image_url`,`aos_middle_theme_image_url`,`aos_back_theme_image_url`,`ios_front_theme_image_url`,`ios_middle_theme_image_url`,`ios_back_theme_image_url`,`image_width`,`image_height`,`time_color`,`date_color`,`is_outline`,`game_bg_color`,`game_text_color`,`plus_game_bg_color` FROM `bgm_image` WHERE `theme_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, comma-separated, so the argument count equals the map size.
    // Example: 3 keys give IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in keySet order, and any order works because IN ignores position. No key is
    // null, since only non-null theme_ids were put into the map.
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own; both callers already hold one, so the images come from the
    // same database state as the tracks.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "theme_id");
      // theme_id is in the fixed SELECT list, so this early return guards only a result without
      // that column, and it leaves every map value null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled; a row whose theme_id is not in the map is skipped.
        if (_map.containsKey(_tmpKey)) {
          final BgmImageEntity _item_1;
          final String _tmpThemeId;
          // Positions 0 to 19 are fixed by the SELECT list built above, so reordering its columns
          // means changing every index below.
          if (_cursor.isNull(0)) {
            _tmpThemeId = null;
          } else {
            _tmpThemeId = _cursor.getString(0);
          }
          final String _tmpImageTitleKo;
          if (_cursor.isNull(1)) {
            _tmpImageTitleKo = null;
          } else {
            _tmpImageTitleKo = _cursor.getString(1);
          }
          final String _tmpImageTitleJa;
          if (_cursor.isNull(2)) {
            _tmpImageTitleJa = null;
          } else {
            _tmpImageTitleJa = _cursor.getString(2);
          }
          final String _tmpImageTitleHant;
          if (_cursor.isNull(3)) {
            _tmpImageTitleHant = null;
          } else {
            _tmpImageTitleHant = _cursor.getString(3);
          }
          final String _tmpImageTitleZh;
          if (_cursor.isNull(4)) {
            _tmpImageTitleZh = null;
          } else {
            _tmpImageTitleZh = _cursor.getString(4);
          }
          final String _tmpImageTitleEn;
          if (_cursor.isNull(5)) {
            _tmpImageTitleEn = null;
          } else {
            _tmpImageTitleEn = _cursor.getString(5);
          }
          final String _tmpAosFrontImageUrl;
          if (_cursor.isNull(6)) {
            _tmpAosFrontImageUrl = null;
          } else {
            _tmpAosFrontImageUrl = _cursor.getString(6);
          }
          final String _tmpAosMiddleImageUrl;
          if (_cursor.isNull(7)) {
            _tmpAosMiddleImageUrl = null;
          } else {
            _tmpAosMiddleImageUrl = _cursor.getString(7);
          }
          final String _tmpAosBackImageUrl;
          if (_cursor.isNull(8)) {
            _tmpAosBackImageUrl = null;
          } else {
            _tmpAosBackImageUrl = _cursor.getString(8);
          }
          final String _tmpIosFrontImageUrl;
          if (_cursor.isNull(9)) {
            _tmpIosFrontImageUrl = null;
          } else {
            _tmpIosFrontImageUrl = _cursor.getString(9);
          }
          final String _tmpIosMiddleImageUrl;
          if (_cursor.isNull(10)) {
            _tmpIosMiddleImageUrl = null;
          } else {
            _tmpIosMiddleImageUrl = _cursor.getString(10);
          }
          final String _tmpIosBackImageUrl;
          if (_cursor.isNull(11)) {
            _tmpIosBackImageUrl = null;
          } else {
            _tmpIosBackImageUrl = _cursor.getString(11);
          }
          final float _tmpImageWidth;
          // Width and height are read as float, and is_outline below as int, without a NULL check.
          _tmpImageWidth = _cursor.getFloat(12);
          final float _tmpImageHeight;
          _tmpImageHeight = _cursor.getFloat(13);
          final String _tmpTimeColor;
          if (_cursor.isNull(14)) {
            _tmpTimeColor = null;
          } else {
            _tmpTimeColor = _cursor.getString(14);
          }
          final String _tmpDateColor;
          if (_cursor.isNull(15)) {
            _tmpDateColor = null;
          } else {
            _tmpDateColor = _cursor.getString(15);
          }
          final int _tmpIsOutLine;
          _tmpIsOutLine = _cursor.getInt(16);
          final String _tmpGameBgColor;
          if (_cursor.isNull(17)) {
            _tmpGameBgColor = null;
          } else {
            _tmpGameBgColor = _cursor.getString(17);
          }
          final String _tmpGameTextColor;
          if (_cursor.isNull(18)) {
            _tmpGameTextColor = null;
          } else {
            _tmpGameTextColor = _cursor.getString(18);
          }
          final String _tmpPlusGameBgColor;
          if (_cursor.isNull(19)) {
            _tmpPlusGameBgColor = null;
          } else {
            _tmpPlusGameBgColor = _cursor.getString(19);
          }
          _item_1 = new BgmImageEntity(_tmpThemeId,_tmpImageTitleKo,_tmpImageTitleJa,_tmpImageTitleHant,_tmpImageTitleZh,_tmpImageTitleEn,_tmpAosFrontImageUrl,_tmpAosMiddleImageUrl,_tmpAosBackImageUrl,_tmpIosFrontImageUrl,_tmpIosMiddleImageUrl,_tmpIosBackImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpTimeColor,_tmpDateColor,_tmpIsOutLine,_tmpGameBgColor,_tmpGameTextColor,_tmpPlusGameBgColor);
          // If bgm_image holds several rows with one theme_id, each one overwrites the last, so
          // the row read last wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor and the pooled query are released even when reading a row throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
