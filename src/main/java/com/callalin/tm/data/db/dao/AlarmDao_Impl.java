/*
 * Stores and reads alarms in the SQLite table `alarm` through Room, mapping each AlarmEntity to
 * nineteen columns. Writes (upsert, update, delete by id, clear all) run on Room's coroutine
 * executor inside a transaction that commits only if the statement finishes without throwing.
 * One-shot reads release their pooled query when they finish. Three reads return Flows that Room
 * re-runs whenever the `alarm` table changes. Structured fields go to and from text through one
 * shared AlarmConverter, and AlarmType goes through two private switch methods. Every reader
 * rebuilds the entity in the same column order that the binders write, so a column change must be
 * made in all of them together.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callalin.tm.data.db.converter.AlarmConverter;
import com.callalin.tm.data.db.entity.AlarmEntity;
import com.callalin.tm.data.model.DateTimeComponent;
import com.callalin.tm.data.model.alarm.AlarmMission;
import com.callalin.tm.data.model.alarm.AlarmSound;
import com.callalin.tm.data.type.alarm.AlarmFrequency;
import com.callalin.tm.data.type.alarm.AlarmType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access object for the `alarm` table. Each suspend method takes a Continuation and
 * returns what CoroutinesRoom.execute returns, so callers suspend until the work finishes on
 * Room's executor.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AlarmDao_Impl implements AlarmDao {
  // Every statement, transaction and cursor goes through this database. The Flow readers also rely
  // on its invalidation tracker to learn when the `alarm` table changed.
  private final RoomDatabase __db;

  // Combines a plain INSERT with an UPDATE. Room's upsertion adapter tries the insert first and,
  // if it fails on a unique constraint, runs the update in its place.
  private final EntityUpsertionAdapter<AlarmEntity> __upsertionAdapterOfAlarmEntity;

  // One converter instance is shared by all three binders and by every reader, so the text form it
  // writes is the same text form it reads back.
  private final AlarmConverter __alarmConverter = new AlarmConverter();

  // Used only by updateAlarm. Unlike the upsert, it never inserts, so an entity whose id has no
  // row changes nothing.
  private final EntityDeletionOrUpdateAdapter<AlarmEntity> __updateAdapterOfAlarmEntity;

  // A shared statement is compiled once and reused. Callers must pair acquire with release so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmById;

  // Deletes every row with no parameters. It is reused in the same acquire and release pattern as
  // the delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Builds the adapters and shared statements once. Their SQL is compiled lazily against the given
  // database on first use.
  public AlarmDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert half binds the nineteen columns in the same order as the column list in its
    // INSERT text. Binding index N fills the Nth `?`, so reordering one without the other would
    // store values in the wrong columns.
    this.__upsertionAdapterOfAlarmEntity = new EntityUpsertionAdapter<AlarmEntity>(new EntityInsertionAdapter<AlarmEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // The id is bound exactly as the entity holds it, and the INSERT has no key-generation
        // clause. A zero id is therefore stored as zero. getNextAlarmId computes one id that is
        // not yet in use.
        statement.bindLong(1, entity.getId());
        // A null title is stored as SQL NULL. Every reader checks isNull before getString, so the
        // null comes back as null.
        if (entity.getAlarmTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlarmTitle());
        }
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true, so a stored 2
        // would also read as true.
        final int _tmp = entity.isAlarmOnOff() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // alarmType has no null branch. It is always written as the constant's name, and any
        // constant other than DEFAULT or WAKEUP throws inside __AlarmType_enumToString before the
        // statement runs.
        statement.bindString(4, __AlarmType_enumToString(entity.getAlarmType()));
        // The converter may return null for a missing mission. That case is bound as NULL, and
        // readers hand the null back to toAlarmMission.
        final String _tmp_1 = __alarmConverter.fromAlarmMission(entity.getAlarmMission());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // The frequency follows the same pattern: converted to text, with a null result stored as
        // NULL.
        final String _tmp_2 = __alarmConverter.fromAlarmFrequency(entity.getAlarmFrequency());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3 = entity.isAlarmSoundEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        // The sound is converted to text like the mission, and its on/off flag sits in the
        // separate column 7.
        final String _tmp_4 = __alarmConverter.fromAlarmSound(entity.getAlarmSound());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final int _tmp_5 = entity.isVibrationEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final int _tmp_6 = entity.isSnoozeEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        // The three counters are stored as plain integers with no conversion. Readers get them
        // back with getInt.
        statement.bindLong(11, entity.getTotalRepeatCount());
        statement.bindLong(12, entity.getRepeatCount());
        statement.bindLong(13, entity.getRepeatIntervalMin());
        // The date-time component is serialized to one text column, and readers restore it with
        // toDateTimeComponent.
        final String _tmp_7 = __alarmConverter.fromDateTimeComponent(entity.getAlarmDateTimeComponent());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        // Weekly and monthly selections share fromBooleanList. The same converter pair therefore
        // serves columns 15 and 16, which differ only in what each list index means to the caller.
        final String _tmp_8 = __alarmConverter.fromBooleanList(entity.getWeekSelections());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = __alarmConverter.fromBooleanList(entity.getMonthlySelections());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        // Yearly selections are pairs of integers serialized to text. Readers restore them as
        // List<Pair<Integer, Integer>> through toYearlySelections.
        final String _tmp_10 = __alarmConverter.fromYearlySelections(entity.getYearlySelections());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        // alarmTime is bound as a long. The queries below divide it by 1000 and pass it to
        // 'unixepoch', so they treat it as milliseconds since the epoch.
        statement.bindLong(18, entity.getAlarmTime());
        // snoozeSettingTime is also bound as a long. getClosestTimeAlarmWithFlow treats a value
        // above zero as meaning the alarm is snoozed.
        statement.bindLong(19, entity.getSnoozeSettingTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // There are nineteen placeholders in the same order as binding indices 1 to 19. A
        // duplicate id raises the unique-conflict error that makes the upsert fall back to its
        // update half.
        return "INSERT INTO `alarm` (`id`,`alarmTitle`,`isAlarmOnOff`,`alarmType`,`alarmMission`,`alarmFrequency`,`isAlarmSoundEnabled`,`alarmSound`,`isVibrationEnabled`,`isSnoozeEnabled`,`totalRepeatCount`,`repeatCount`,`repeatIntervalMin`,`alarmDateTimeComponent`,`weekSelections`,`monthlySelections`,`yearlySelections`,`alarmTime`,`snoozeSettingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
      // This update half runs only when the insert above fails on a unique conflict. It binds the
      // same nineteen values, then the id again as the WHERE parameter.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAlarmTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlarmTitle());
        }
        final int _tmp = entity.isAlarmOnOff() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, __AlarmType_enumToString(entity.getAlarmType()));
        final String _tmp_1 = __alarmConverter.fromAlarmMission(entity.getAlarmMission());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __alarmConverter.fromAlarmFrequency(entity.getAlarmFrequency());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3 = entity.isAlarmSoundEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final String _tmp_4 = __alarmConverter.fromAlarmSound(entity.getAlarmSound());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final int _tmp_5 = entity.isVibrationEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final int _tmp_6 = entity.isSnoozeEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        statement.bindLong(11, entity.getTotalRepeatCount());
        statement.bindLong(12, entity.getRepeatCount());
        statement.bindLong(13, entity.getRepeatIntervalMin());
        final String _tmp_7 = __alarmConverter.fromDateTimeComponent(entity.getAlarmDateTimeComponent());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = __alarmConverter.fromBooleanList(entity.getWeekSelections());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = __alarmConverter.fromBooleanList(entity.getMonthlySelections());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = __alarmConverter.fromYearlySelections(entity.getYearlySelections());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        statement.bindLong(18, entity.getAlarmTime());
        statement.bindLong(19, entity.getSnoozeSettingTime());
        // Parameter 20 is the WHERE id. It equals parameter 1, so the row's id is rewritten to the
        // same value and the update targets the row that caused the conflict.
        statement.bindLong(20, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // This is a plain UPDATE with SQLite's default ABORT conflict handling. If the update also
        // fails, the error reaches upsertAlarm, whose transaction then rolls back.
        return "UPDATE `alarm` SET `id` = ?,`alarmTitle` = ?,`isAlarmOnOff` = ?,`alarmType` = ?,`alarmMission` = ?,`alarmFrequency` = ?,`isAlarmSoundEnabled` = ?,`alarmSound` = ?,`isVibrationEnabled` = ?,`isSnoozeEnabled` = ?,`totalRepeatCount` = ?,`repeatCount` = ?,`repeatIntervalMin` = ?,`alarmDateTimeComponent` = ?,`weekSelections` = ?,`monthlySelections` = ?,`yearlySelections` = ?,`alarmTime` = ?,`snoozeSettingTime` = ? WHERE `id` = ?";
      }
    });
    // The adapter for updateAlarm. Its createQuery is declared before bind, which has no effect
    // because Room calls each one separately.
    this.__updateAdapterOfAlarmEntity = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation undoes only this statement and throws. A WHERE id
        // that matches no row is not an error and simply changes nothing.
        return "UPDATE OR ABORT `alarm` SET `id` = ?,`alarmTitle` = ?,`isAlarmOnOff` = ?,`alarmType` = ?,`alarmMission` = ?,`alarmFrequency` = ?,`isAlarmSoundEnabled` = ?,`alarmSound` = ?,`isVibrationEnabled` = ?,`isSnoozeEnabled` = ?,`totalRepeatCount` = ?,`repeatCount` = ?,`repeatIntervalMin` = ?,`alarmDateTimeComponent` = ?,`weekSelections` = ?,`monthlySelections` = ?,`yearlySelections` = ?,`alarmTime` = ?,`snoozeSettingTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // This binder matches the upsert's update binder index for index. When columns change, all
        // three binders and all readers must change together.
        statement.bindLong(1, entity.getId());
        if (entity.getAlarmTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlarmTitle());
        }
        final int _tmp = entity.isAlarmOnOff() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, __AlarmType_enumToString(entity.getAlarmType()));
        final String _tmp_1 = __alarmConverter.fromAlarmMission(entity.getAlarmMission());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __alarmConverter.fromAlarmFrequency(entity.getAlarmFrequency());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3 = entity.isAlarmSoundEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final String _tmp_4 = __alarmConverter.fromAlarmSound(entity.getAlarmSound());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final int _tmp_5 = entity.isVibrationEnabled() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final int _tmp_6 = entity.isSnoozeEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        statement.bindLong(11, entity.getTotalRepeatCount());
        statement.bindLong(12, entity.getRepeatCount());
        statement.bindLong(13, entity.getRepeatIntervalMin());
        final String _tmp_7 = __alarmConverter.fromDateTimeComponent(entity.getAlarmDateTimeComponent());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = __alarmConverter.fromBooleanList(entity.getWeekSelections());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        final String _tmp_9 = __alarmConverter.fromBooleanList(entity.getMonthlySelections());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = __alarmConverter.fromYearlySelections(entity.getYearlySelections());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        statement.bindLong(18, entity.getAlarmTime());
        statement.bindLong(19, entity.getSnoozeSettingTime());
        // The trailing id fills the WHERE clause, so an entity is matched by its id alone and its
        // other fields overwrite the stored ones.
        statement.bindLong(20, entity.getId());
      }
    };
    // Deletes at most the rows whose id matches the one bound parameter. An id with no row deletes
    // nothing and raises no error.
    this.__preparedStmtOfDeleteAlarmById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM alarm WHERE id = ?";
        return _query;
      }
    };
    // Deletes every alarm. The Flows below re-run after the commit and then emit an empty list, or
    // null for the closest alarm.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM alarm";
        return _query;
      }
    };
  }

  // Inserts the entity, or overwrites the row with the same id. The true flag makes Room run the
  // callable on its transaction executor.
  @Override
  public Object upsertAlarm(final AlarmEntity alarmEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if upsert returns normally. If it throws,
        // endTransaction rolls back, so a half-applied insert-then-update never stays.
        __db.beginTransaction();
        try {
          // The insert attempt and any fallback update both happen inside this one transaction.
          __upsertionAdapterOfAlarmEntity.upsert(alarmEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites an existing row by id and never inserts. A missing id completes normally without
  // storing anything.
  @Override
  public Object updateAlarm(final AlarmEntity alarmEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when the id is missing. That count is
          // dropped here, so callers cannot tell whether a row was updated.
          __updateAdapterOfAlarmEntity.handle(alarmEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the alarm with the given id inside a write transaction. It returns Unit whether or not
  // a row existed.
  @Override
  public Object deleteAlarmById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the try, and the outer finally always releases
        // it, even when the delete throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmById.acquire();
        int _argIndex = 1;
        // The only placeholder is at index 1, so _argIndex never moves past 1.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows. The count is not used, so
            // deleting a missing id looks the same as a real delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release comes after endTransaction has committed or rolled back. The statement is back
          // in the shared slot only once the database work is settled.
          __preparedStmtOfDeleteAlarmById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table inside a write transaction with the same acquire, execute, release order as
  // deleteAlarmById.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Every row is deleted in one statement. An exception rolls the whole delete back
            // rather than leaving the table partly cleared.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads one alarm by id, or null if none matches. The false flag runs the read outside a
  // transaction.
  @Override
  public Object getAlarmById(final int id, final Continuation<? super AlarmEntity> $completion) {
    final String _sql = "SELECT * FROM alarm WHERE id = ?";
    // The query is taken from Room's pool with room for one argument, and the id is bound before
    // the callable runs. The finally block in the callable returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal ties the cursor query to the coroutine, so cancelling the caller can stop a
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AlarmEntity>() {
      @Override
      @Nullable
      public AlarmEntity call() throws Exception {
        // The false flag reads the cursor directly instead of copying it into memory first. No
        // cancellation signal is passed to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This reader uses SELECT *, so it finds each column by name and does not assume
          // positions. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTitle");
          final int _cursorIndexOfIsAlarmOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmOnOff");
          final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
          final int _cursorIndexOfAlarmMission = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMission");
          final int _cursorIndexOfAlarmFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmFrequency");
          final int _cursorIndexOfIsAlarmSoundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmSoundEnabled");
          final int _cursorIndexOfAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSound");
          final int _cursorIndexOfIsVibrationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrationEnabled");
          final int _cursorIndexOfIsSnoozeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozeEnabled");
          final int _cursorIndexOfTotalRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRepeatCount");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
          final int _cursorIndexOfRepeatIntervalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatIntervalMin");
          final int _cursorIndexOfAlarmDateTimeComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmDateTimeComponent");
          final int _cursorIndexOfWeekSelections = CursorUtil.getColumnIndexOrThrow(_cursor, "weekSelections");
          final int _cursorIndexOfMonthlySelections = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySelections");
          final int _cursorIndexOfYearlySelections = CursorUtil.getColumnIndexOrThrow(_cursor, "yearlySelections");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
          final int _cursorIndexOfSnoozeSettingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeSettingTime");
          final AlarmEntity _result;
          // Only the first row is read. An empty cursor gives a null result, which is the value
          // returned for an unknown id.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(_cursorIndexOfAlarmTitle)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(_cursorIndexOfAlarmTitle);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAlarmOnOff);
            // Any non-zero integer becomes true, the inverse of the 1 or 0 written by the binders.
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            // getString is used with no null check because the binders never store NULL here.
            // stringToEnum throws on any text other than "DEFAULT" or "WAKEUP".
            _tmp_1 = _cursor.getString(_cursorIndexOfAlarmType);
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAlarmMission)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAlarmMission);
            }
            // A NULL column reaches the converter as null, so toAlarmMission decides what an
            // absent mission becomes.
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAlarmFrequency)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAlarmFrequency);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAlarmSoundEnabled);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAlarmSound)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAlarmSound);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsVibrationEnabled);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSnoozeEnabled);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(_cursorIndexOfTotalRepeatCount);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(_cursorIndexOfRepeatIntervalMin);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAlarmDateTimeComponent)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAlarmDateTimeComponent);
            }
            // Text columns 14 to 17 each get the same null check before their converter, mirroring
            // the NULL bindings on the write side.
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWeekSelections)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfWeekSelections);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMonthlySelections)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMonthlySelections);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfYearlySelections)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfYearlySelections);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            // Both times are read as longs. Reading them with getInt would cut off millisecond
            // timestamps.
            _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(_cursorIndexOfSnoozeSettingTime);
            // Constructor arguments follow the column order, id first and snoozeSettingTime last.
            // This is the same order the binders write.
            _result = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the pooled query is released. The query must not be
          // reused after this, so the method runs once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every alarm, earliest alarmTime first, and emits again whenever the `alarm` table is
  // written.
  @Override
  public Flow<List<AlarmEntity>> getAllAlarmsWithFlow() {
    // Each column is aliased in a fixed order, which lets the reader below use positions 0 to 18
    // instead of looking columns up by name.
    final String _sql = "SELECT `alarm`.`id` AS `id`, `alarm`.`alarmTitle` AS `alarmTitle`, `alarm`.`isAlarmOnOff` AS `isAlarmOnOff`, `alarm`.`alarmType` AS `alarmType`, `alarm`.`alarmMission` AS `alarmMission`, `alarm`.`alarmFrequency` AS `alarmFrequency`, `alarm`.`isAlarmSoundEnabled` AS `isAlarmSoundEnabled`, `alarm`.`alarmSound` AS `alarmSound`, `alarm`.`isVibrationEnabled` AS `isVibrationEnabled`, `alarm`.`isSnoozeEnabled` AS `isSnoozeEnabled`, `alarm`.`totalRepeatCount` AS `totalRepeatCount`, `alarm`.`repeatCount` AS `repeatCount`, `alarm`.`repeatIntervalMin` AS `repeatIntervalMin`, `alarm`.`alarmDateTimeComponent` AS `alarmDateTimeComponent`, `alarm`.`weekSelections` AS `weekSelections`, `alarm`.`monthlySelections` AS `monthlySelections`, `alarm`.`yearlySelections` AS `yearlySelections`, `alarm`.`alarmTime` AS `alarmTime`, `alarm`.`snoozeSettingTime` AS `snoozeSettingTime` FROM alarm ORDER BY alarmTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which writes trigger a re-run. A write to any other table does
    // not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"alarm"}, new Callable<List<AlarmEntity>>() {
      @Override
      @NonNull
      public List<AlarmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table emits an empty list, not null.
          final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmEntity _item;
            final int _tmpId;
            // Position 0 is id and position 18 is snoozeSettingTime. These positions match the
            // alias order in the SELECT above.
            _tmpId = _cursor.getInt(0);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(1)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(1);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(3);
            // The same strict enum mapping applies here. One row with an unknown type string makes
            // the whole emission throw.
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(6);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(7)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(7);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(8);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(9);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(10);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(11);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(12);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(17);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(18);
            // Each row becomes a new entity appended in cursor order, which keeps the ascending
            // alarmTime order of the query.
            _item = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired because the Flow
          // re-runs the same query on each change.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized. Releasing it after each
      // run would break later emissions of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all alarms ordered by local time of day, ignoring the date. An alarm at 07:30 on a later
  // day sorts before one at 22:00 today.
  @Override
  public Flow<List<AlarmEntity>> getAllOrderByTimeOfDayFlow() {
    // alarmTime / 1000 turns milliseconds into seconds for 'unixepoch', and 'localtime' shifts the
    // result to the device zone. For example, 3600000 ms becomes 3600 s, which is '01:00:00'
    // before the zone shift. Zero-padded HH:MM:SS text sorts correctly as a string.
    final String _sql = "\nSELECT `alarm`.`id` AS `id`, `alarm`.`alarmTitle` AS `alarmTitle`, `alarm`.`isAlarmOnOff` AS `isAlarmOnOff`, `alarm`.`alarmType` AS `alarmType`, `alarm`.`alarmMission` AS `alarmMission`, `alarm`.`alarmFrequency` AS `alarmFrequency`, `alarm`.`isAlarmSoundEnabled` AS `isAlarmSoundEnabled`, `alarm`.`alarmSound` AS `alarmSound`, `alarm`.`isVibrationEnabled` AS `isVibrationEnabled`, `alarm`.`isSnoozeEnabled` AS `isSnoozeEnabled`, `alarm`.`totalRepeatCount` AS `totalRepeatCount`, `alarm`.`repeatCount` AS `repeatCount`, `alarm`.`repeatIntervalMin` AS `repeatIntervalMin`, `alarm`.`alarmDateTimeComponent` AS `alarmDateTimeComponent`, `alarm`.`weekSelections` AS `weekSelections`, `alarm`.`monthlySelections` AS `monthlySelections`, `alarm`.`yearlySelections` AS `yearlySelections`, `alarm`.`alarmTime` AS `alarmTime`, `alarm`.`snoozeSettingTime` AS `snoozeSettingTime` FROM alarm\nORDER BY strftime('%H:%M:%S', alarmTime/1000, 'unixepoch','localtime') ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same single table as the other Flows, so any write to `alarm` re-sorts and
    // re-emits the whole list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"alarm"}, new Callable<List<AlarmEntity>>() {
      @Override
      @NonNull
      public List<AlarmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list. The reader is the same position-based mapping as
          // getAllAlarmsWithFlow.
          final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(1)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(1);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(3);
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(6);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(7)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(7);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(8);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(9);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(10);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(11);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(12);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(17);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(18);
            // Entities are built in query order. Alarms with equal times of day keep whatever
            // order SQLite returns for ties.
            _item = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed each run, but the statement is kept for the next emission and
          // freed in finalize.
          _cursor.close();
        }
      }

      // This is the same deferred release as in the other Flows, tied to garbage collection of
      // this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single alarm due soonest. Only alarms that are on or snoozed, and that have an
  // alarmTime above zero, are candidates. For example, snoozeSettingTime 1000000 with
  // repeatIntervalMin 5 gives a key of 1000000 + 300000 = 1300000. Another alarm with alarmTime
  // 1200000 comes first.
  @Override
  public Flow<AlarmEntity> getClosestTimeAlarmWithFlow() {
    // A snoozed alarm is ordered by its next snooze time, any other by its alarm time
    final String _sql = "\n"
            + "            SELECT `alarm`.`id` AS `id`, `alarm`.`alarmTitle` AS `alarmTitle`, `alarm`.`isAlarmOnOff` AS `isAlarmOnOff`, `alarm`.`alarmType` AS `alarmType`, `alarm`.`alarmMission` AS `alarmMission`, `alarm`.`alarmFrequency` AS `alarmFrequency`, `alarm`.`isAlarmSoundEnabled` AS `isAlarmSoundEnabled`, `alarm`.`alarmSound` AS `alarmSound`, `alarm`.`isVibrationEnabled` AS `isVibrationEnabled`, `alarm`.`isSnoozeEnabled` AS `isSnoozeEnabled`, `alarm`.`totalRepeatCount` AS `totalRepeatCount`, `alarm`.`repeatCount` AS `repeatCount`, `alarm`.`repeatIntervalMin` AS `repeatIntervalMin`, `alarm`.`alarmDateTimeComponent` AS `alarmDateTimeComponent`, `alarm`.`weekSelections` AS `weekSelections`, `alarm`.`monthlySelections` AS `monthlySelections`, `alarm`.`yearlySelections` AS `yearlySelections`, `alarm`.`alarmTime` AS `alarmTime`, `alarm`.`snoozeSettingTime` AS `snoozeSettingTime` FROM alarm\n"
            + "            WHERE (isAlarmOnOff = 1 OR snoozeSettingTime > 0) AND alarmTime > 0\n"
            + "            ORDER BY \n"
            + "                CASE\n"
            + "                    WHEN snoozeSettingTime > 0 THEN snoozeSettingTime + (repeatIntervalMin * 60 * 1000)\n"
            + "                ELSE alarmTime\n"
            + "                    END ASC\n"
            + "            LIMIT 1\n"
            + "        ";
    // There are no bound arguments. Every filter and sort value comes from the row itself, so the
    // same query serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable may return null, so this Flow emits null whenever no alarm matches the filter.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"alarm"}, new Callable<AlarmEntity>() {
      @Override
      @Nullable
      public AlarmEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AlarmEntity _result;
          // LIMIT 1 leaves at most one row. A false moveToFirst means no candidate, and null is
          // emitted.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(1)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(1);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(3);
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(6);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(7)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(7);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(8);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(9);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(10);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(11);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(12);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(17);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(18);
            // The entity carries both alarmTime and snoozeSettingTime. Callers can therefore
            // recompute which of the two ordered it first.
            _result = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed per emission. The statement stays alive for re-runs.
          _cursor.close();
        }
      }

      // The pooled query is released only when the Flow's callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one more than the largest stored id, or 1 for an empty table. It reads without a
  // transaction, so the value can be out of date by the time it is used.
  @Override
  public Object getNextAlarmId(final Continuation<? super Integer> $completion) {
    // MAX on an empty table is NULL, and NULL + 1 is NULL, so COALESCE supplies 1. With ids 3 and
    // 7 the result is 8. Ids freed by deletion are not reused, so ids 1 and 5 give 6.
    final String _sql = "SELECT COALESCE(MAX(id) + 1, 1) FROM alarm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns exactly one row. COALESCE never yields NULL, so the
          // isNull branch and the else branch are not reached for this query.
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
          // The pooled query is released after the cursor closes. This read is one-shot, unlike
          // the Flows.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default body and passes this DAO. Any DAO methods that body calls
  // therefore run through this class.
  @Override
  public Object updateAlarmList(final List<AlarmEntity> alarmList,
      final Continuation<? super Unit> $completion) {
    return AlarmDao.DefaultImpls.updateAlarmList(AlarmDao_Impl.this, alarmList, $completion);
  }

  // Reads every alarm once. There is no ORDER BY, so the list order is whatever SQLite returns.
  @Override
  public Object getAllAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
    final String _sql = "SELECT `alarm`.`id` AS `id`, `alarm`.`alarmTitle` AS `alarmTitle`, `alarm`.`isAlarmOnOff` AS `isAlarmOnOff`, `alarm`.`alarmType` AS `alarmType`, `alarm`.`alarmMission` AS `alarmMission`, `alarm`.`alarmFrequency` AS `alarmFrequency`, `alarm`.`isAlarmSoundEnabled` AS `isAlarmSoundEnabled`, `alarm`.`alarmSound` AS `alarmSound`, `alarm`.`isVibrationEnabled` AS `isVibrationEnabled`, `alarm`.`isSnoozeEnabled` AS `isSnoozeEnabled`, `alarm`.`totalRepeatCount` AS `totalRepeatCount`, `alarm`.`repeatCount` AS `repeatCount`, `alarm`.`repeatIntervalMin` AS `repeatIntervalMin`, `alarm`.`alarmDateTimeComponent` AS `alarmDateTimeComponent`, `alarm`.`weekSelections` AS `weekSelections`, `alarm`.`monthlySelections` AS `monthlySelections`, `alarm`.`yearlySelections` AS `yearlySelections`, `alarm`.`alarmTime` AS `alarmTime`, `alarm`.`snoozeSettingTime` AS `snoozeSettingTime` FROM alarm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is the one-shot form of getAllAlarmsWithFlow without its ordering. Cancelling the
    // caller can abort the query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AlarmEntity>>() {
      @Override
      @NonNull
      public List<AlarmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table returns an empty list rather than null.
          final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(1)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(1);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(3);
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(6);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(7)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(7);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(8);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(9);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(10);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(11);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(12);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(17);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(18);
            // Every row maps through the same converters and enum switch as the other readers, so
            // one bad alarmType string fails the whole call.
            _item = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are both freed here because the query never runs
          // again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads alarms that are switched on and whose alarmTime falls on today's local calendar date,
  // earliest first.
  @Override
  public Object getTodayAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
    // Integer division drops the milliseconds: 3599999 / 1000 is 3599. Both date() calls use
    // 'localtime', so "today" follows the device zone. Snoozed alarms that are switched off are
    // excluded because isAlarmOnOff must equal 1.
    final String _sql = "SELECT `alarm`.`id` AS `id`, `alarm`.`alarmTitle` AS `alarmTitle`, `alarm`.`isAlarmOnOff` AS `isAlarmOnOff`, `alarm`.`alarmType` AS `alarmType`, `alarm`.`alarmMission` AS `alarmMission`, `alarm`.`alarmFrequency` AS `alarmFrequency`, `alarm`.`isAlarmSoundEnabled` AS `isAlarmSoundEnabled`, `alarm`.`alarmSound` AS `alarmSound`, `alarm`.`isVibrationEnabled` AS `isVibrationEnabled`, `alarm`.`isSnoozeEnabled` AS `isSnoozeEnabled`, `alarm`.`totalRepeatCount` AS `totalRepeatCount`, `alarm`.`repeatCount` AS `repeatCount`, `alarm`.`repeatIntervalMin` AS `repeatIntervalMin`, `alarm`.`alarmDateTimeComponent` AS `alarmDateTimeComponent`, `alarm`.`weekSelections` AS `weekSelections`, `alarm`.`monthlySelections` AS `monthlySelections`, `alarm`.`yearlySelections` AS `yearlySelections`, `alarm`.`alarmTime` AS `alarmTime`, `alarm`.`snoozeSettingTime` AS `snoozeSettingTime` FROM alarm WHERE isAlarmOnOff == 1 AND date(alarmTime / 1000, 'unixepoch', 'localtime') == date('now', 'localtime') ORDER BY alarmTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs outside a transaction with a cancellation signal, like the other one-shot
    // reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AlarmEntity>>() {
      @Override
      @NonNull
      public List<AlarmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No alarm for today gives an empty list, not null.
          final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpAlarmTitle;
            if (_cursor.isNull(1)) {
              _tmpAlarmTitle = null;
            } else {
              _tmpAlarmTitle = _cursor.getString(1);
            }
            final boolean _tmpIsAlarmOnOff;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsAlarmOnOff = _tmp != 0;
            final AlarmType _tmpAlarmType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(3);
            _tmpAlarmType = __AlarmType_stringToEnum(_tmp_1);
            final AlarmMission _tmpAlarmMission;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpAlarmMission = __alarmConverter.toAlarmMission(_tmp_2);
            final AlarmFrequency _tmpAlarmFrequency;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpAlarmFrequency = __alarmConverter.toAlarmFrequency(_tmp_3);
            final boolean _tmpIsAlarmSoundEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(6);
            _tmpIsAlarmSoundEnabled = _tmp_4 != 0;
            final AlarmSound _tmpAlarmSound;
            final String _tmp_5;
            if (_cursor.isNull(7)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(7);
            }
            _tmpAlarmSound = __alarmConverter.toAlarmSound(_tmp_5);
            final boolean _tmpIsVibrationEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(8);
            _tmpIsVibrationEnabled = _tmp_6 != 0;
            final boolean _tmpIsSnoozeEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(9);
            _tmpIsSnoozeEnabled = _tmp_7 != 0;
            final int _tmpTotalRepeatCount;
            _tmpTotalRepeatCount = _cursor.getInt(10);
            final int _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getInt(11);
            final int _tmpRepeatIntervalMin;
            _tmpRepeatIntervalMin = _cursor.getInt(12);
            final DateTimeComponent _tmpAlarmDateTimeComponent;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpAlarmDateTimeComponent = __alarmConverter.toDateTimeComponent(_tmp_8);
            final List<Boolean> _tmpWeekSelections;
            final String _tmp_9;
            if (_cursor.isNull(14)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(14);
            }
            _tmpWeekSelections = __alarmConverter.toBooleanList(_tmp_9);
            final List<Boolean> _tmpMonthlySelections;
            final String _tmp_10;
            if (_cursor.isNull(15)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(15);
            }
            _tmpMonthlySelections = __alarmConverter.toBooleanList(_tmp_10);
            final List<Pair<Integer, Integer>> _tmpYearlySelections;
            final String _tmp_11;
            if (_cursor.isNull(16)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(16);
            }
            _tmpYearlySelections = __alarmConverter.toYearlySelections(_tmp_11);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(17);
            final long _tmpSnoozeSettingTime;
            _tmpSnoozeSettingTime = _cursor.getLong(18);
            // Rows are added in ascending alarmTime order, so the first element is the earliest of
            // today's enabled alarms.
            _item = new AlarmEntity(_tmpId,_tmpAlarmTitle,_tmpIsAlarmOnOff,_tmpAlarmType,_tmpAlarmMission,_tmpAlarmFrequency,_tmpIsAlarmSoundEnabled,_tmpAlarmSound,_tmpIsVibrationEnabled,_tmpIsSnoozeEnabled,_tmpTotalRepeatCount,_tmpRepeatCount,_tmpRepeatIntervalMin,_tmpAlarmDateTimeComponent,_tmpWeekSelections,_tmpMonthlySelections,_tmpYearlySelections,_tmpAlarmTime,_tmpSnoozeSettingTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes. Calling the method again acquires a
          // fresh query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps each AlarmType constant to its exact name. The default branch throws for any constant
  // other than DEFAULT or WAKEUP, so a new constant fails every write until it is added here.
  private String __AlarmType_enumToString(@NonNull final AlarmType _value) {
    switch (_value) {
      case DEFAULT: return "DEFAULT";
      case WAKEUP: return "WAKEUP";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive: "wakeup" or "Wakeup" throws. Any stored value must be
  // spelled exactly as the write side produces it.
  private AlarmType __AlarmType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "DEFAULT": return AlarmType.DEFAULT;
      case "WAKEUP": return AlarmType.WAKEUP;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list, so no converter instance has to be supplied to Room. This class creates
  // its own AlarmConverter in a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
