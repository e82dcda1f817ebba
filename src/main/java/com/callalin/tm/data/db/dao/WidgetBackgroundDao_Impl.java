/*
 * Reads and writes WidgetBackgroundEntity rows in the widget_background table through Room. The
 * constructor builds one write adapter per kind of write. Each adapter binds entity fields to the
 * ? placeholders of its SQL. Every write method runs its adapter inside a transaction, and every
 * read method binds its arguments, runs the query and rebuilds at most one entity from the first
 * cursor row. A single converter instance turns the pose list into text and back, so it is shared
 * by every adapter and reader.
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

import com.callalin.tm.data.db.entity.WidgetBackgroundConverters;
import com.callalin.tm.data.db.entity.WidgetBackgroundEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the widget_background table. pose is stored through WidgetBackgroundConverters
 * (comma-joined text).
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class WidgetBackgroundDao_Impl implements WidgetBackgroundDao {
  // Shared by every method: it is the target of every CoroutinesRoom.execute call, and its
  // beginTransaction/endTransaction pair wraps each write.
  private final RoomDatabase __db;

  // Used by both insertBackground and insertBackgrounds; because of INSERT OR REPLACE, an entity
  // whose id already exists deletes the old row and takes its place instead of failing.
  private final EntityInsertionAdapter<WidgetBackgroundEntity> __insertionAdapterOfWidgetBackgroundEntityReplace;

  // Pairs a plain INSERT adapter with an UPDATE-by-id adapter, so that a primary-key conflict on
  // insert is turned into an update of the existing row.
  private final EntityUpsertionAdapter<WidgetBackgroundEntity> __upsertionAdapterOfWidgetBackgroundEntity;

  // Deletes by primary key only; the other entity fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<WidgetBackgroundEntity> __deletionAdapterOfWidgetBackgroundEntity;

  // Created once per DAO and used by both the write adapters and the read methods, so encoding and
  // decoding of pose always go through the same instance.
  private final WidgetBackgroundConverters __widgetBackgroundConverters = new WidgetBackgroundConverters();

  public WidgetBackgroundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 5 must follow the column order in createQuery; reordering one without
    // the other would store values in the wrong columns.
    this.__insertionAdapterOfWidgetBackgroundEntityReplace = new EntityInsertionAdapter<WidgetBackgroundEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetBackgroundEntity entity) {
        // The id column is always listed in the insert, so the entity's id is written exactly as
        // given and the caller decides the key.
        statement.bindLong(1, entity.getId());
        // Nullable string fields go through bindNull rather than bindString, so a null field is
        // stored as SQL NULL.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        // The pose list is first turned into a single text value; if the converter yields null,
        // the column gets NULL.
        final String _tmpPose = __widgetBackgroundConverters.fromPoseList(entity.getPose());
        if (_tmpPose == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpPose);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `widget_background` (`id`,`type`,`time`,`url`,`pose`) VALUES (?,?,?,?,?)";
      }
    };
    this.__upsertionAdapterOfWidgetBackgroundEntity = new EntityUpsertionAdapter<WidgetBackgroundEntity>(new EntityInsertionAdapter<WidgetBackgroundEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetBackgroundEntity entity) {
        // Same bindings as the replace adapter; only the SQL below differs.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        final String _tmpPose = __widgetBackgroundConverters.fromPoseList(entity.getPose());
        if (_tmpPose == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpPose);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause, so an existing id raises a constraint error that
        // the upsertion adapter handles by running the update below.
        return "INSERT INTO `widget_background` (`id`,`type`,`time`,`url`,`pose`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<WidgetBackgroundEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetBackgroundEntity entity) {
        // Positions 1 to 5 set the new column values; the WHERE key is bound separately at
        // position 6.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        final String _tmpPose = __widgetBackgroundConverters.fromPoseList(entity.getPose());
        if (_tmpPose == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpPose);
        }
        // The id is bound a second time for the WHERE clause. Because the SET list also writes id
        // from the same field, the key is rewritten with its own value. For example, id 7 updates
        // the row where id = 7 and leaves its key at 7.
        statement.bindLong(6, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `widget_background` SET `id` = ?,`type` = ?,`time` = ?,`url` = ?,`pose` = ? WHERE `id` = ?";
      }
    });
    this.__deletionAdapterOfWidgetBackgroundEntity = new EntityDeletionOrUpdateAdapter<WidgetBackgroundEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetBackgroundEntity entity) {
        // Only the key is bound, matching the single ? in the DELETE statement.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `widget_background` WHERE `id` = ?";
      }
    };
  }

  // Converters are created here rather than taken from the database, so none is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertBackground(final WidgetBackgroundEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transactional write, on its transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWidgetBackgroundEntityReplace.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertBackgrounds(final List<WidgetBackgroundEntity> entities, final Continuation<? super Unit> $completion) {
    // Insert, or update the row whose primary key already exists, in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is upserted inside one transaction, so an exception on any entity
          // undoes the rows already written for this call.
          __upsertionAdapterOfWidgetBackgroundEntity.upsert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRandomBackgroundByTypeAndTime(final String type, final String time, final Continuation<? super WidgetBackgroundEntity> $completion) {
    // ORDER BY RANDOM() LIMIT 1 picks one matching row at random. All rows matching both type and
    // time are sorted to do this, so the cost grows with the number of matches.
    final String _sql = "\n    SELECT * \n    FROM widget_background \n    WHERE type = ? AND time = ? \n    ORDER BY RANDOM() \n    LIMIT 1\n";
    // The pooled statement is declared with two arguments; it is handed back by release() in the
    // finally block once the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type is bound as NULL. Because type = NULL is never true in SQL, a null argument
    // matches no row and the method returns null. A null time behaves the same way.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    // The signal is passed to the execute call so that cancelling the calling coroutine can also
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetBackgroundEntity>() {
      @Override
      @Nullable
      public WidgetBackgroundEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *; a missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPose = CursorUtil.getColumnIndexOrThrow(_cursor, "pose");
          final WidgetBackgroundEntity _result;
          // With no matching row, moveToFirst fails and the result is null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final List<String> _tmpPose;
            final String _tmpRawPose;
            if (_cursor.isNull(_cursorIndexOfPose)) {
              _tmpRawPose = null;
            } else {
              _tmpRawPose = _cursor.getString(_cursorIndexOfPose);
            }
            // toPoseList is called even when the stored pose is NULL, so the converter decides
            // what a missing pose becomes.
            _tmpPose = __widgetBackgroundConverters.toPoseList(_tmpRawPose);
            _result = new WidgetBackgroundEntity(_tmpId,_tmpType,_tmpTime,_tmpUrl,_tmpPose);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen on every path, including when
          // reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRandomBackgroundByType(final String type, final Continuation<? super WidgetBackgroundEntity> $completion) {
    // Same random single-row selection as the type-and-time query, filtered on type alone, so any
    // time value can be returned.
    final String _sql = "SELECT * FROM widget_background WHERE type = ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the other reads, a null type matches no row and yields null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetBackgroundEntity>() {
      @Override
      @Nullable
      public WidgetBackgroundEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPose = CursorUtil.getColumnIndexOrThrow(_cursor, "pose");
          final WidgetBackgroundEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final List<String> _tmpPose;
            final String _tmpRawPose;
            if (_cursor.isNull(_cursorIndexOfPose)) {
              _tmpRawPose = null;
            } else {
              _tmpRawPose = _cursor.getString(_cursorIndexOfPose);
            }
            _tmpPose = __widgetBackgroundConverters.toPoseList(_tmpRawPose);
            _result = new WidgetBackgroundEntity(_tmpId,_tmpType,_tmpTime,_tmpUrl,_tmpPose);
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
  public Object getBackgroundByType(final String type, final Continuation<? super WidgetBackgroundEntity> $completion) {
    // With no ORDER BY, SQL does not specify which of several rows sharing this type is returned;
    // only that at most one is.
    final String _sql = "SELECT * FROM widget_background WHERE type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetBackgroundEntity>() {
      @Override
      @Nullable
      public WidgetBackgroundEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPose = CursorUtil.getColumnIndexOrThrow(_cursor, "pose");
          final WidgetBackgroundEntity _result;
          // Row mapping is identical to the two random queries; a change to the entity's
          // constructor must be applied in all three places.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final List<String> _tmpPose;
            final String _tmpRawPose;
            if (_cursor.isNull(_cursorIndexOfPose)) {
              _tmpRawPose = null;
            } else {
              _tmpRawPose = _cursor.getString(_cursorIndexOfPose);
            }
            _tmpPose = __widgetBackgroundConverters.toPoseList(_tmpRawPose);
            _result = new WidgetBackgroundEntity(_tmpId,_tmpType,_tmpTime,_tmpUrl,_tmpPose);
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

  // Deletes the row whose id equals entity.getId(). An id with no row removes nothing and raises
  // no error.
  @Override
  public Object deleteBackground(final WidgetBackgroundEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this one entity inside the transaction opened just above.
          __deletionAdapterOfWidgetBackgroundEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertBackgrounds(final List<WidgetBackgroundEntity> entities, final Continuation<? super Unit> $completion) {
    // The write runs inside a transaction, as in insertBackground.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity is inserted with replace semantics inside one transaction. Duplicate ids
          // within the list leave the last one written, and a failure part-way rolls back the
          // whole batch.
          __insertionAdapterOfWidgetBackgroundEntityReplace.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
