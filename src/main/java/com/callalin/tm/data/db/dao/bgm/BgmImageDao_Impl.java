/*
 * Stores and reads theme image records in the SQLite table bgm_image through Room, and exposes
 * each operation as a suspending call that takes a Kotlin Continuation. The constructor builds one
 * statement object per write path, and the upsert and both update statements share the same
 * 20-column layout. Every public method hands its work to CoroutinesRoom.execute as a Callable and
 * resumes the caller with that Callable's result. Each of the five write methods opens its own
 * transaction and commits only if its statement returns without throwing. The two read methods
 * build one entity per cursor row, column by column, and turn SQL NULL into Java null for the text
 * fields. Rows are keyed by theme_id, which every update and delete statement matches in its WHERE
 * clause.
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

import com.callalin.tm.data.db.entity.bgm.BgmImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BgmImageDao_Impl implements BgmImageDao {
  // Database that every adapter and statement is bound to; each method runs its SQL against it and
  // uses it to open and end transactions.
  private final RoomDatabase __db;

  // Inserts an entity and, when the insert hits a uniqueness conflict, updates the existing row
  // instead; upsert and upsertAll use it.
  private final EntityUpsertionAdapter<BgmImageEntity> __upsertionAdapterOfBgmImageEntity;

  // Deletes the one row whose theme_id matches the entity; in this class only delete uses it.
  private final EntityDeletionOrUpdateAdapter<BgmImageEntity> __deletionAdapterOfBgmImageEntity;

  // Full-row update matched by theme_id, used by update; it is separate from the update half of
  // the upsertion adapter, though both bind the same 21 parameters.
  private final EntityDeletionOrUpdateAdapter<BgmImageEntity> __updateAdapterOfBgmImageEntity;

  // One compiled DELETE for the whole table, shared across calls; deleteAll must acquire it and
  // release it afterwards so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Nothing touches the database here: each adapter supplies only SQL text and a bind routine, and
  // these run when a write method uses the adapter.
  public BgmImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The upsertion adapter pairs a plain INSERT with an UPDATE; both halves must bind the same
    // entity fields in the same order, or a conflict-time update would write different data than
    // the insert would have.
    this.__upsertionAdapterOfBgmImageEntity = new EntityUpsertionAdapter<BgmImageEntity>(new EntityInsertionAdapter<BgmImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause, so a duplicate key fails with a constraint error;
        // that failure is what lets the upsertion adapter switch to its update half.
        return "INSERT INTO `bgm_image` (`theme_id`,`theme_image_title_ko`,`theme_image_title_ja`,`theme_image_title_zh_hant`,`theme_image_title_zh`,`theme_image_title_en`,`aos_front_theme_image_url`,`aos_middle_theme_image_url`,`aos_back_theme_image_url`,`ios_front_theme_image_url`,`ios_middle_theme_image_url`,`ios_back_theme_image_url`,`image_width`,`image_height`,`time_color`,`date_color`,`is_outline`,`game_bg_color`,`game_text_color`,`plus_game_bg_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 20 follow the column list of the INSERT above; reordering one
      // without the other stores values under the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmImageEntity entity) {
        // Nullable text fields bind SQL NULL explicitly because bindString does not accept null;
        // the same pattern repeats for every String field below.
        if (entity.getThemeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThemeId());
        }
        if (entity.getImageTitleKo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageTitleKo());
        }
        if (entity.getImageTitleJa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageTitleJa());
        }
        if (entity.getImageTitleHant() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageTitleHant());
        }
        if (entity.getImageTitleZh() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageTitleZh());
        }
        if (entity.getImageTitleEn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageTitleEn());
        }
        if (entity.getAosFrontImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAosFrontImageUrl());
        }
        if (entity.getAosMiddleImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAosMiddleImageUrl());
        }
        if (entity.getAosBackImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAosBackImageUrl());
        }
        if (entity.getIosFrontImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIosFrontImageUrl());
        }
        if (entity.getIosMiddleImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIosMiddleImageUrl());
        }
        if (entity.getIosBackImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIosBackImageUrl());
        }
        // Width and height are floats widened to double for binding, so 1080.5f is stored as
        // 1080.5; the readers narrow them back with getFloat. They need no null branch because
        // primitives cannot be null.
        statement.bindDouble(13, entity.getImageWidth());
        statement.bindDouble(14, entity.getImageHeight());
        if (entity.getTimeColor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimeColor());
        }
        if (entity.getDateColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDateColor());
        }
        // The outline flag is an int bound as a long, so whatever value the entity holds, not only
        // 0 or 1, is written as it is.
        statement.bindLong(17, entity.isOutLine());
        if (entity.getGameBgColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGameBgColor());
        }
        if (entity.getGameTextColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGameTextColor());
        }
        // This is the last of the 20 values; the INSERT declares exactly 20 placeholders, so a new
        // column needs both a placeholder above and a bind at position 21 here.
        if (entity.getPlusGameBgColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlusGameBgColor());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<BgmImageEntity>(__db) {
      // Update half of the upsertion: it runs when the insert conflicts and rewrites every column
      // of the row that has the same theme_id.
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE, so SQLite's default ABORT handling applies, which behaves the same as the
        // UPDATE OR ABORT used by the standalone update adapter.
        return "UPDATE `bgm_image` SET `theme_id` = ?,`theme_image_title_ko` = ?,`theme_image_title_ja` = ?,`theme_image_title_zh_hant` = ?,`theme_image_title_zh` = ?,`theme_image_title_en` = ?,`aos_front_theme_image_url` = ?,`aos_middle_theme_image_url` = ?,`aos_back_theme_image_url` = ?,`ios_front_theme_image_url` = ?,`ios_middle_theme_image_url` = ?,`ios_back_theme_image_url` = ?,`image_width` = ?,`image_height` = ?,`time_color` = ?,`date_color` = ?,`is_outline` = ?,`game_bg_color` = ?,`game_text_color` = ?,`plus_game_bg_color` = ? WHERE `theme_id` = ?";
      }

      // Binds the 20 SET values in the same way as the insert, then binds theme_id again at
      // position 21 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmImageEntity entity) {
        if (entity.getThemeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThemeId());
        }
        if (entity.getImageTitleKo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageTitleKo());
        }
        if (entity.getImageTitleJa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageTitleJa());
        }
        if (entity.getImageTitleHant() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageTitleHant());
        }
        if (entity.getImageTitleZh() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageTitleZh());
        }
        if (entity.getImageTitleEn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageTitleEn());
        }
        if (entity.getAosFrontImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAosFrontImageUrl());
        }
        if (entity.getAosMiddleImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAosMiddleImageUrl());
        }
        if (entity.getAosBackImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAosBackImageUrl());
        }
        if (entity.getIosFrontImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIosFrontImageUrl());
        }
        if (entity.getIosMiddleImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIosMiddleImageUrl());
        }
        if (entity.getIosBackImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIosBackImageUrl());
        }
        statement.bindDouble(13, entity.getImageWidth());
        statement.bindDouble(14, entity.getImageHeight());
        if (entity.getTimeColor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimeColor());
        }
        if (entity.getDateColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDateColor());
        }
        statement.bindLong(17, entity.isOutLine());
        if (entity.getGameBgColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGameBgColor());
        }
        if (entity.getGameTextColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGameTextColor());
        }
        if (entity.getPlusGameBgColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlusGameBgColor());
        }
        // Position 21 feeds WHERE theme_id = ?. A null theme id binds NULL, and because NULL never
        // compares equal in SQL, no row is updated in that case.
        if (entity.getThemeId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getThemeId());
        }
      }
    });
    // Removes the row whose theme_id matches the entity; no other field of the entity affects
    // which row is deleted.
    this.__deletionAdapterOfBgmImageEntity = new EntityDeletionOrUpdateAdapter<BgmImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null theme id matches no row, for the same reason as in the update WHERE clause, so
        // delete then removes nothing.
        return "DELETE FROM `bgm_image` WHERE `theme_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmImageEntity entity) {
        if (entity.getThemeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThemeId());
        }
      }
    };
    // Standalone full-row update for update(); unlike the upsertion path it never inserts, so an
    // entity whose theme_id has no row changes nothing.
    this.__updateAdapterOfBgmImageEntity = new EntityDeletionOrUpdateAdapter<BgmImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, any constraint violation aborts the statement and throws; update() then
        // skips setTransactionSuccessful, so its transaction rolls back.
        return "UPDATE OR ABORT `bgm_image` SET `theme_id` = ?,`theme_image_title_ko` = ?,`theme_image_title_ja` = ?,`theme_image_title_zh_hant` = ?,`theme_image_title_zh` = ?,`theme_image_title_en` = ?,`aos_front_theme_image_url` = ?,`aos_middle_theme_image_url` = ?,`aos_back_theme_image_url` = ?,`ios_front_theme_image_url` = ?,`ios_middle_theme_image_url` = ?,`ios_back_theme_image_url` = ?,`image_width` = ?,`image_height` = ?,`time_color` = ?,`date_color` = ?,`is_outline` = ?,`game_bg_color` = ?,`game_text_color` = ?,`plus_game_bg_color` = ? WHERE `theme_id` = ?";
      }

      // Binds the same 21 parameters as the update half of the upsertion adapter; positions 1 and
      // 21 both receive theme_id, so the SET always leaves the key unchanged.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BgmImageEntity entity) {
        if (entity.getThemeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThemeId());
        }
        if (entity.getImageTitleKo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageTitleKo());
        }
        if (entity.getImageTitleJa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageTitleJa());
        }
        if (entity.getImageTitleHant() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageTitleHant());
        }
        if (entity.getImageTitleZh() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageTitleZh());
        }
        if (entity.getImageTitleEn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageTitleEn());
        }
        if (entity.getAosFrontImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAosFrontImageUrl());
        }
        if (entity.getAosMiddleImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAosMiddleImageUrl());
        }
        if (entity.getAosBackImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAosBackImageUrl());
        }
        if (entity.getIosFrontImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIosFrontImageUrl());
        }
        if (entity.getIosMiddleImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIosMiddleImageUrl());
        }
        if (entity.getIosBackImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIosBackImageUrl());
        }
        statement.bindDouble(13, entity.getImageWidth());
        statement.bindDouble(14, entity.getImageHeight());
        if (entity.getTimeColor() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimeColor());
        }
        if (entity.getDateColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDateColor());
        }
        statement.bindLong(17, entity.isOutLine());
        if (entity.getGameBgColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGameBgColor());
        }
        if (entity.getGameTextColor() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGameTextColor());
        }
        if (entity.getPlusGameBgColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlusGameBgColor());
        }
        if (entity.getThemeId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getThemeId());
        }
      }
    };
    // Table-wide delete with no parameters, kept as a shared statement because it binds nothing
    // and can be reused as it is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row of bgm_image is removed, and an empty table stays empty
        // without error.
        final String _query = "DELETE FROM bgm_image";
        return _query;
      }
    };
  }

  // No type converters are needed, because every entity field maps directly to a text, real or
  // integer column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or updates one entity inside a write transaction and resumes the caller with the Long
  // that the upsertion adapter reports.
  @Override
  public Object upsert(final BgmImageEntity image, final Continuation<? super Long> $completion) {
    // Passing true tells CoroutinesRoom that the Callable opens a transaction, so it is dispatched
    // where Room runs transactional work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The steps run in the order begin, mark successful, end; if upsertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back.
        __db.beginTransaction();
        try {
          // Tries the INSERT first; on a uniqueness conflict the adapter runs its UPDATE for the
          // same entity instead.
          final Long _result = __upsertionAdapterOfBgmImageEntity.upsertAndReturnId(image);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts the whole list in one transaction, so either every entity is written or, if any one
  // throws, none of them is.
  @Override
  public Object upsertAll(final List<BgmImageEntity> images,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the same insert-then-update fallback as in upsert, one after
          // another inside the single transaction.
          final List<Long> _result = __upsertionAdapterOfBgmImageEntity.upsertAndReturnIdsList(images);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row that has the entity's theme_id; a theme id with no matching row is not treated
  // as an error.
  @Override
  public Object delete(final BgmImageEntity image, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, but that count is discarded here, so
          // callers get Unit whether or not a row was found.
          __deletionAdapterOfBgmImageEntity.handle(image);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Returned only after endTransaction, so by the time the caller resumes, the delete has
        // been committed.
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Overwrites every column of the row whose theme_id equals the entity's; unlike upsert, it never
  // inserts.
  @Override
  public Object update(final BgmImageEntity image, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so a missing row and a successful update look the
          // same to the caller.
          __updateAdapterOfBgmImageEntity.handle(image);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Empties the table inside one transaction, using the shared compiled DELETE statement.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally block, so it returns to the shared slot even when the delete or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The inner try ends the transaction and rolls back if executeUpdateDelete threw; the
          // outer try then hands the statement back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
          return Unit.INSTANCE;
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row into a new list; an empty table gives an empty list, never null.
  @Override
  public Object getAll(final Continuation<? super List<BgmImageEntity>> $completion) {
    // Columns are listed explicitly in a fixed order, and the loop below reads them by position 0
    // to 19; changing this order requires changing every index there.
    final String _sql = "SELECT `bgm_image`.`theme_id` AS `theme_id`, `bgm_image`.`theme_image_title_ko` AS `theme_image_title_ko`, `bgm_image`.`theme_image_title_ja` AS `theme_image_title_ja`, `bgm_image`.`theme_image_title_zh_hant` AS `theme_image_title_zh_hant`, `bgm_image`.`theme_image_title_zh` AS `theme_image_title_zh`, `bgm_image`.`theme_image_title_en` AS `theme_image_title_en`, `bgm_image`.`aos_front_theme_image_url` AS `aos_front_theme_image_url`, `bgm_image`.`aos_middle_theme_image_url` AS `aos_middle_theme_image_url`, `bgm_image`.`aos_back_theme_image_url` AS `aos_back_theme_image_url`, `bgm_image`.`ios_front_theme_image_url` AS `ios_front_theme_image_url`, `bgm_image`.`ios_middle_theme_image_url` AS `ios_middle_theme_image_url`, `bgm_image`.`ios_back_theme_image_url` AS `ios_back_theme_image_url`, `bgm_image`.`image_width` AS `image_width`, `bgm_image`.`image_height` AS `image_height`, `bgm_image`.`time_color` AS `time_color`, `bgm_image`.`date_color` AS `date_color`, `bgm_image`.`is_outline` AS `is_outline`, `bgm_image`.`game_bg_color` AS `game_bg_color`, `bgm_image`.`game_text_color` AS `game_text_color`, `bgm_image`.`plus_game_bg_color` AS `plus_game_bg_color` FROM bgm_image";
    // The query takes zero bind arguments; the pooled query object is returned with release()
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets the read be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read runs without a transaction, unlike every write method in this
    // class.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BgmImageEntity>>() {
      @Override
      @NonNull
      public List<BgmImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized up front to the cursor's row count, so adding rows never makes it
          // grow.
          final List<BgmImageEntity> _result = new ArrayList<BgmImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BgmImageEntity _item;
            final String _tmpThemeId;
            // Position 0 is theme_id, following the SELECT order; each text column is checked with
            // isNull first, so SQL NULL explicitly becomes Java null.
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
            // Width and height are read with getFloat and have no null check, because the entity
            // takes primitive floats.
            final float _tmpImageWidth;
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
            // The outline flag is read back as a plain int, the same value that bindLong stored.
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
            // The arguments follow the entity's constructor order, which matches the SELECT column
            // order; swapping two String arguments would still compile but would mix up the
            // fields.
            _item = new BgmImageEntity(_tmpThemeId,_tmpImageTitleKo,_tmpImageTitleJa,_tmpImageTitleHant,_tmpImageTitleZh,_tmpImageTitleEn,_tmpAosFrontImageUrl,_tmpAosMiddleImageUrl,_tmpAosBackImageUrl,_tmpIosFrontImageUrl,_tmpIosMiddleImageUrl,_tmpIosBackImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpTimeColor,_tmpDateColor,_tmpIsOutLine,_tmpGameBgColor,_tmpGameTextColor,_tmpPlusGameBgColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when building an entity
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one entity by theme_id and resumes with null when no row matches.
  @Override
  public Object getByThemeId(final String themeId,
      final Continuation<? super BgmImageEntity> $completion) {
    // SELECT * returns columns in table order, so the code below looks each column up by name
    // instead of assuming positions; LIMIT 1 stops after the first match.
    final String _sql = "SELECT * FROM bgm_image WHERE theme_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null themeId is bound as NULL, and because theme_id = NULL never holds in SQL, such a call
    // always resumes with null.
    if (themeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, themeId);
    }
    // The statement is bound here on the calling thread before the Callable runs; the Callable
    // only executes it and then releases it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BgmImageEntity>() {
      @Override
      @Nullable
      public BgmImageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result lacks a named column, for example if
          // plus_game_bg_color were missing from the table, instead of returning an index that
          // cannot be read.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfImageTitleKo = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_image_title_ko");
          final int _cursorIndexOfImageTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_image_title_ja");
          final int _cursorIndexOfImageTitleHant = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_image_title_zh_hant");
          final int _cursorIndexOfImageTitleZh = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_image_title_zh");
          final int _cursorIndexOfImageTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_image_title_en");
          final int _cursorIndexOfAosFrontImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aos_front_theme_image_url");
          final int _cursorIndexOfAosMiddleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aos_middle_theme_image_url");
          final int _cursorIndexOfAosBackImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aos_back_theme_image_url");
          final int _cursorIndexOfIosFrontImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_front_theme_image_url");
          final int _cursorIndexOfIosMiddleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_middle_theme_image_url");
          final int _cursorIndexOfIosBackImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_back_theme_image_url");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfTimeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "time_color");
          final int _cursorIndexOfDateColor = CursorUtil.getColumnIndexOrThrow(_cursor, "date_color");
          final int _cursorIndexOfIsOutLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_outline");
          final int _cursorIndexOfGameBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "game_bg_color");
          final int _cursorIndexOfGameTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "game_text_color");
          final int _cursorIndexOfPlusGameBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "plus_game_bg_color");
          final BgmImageEntity _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch
          // below.
          if (_cursor.moveToFirst()) {
            final String _tmpThemeId;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpThemeId = null;
            } else {
              _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
            }
            final String _tmpImageTitleKo;
            if (_cursor.isNull(_cursorIndexOfImageTitleKo)) {
              _tmpImageTitleKo = null;
            } else {
              _tmpImageTitleKo = _cursor.getString(_cursorIndexOfImageTitleKo);
            }
            final String _tmpImageTitleJa;
            if (_cursor.isNull(_cursorIndexOfImageTitleJa)) {
              _tmpImageTitleJa = null;
            } else {
              _tmpImageTitleJa = _cursor.getString(_cursorIndexOfImageTitleJa);
            }
            final String _tmpImageTitleHant;
            if (_cursor.isNull(_cursorIndexOfImageTitleHant)) {
              _tmpImageTitleHant = null;
            } else {
              _tmpImageTitleHant = _cursor.getString(_cursorIndexOfImageTitleHant);
            }
            final String _tmpImageTitleZh;
            if (_cursor.isNull(_cursorIndexOfImageTitleZh)) {
              _tmpImageTitleZh = null;
            } else {
              _tmpImageTitleZh = _cursor.getString(_cursorIndexOfImageTitleZh);
            }
            final String _tmpImageTitleEn;
            if (_cursor.isNull(_cursorIndexOfImageTitleEn)) {
              _tmpImageTitleEn = null;
            } else {
              _tmpImageTitleEn = _cursor.getString(_cursorIndexOfImageTitleEn);
            }
            final String _tmpAosFrontImageUrl;
            if (_cursor.isNull(_cursorIndexOfAosFrontImageUrl)) {
              _tmpAosFrontImageUrl = null;
            } else {
              _tmpAosFrontImageUrl = _cursor.getString(_cursorIndexOfAosFrontImageUrl);
            }
            final String _tmpAosMiddleImageUrl;
            if (_cursor.isNull(_cursorIndexOfAosMiddleImageUrl)) {
              _tmpAosMiddleImageUrl = null;
            } else {
              _tmpAosMiddleImageUrl = _cursor.getString(_cursorIndexOfAosMiddleImageUrl);
            }
            final String _tmpAosBackImageUrl;
            if (_cursor.isNull(_cursorIndexOfAosBackImageUrl)) {
              _tmpAosBackImageUrl = null;
            } else {
              _tmpAosBackImageUrl = _cursor.getString(_cursorIndexOfAosBackImageUrl);
            }
            final String _tmpIosFrontImageUrl;
            if (_cursor.isNull(_cursorIndexOfIosFrontImageUrl)) {
              _tmpIosFrontImageUrl = null;
            } else {
              _tmpIosFrontImageUrl = _cursor.getString(_cursorIndexOfIosFrontImageUrl);
            }
            final String _tmpIosMiddleImageUrl;
            if (_cursor.isNull(_cursorIndexOfIosMiddleImageUrl)) {
              _tmpIosMiddleImageUrl = null;
            } else {
              _tmpIosMiddleImageUrl = _cursor.getString(_cursorIndexOfIosMiddleImageUrl);
            }
            final String _tmpIosBackImageUrl;
            if (_cursor.isNull(_cursorIndexOfIosBackImageUrl)) {
              _tmpIosBackImageUrl = null;
            } else {
              _tmpIosBackImageUrl = _cursor.getString(_cursorIndexOfIosBackImageUrl);
            }
            // Width and height have no null check; the value from getFloat goes straight to the
            // entity's primitive float parameters.
            final float _tmpImageWidth;
            _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
            final float _tmpImageHeight;
            _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
            final String _tmpTimeColor;
            if (_cursor.isNull(_cursorIndexOfTimeColor)) {
              _tmpTimeColor = null;
            } else {
              _tmpTimeColor = _cursor.getString(_cursorIndexOfTimeColor);
            }
            final String _tmpDateColor;
            if (_cursor.isNull(_cursorIndexOfDateColor)) {
              _tmpDateColor = null;
            } else {
              _tmpDateColor = _cursor.getString(_cursorIndexOfDateColor);
            }
            // The outline flag is read as an int at the index found by name, matching the bindLong
            // in the write paths.
            final int _tmpIsOutLine;
            _tmpIsOutLine = _cursor.getInt(_cursorIndexOfIsOutLine);
            final String _tmpGameBgColor;
            if (_cursor.isNull(_cursorIndexOfGameBgColor)) {
              _tmpGameBgColor = null;
            } else {
              _tmpGameBgColor = _cursor.getString(_cursorIndexOfGameBgColor);
            }
            final String _tmpGameTextColor;
            if (_cursor.isNull(_cursorIndexOfGameTextColor)) {
              _tmpGameTextColor = null;
            } else {
              _tmpGameTextColor = _cursor.getString(_cursorIndexOfGameTextColor);
            }
            final String _tmpPlusGameBgColor;
            if (_cursor.isNull(_cursorIndexOfPlusGameBgColor)) {
              _tmpPlusGameBgColor = null;
            } else {
              _tmpPlusGameBgColor = _cursor.getString(_cursorIndexOfPlusGameBgColor);
            }
            _result = new BgmImageEntity(_tmpThemeId,_tmpImageTitleKo,_tmpImageTitleJa,_tmpImageTitleHant,_tmpImageTitleZh,_tmpImageTitleEn,_tmpAosFrontImageUrl,_tmpAosMiddleImageUrl,_tmpAosBackImageUrl,_tmpIosFrontImageUrl,_tmpIosMiddleImageUrl,_tmpIosBackImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpTimeColor,_tmpDateColor,_tmpIsOutLine,_tmpGameBgColor,_tmpGameTextColor,_tmpPlusGameBgColor);
          } else {
            // No row matched, which includes the null themeId case, so the caller receives null;
            // the Callable is marked @Nullable for this reason.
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
