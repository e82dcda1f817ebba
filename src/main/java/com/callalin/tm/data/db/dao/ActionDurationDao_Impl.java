/*
 * Writes action_duration rows and reads them back by pose, for coroutine callers of a Room
 * database. Writes go through one upsertion adapter, which tries an insert for each entity and
 * falls back to an update by id when the insert conflicts. The write and read paths share one
 * WidgetBackgroundConverters instance, which turns the frame integer list into a text column and
 * back. Each method passes its SQL work to CoroutinesRoom.execute, which suspends the caller until
 * the Callable returns.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.db.entity.ActionDurationEntity;
import com.callalin.tm.data.db.entity.WidgetBackgroundConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDurationDao_Impl implements ActionDurationDao {
  private final RoomDatabase __db;

  // For each entity, the INSERT runs first; on a unique-constraint conflict, the UPDATE runs with
  // the same entity instead.
  private final EntityUpsertionAdapter<ActionDurationEntity> __upsertionAdapterOfActionDurationEntity;

  // Used by both bind methods and by getByPose, so frame text written here reads back through the
  // matching toIntList.
  private final WidgetBackgroundConverters __widgetBackgroundConverters = new WidgetBackgroundConverters();

  public ActionDurationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfActionDurationEntity = new EntityUpsertionAdapter<ActionDurationEntity>(new EntityInsertionAdapter<ActionDurationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActionDurationEntity entity) {
        // Placeholders count from 1 in the column order of the INSERT text, so reordering one
        // without the other misplaces values.
        statement.bindLong(1, entity.getId());
        if (entity.getPose() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPose());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc());
        }
        statement.bindLong(4, entity.getTotal());
        // A null result from the converter is bound as SQL NULL, not as an empty string.
        final String _tmp = __widgetBackgroundConverters.fromIntList(entity.getFrame());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `action_duration` (`id`,`pose`,`desc`,`total`,`frame`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ActionDurationEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActionDurationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPose() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPose());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc());
        }
        statement.bindLong(4, entity.getTotal());
        final String _tmp = __widgetBackgroundConverters.fromIntList(entity.getFrame());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The sixth placeholder is the WHERE key, so the row whose id matches is updated; SET
        // rewrites id to the same value.
        statement.bindLong(6, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `action_duration` SET `id` = ?,`pose` = ?,`desc` = ?,`total` = ?,`frame` = ? WHERE `id` = ?";
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates the converter itself in a field.
    return Collections.emptyList();
  }

  @Override
  public Object getByPose(final String pose, final Continuation<? super ActionDurationEntity> $completion) {
    // When several rows share a pose, only the first row SQLite returns is mapped.
    final String _sql = "SELECT * FROM action_duration WHERE pose = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Because pose = NULL is never true in SQL, a null pose always yields a null result.
    if (pose == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pose);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActionDurationEntity>() {
      @Override
      @Nullable
      public ActionDurationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * doesn't matter, and a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPose = CursorUtil.getColumnIndexOrThrow(_cursor, "pose");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "frame");
          final ActionDurationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPose;
            if (_cursor.isNull(_cursorIndexOfPose)) {
              _tmpPose = null;
            } else {
              _tmpPose = _cursor.getString(_cursorIndexOfPose);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final List<Integer> _tmpFrame;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFrame)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFrame);
            }
            _tmpFrame = __widgetBackgroundConverters.toIntList(_tmp);
            _result = new ActionDurationEntity(_tmpId,_tmpPose,_tmpDesc,_tmpTotal,_tmpFrame);
          } else {
            // No matching row resumes the continuation with null.
            _result = null;
          }
          return _result;
        } finally {
          // Both are freed in finally, even if mapping throws; a released query object goes back
          // to Room's pool and must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertActionDuration(final List<ActionDurationEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any upsert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row written so far.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfActionDurationEntity.upsert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
