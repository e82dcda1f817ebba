/*
 * Defines the concrete Room database behind AppDatabase, with eleven tables for alarms, background
 * music, items, fortunes, widget backgrounds and action durations. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured SQLite helper factory; the delegate creates and
 * drops tables, validates each table's live layout against the expected one, and binds the opened
 * connection to this object and its invalidation tracker. createInvalidationTracker lists the same
 * table names so that observers of any table are notified after writes. Each DAO accessor lazily
 * builds one shared implementation bound to this database, and clearAllTables empties every table
 * in a single transaction.
 */
package com.callalin.tm.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.callalin.tm.data.db.dao.ActionDurationDao;
import com.callalin.tm.data.db.dao.ActionDurationDao_Impl;
import com.callalin.tm.data.db.dao.AlarmDao;
import com.callalin.tm.data.db.dao.AlarmDao_Impl;
import com.callalin.tm.data.db.dao.TMFortuneDao;
import com.callalin.tm.data.db.dao.TMFortuneDao_Impl;
import com.callalin.tm.data.db.dao.TMFortuneHistoryDao;
import com.callalin.tm.data.db.dao.TMFortuneHistoryDao_Impl;
import com.callalin.tm.data.db.dao.TMItemDao;
import com.callalin.tm.data.db.dao.TMItemDao_Impl;
import com.callalin.tm.data.db.dao.WidgetBackgroundDao;
import com.callalin.tm.data.db.dao.WidgetBackgroundDao_Impl;
import com.callalin.tm.data.db.dao.bgm.BgmDao;
import com.callalin.tm.data.db.dao.bgm.BgmDao_Impl;
import com.callalin.tm.data.db.dao.bgm.BgmImageDao;
import com.callalin.tm.data.db.dao.bgm.BgmImageDao_Impl;
import com.callalin.tm.data.db.dao.bgm.BgmInfoDao;
import com.callalin.tm.data.db.dao.bgm.BgmInfoDao_Impl;
import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao;
import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao_Impl;
import com.callalin.tm.data.db.dao.bgm.BgmTagDao;
import com.callalin.tm.data.db.dao.bgm.BgmTagDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of AppDatabase that hands out DAO implementations and supplies the schema SQL,
 * validation and callbacks that RoomDatabase drives. Each DAO field below starts null and is
 * filled at most once by its accessor method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO assigned inside the synchronized block in alarmDao is fully visible to
  // threads that read the field on the unsynchronized fast path; the other DAO fields below rely
  // on the same rule.
  private volatile AlarmDao _alarmDao;

  private volatile BgmLibraryDao _bgmLibraryDao;

  private volatile BgmTagDao _bgmTagDao;

  private volatile BgmImageDao _bgmImageDao;

  private volatile BgmDao _bgmDao;

  private volatile BgmInfoDao _bgmInfoDao;

  private volatile TMItemDao _tMItemDao;

  private volatile TMFortuneDao _tMFortuneDao;

  private volatile TMFortuneHistoryDao _tMFortuneHistoryDao;

  private volatile WidgetBackgroundDao _widgetBackgroundDao;

  private volatile ActionDurationDao _actionDurationDao;

  // Called by RoomDatabase during initialization with the builder's configuration; the returned
  // helper opens the file lazily, and on first open it runs the delegate callbacks defined here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version; when a stored database has another
    // version, RoomOpenHelper looks for migrations in the configuration, and the destructive path
    // it may take calls dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only on a database with no tables yet, or after dropAllTables; IF NOT EXISTS keeps
      // each statement harmless if a table is already present.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id is an INTEGER primary key without AUTOINCREMENT, so the inserted row supplies its own
        // id value. All nineteen columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER NOT NULL, `alarmTitle` TEXT NOT NULL, `isAlarmOnOff` INTEGER NOT NULL, `alarmType` TEXT NOT NULL, `alarmMission` TEXT NOT NULL, `alarmFrequency` TEXT NOT NULL, `isAlarmSoundEnabled` INTEGER NOT NULL, `alarmSound` TEXT NOT NULL, `isVibrationEnabled` INTEGER NOT NULL, `isSnoozeEnabled` INTEGER NOT NULL, `totalRepeatCount` INTEGER NOT NULL, `repeatCount` INTEGER NOT NULL, `repeatIntervalMin` INTEGER NOT NULL, `alarmDateTimeComponent` TEXT NOT NULL, `weekSelections` TEXT NOT NULL, `monthlySelections` TEXT NOT NULL, `yearlySelections` TEXT NOT NULL, `alarmTime` INTEGER NOT NULL, `snoozeSettingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT lets SQLite assign ids that are never reused, even after deletes; the
        // entity must then send an id of 0 or null to get a new one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm_library` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT NOT NULL, `title` TEXT NOT NULL, `create_date` INTEGER NOT NULL)");
        // Keyed by the text music_id rather than a number. Every column, including the five
        // per-language title columns, is NOT NULL, so rows need all values present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm` (`music_id` TEXT NOT NULL, `tag_ids` TEXT NOT NULL, `theme_id` TEXT NOT NULL, `music_thumbnail_url` TEXT NOT NULL, `music_url` TEXT NOT NULL, `music_preview_url` TEXT NOT NULL, `music_title_ko` TEXT NOT NULL, `music_title_ja` TEXT NOT NULL, `music_title_zh_hant` TEXT NOT NULL, `music_title_zh` TEXT NOT NULL, `music_title_en` TEXT NOT NULL, `title_mark` INTEGER NOT NULL, PRIMARY KEY(`music_id`))");
        // The text id, not tag_id, is the primary key, so two rows may share a tag_id as long as
        // their id differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm_tag` (`id` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_title_ko` TEXT NOT NULL, `tag_title_ja` TEXT NOT NULL, `tag_title_zh_hant` TEXT NOT NULL, `tag_title_zh` TEXT NOT NULL, `tag_title_en` TEXT NOT NULL, `view_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // image_width and image_height are stored as REAL, so fractional sizes survive. Every
        // column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm_image` (`theme_id` TEXT NOT NULL, `theme_image_title_ko` TEXT NOT NULL, `theme_image_title_ja` TEXT NOT NULL, `theme_image_title_zh_hant` TEXT NOT NULL, `theme_image_title_zh` TEXT NOT NULL, `theme_image_title_en` TEXT NOT NULL, `aos_front_theme_image_url` TEXT NOT NULL, `aos_middle_theme_image_url` TEXT NOT NULL, `aos_back_theme_image_url` TEXT NOT NULL, `ios_front_theme_image_url` TEXT NOT NULL, `ios_middle_theme_image_url` TEXT NOT NULL, `ios_back_theme_image_url` TEXT NOT NULL, `image_width` REAL NOT NULL, `image_height` REAL NOT NULL, `time_color` TEXT NOT NULL, `date_color` TEXT NOT NULL, `is_outline` INTEGER NOT NULL, `game_bg_color` TEXT NOT NULL, `game_text_color` TEXT NOT NULL, `plus_game_bg_color` TEXT NOT NULL, PRIMARY KEY(`theme_id`))");
        // Unlike the other autoincrement tables, id here lacks NOT NULL, which is why the
        // validation entry for this id marks it nullable. No foreign keys or indices are declared,
        // so library_id and music_id are not checked against bgm_library or bgm rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm_library_bgm_cross_ref` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `library_id` INTEGER NOT NULL, `music_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `unique_key` INTEGER NOT NULL)");
        // desc, url and color are the only nullable columns here; the validation entries for this
        // table must keep the same nullability or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tm_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `rewardtype` TEXT NOT NULL, `desc` TEXT, `format` TEXT NOT NULL, `url` TEXT, `color` TEXT, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tm_fortune` (`id` TEXT NOT NULL, `desc_cnb` TEXT NOT NULL, `desc_jp` TEXT NOT NULL, `desc_ko` TEXT NOT NULL, `desc_cng` TEXT NOT NULL, `desc_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Rows get autoincrement ids, so saving the same fortuneId and date twice creates two
        // separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fortune_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fortuneId` TEXT NOT NULL, `date` TEXT NOT NULL)");
        // Only id and type are required; time, url and pose may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_background` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` TEXT, `url` TEXT, `pose` TEXT, PRIMARY KEY(`id`))");
        // desc and frame may be NULL; total is a required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `action_duration` (`id` INTEGER NOT NULL, `pose` TEXT NOT NULL, `desc` TEXT, `total` INTEGER NOT NULL, `frame` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds a single row that records the identity hash of this
        // schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 and INSERT OR REPLACE keep exactly one row; the hash written must
        // equal the first hash string passed to RoomOpenHelper at the end of the delegate, or a
        // later open reports a schema identity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '739c0117fd17d5a7ed20f8181c1ccc60')");
      }

      // Used by the destructive path when no migration covers a version change; all rows are lost.
      // Order does not matter because no table declares foreign keys.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `alarm`");
        db.execSQL("DROP TABLE IF EXISTS `bgm_library`");
        db.execSQL("DROP TABLE IF EXISTS `bgm`");
        db.execSQL("DROP TABLE IF EXISTS `bgm_tag`");
        db.execSQL("DROP TABLE IF EXISTS `bgm_image`");
        db.execSQL("DROP TABLE IF EXISTS `bgm_library_bgm_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `tm_item`");
        db.execSQL("DROP TABLE IF EXISTS `tm_fortune`");
        db.execSQL("DROP TABLE IF EXISTS `fortune_history`");
        db.execSQL("DROP TABLE IF EXISTS `widget_background`");
        db.execSQL("DROP TABLE IF EXISTS `action_duration`");
        // The callback list is read once into a local, so the null check and the loop use the same
        // list reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets registered callbacks react after data was wiped by a destructive migration, for
            // example to reseed tables.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // The tables already exist at this point because createAllTables runs first; this step only
      // notifies registered callbacks that a new database was created.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized and before user
        // callbacks run, so both see a usable connection.
        mDatabase = db;
        // Installs the tracker's bookkeeping on this connection; without it, writes to the tables
        // listed in createInvalidationTracker would not notify observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run; the shadow-table map built
      // in createInvalidationTracker is empty, so no table here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is done after a migration; validation of the result happens in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Builds the expected layout of each table, reads the actual layout from the open database,
      // and compares them in the same order as createAllTables. The first mismatch returns a
      // failed result naming the table and its entity class with Expected and Found dumps, which
      // makes opening fail; later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin. Position 1 marks the single key column and 0 marks a non-key column, so here
        // only id is the key.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(19);
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmTitle", new TableInfo.Column("alarmTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("isAlarmOnOff", new TableInfo.Column("isAlarmOnOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmType", new TableInfo.Column("alarmType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmMission", new TableInfo.Column("alarmMission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmFrequency", new TableInfo.Column("alarmFrequency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("isAlarmSoundEnabled", new TableInfo.Column("isAlarmSoundEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmSound", new TableInfo.Column("alarmSound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("isVibrationEnabled", new TableInfo.Column("isVibrationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("isSnoozeEnabled", new TableInfo.Column("isSnoozeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("totalRepeatCount", new TableInfo.Column("totalRepeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("repeatIntervalMin", new TableInfo.Column("repeatIntervalMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmDateTimeComponent", new TableInfo.Column("alarmDateTimeComponent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("weekSelections", new TableInfo.Column("weekSelections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("monthlySelections", new TableInfo.Column("monthlySelections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("yearlySelections", new TableInfo.Column("yearlySelections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("snoozeSettingTime", new TableInfo.Column("snoozeSettingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for alarm; the same empty sets are used for
        // every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        // Reads the live table's columns, keys and indices from the database so they can be
        // compared with the expected TableInfo.
        final TableInfo _existingAlarm = TableInfo.read(db, "alarm");
        // Any drift fails the check; for example, if a migration left isAlarmOnOff as TEXT instead
        // of INTEGER, the column entries differ and this branch returns a failure for alarm.
        if (!_infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm(com.callalin.tm.data.db.entity.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // Four columns, with id as the key; the table's AUTOINCREMENT setting is not part of these
        // column entries.
        final HashMap<String, TableInfo.Column> _columnsBgmLibrary = new HashMap<String, TableInfo.Column>(4);
        _columnsBgmLibrary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibrary.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibrary.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibrary.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgmLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgmLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgmLibrary = new TableInfo("bgm_library", _columnsBgmLibrary, _foreignKeysBgmLibrary, _indicesBgmLibrary);
        final TableInfo _existingBgmLibrary = TableInfo.read(db, "bgm_library");
        if (!_infoBgmLibrary.equals(_existingBgmLibrary)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm_library(com.callalin.tm.data.db.entity.bgm.BgmLibraryEntity).\n"
                  + " Expected:\n" + _infoBgmLibrary + "\n"
                  + " Found:\n" + _existingBgmLibrary);
        }
        // Twelve columns, keyed on music_id at position 1; title_mark is the only INTEGER column.
        final HashMap<String, TableInfo.Column> _columnsBgm = new HashMap<String, TableInfo.Column>(12);
        _columnsBgm.put("music_id", new TableInfo.Column("music_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("tag_ids", new TableInfo.Column("tag_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_thumbnail_url", new TableInfo.Column("music_thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_url", new TableInfo.Column("music_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_preview_url", new TableInfo.Column("music_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_title_ko", new TableInfo.Column("music_title_ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_title_ja", new TableInfo.Column("music_title_ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_title_zh_hant", new TableInfo.Column("music_title_zh_hant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_title_zh", new TableInfo.Column("music_title_zh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("music_title_en", new TableInfo.Column("music_title_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgm.put("title_mark", new TableInfo.Column("title_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgm = new TableInfo("bgm", _columnsBgm, _foreignKeysBgm, _indicesBgm);
        final TableInfo _existingBgm = TableInfo.read(db, "bgm");
        if (!_infoBgm.equals(_existingBgm)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm(com.callalin.tm.data.db.entity.bgm.BgmEntity).\n"
                  + " Expected:\n" + _infoBgm + "\n"
                  + " Found:\n" + _existingBgm);
        }
        // Eight text columns; only id has key position 1, matching the PRIMARY KEY(`id`) clause.
        final HashMap<String, TableInfo.Column> _columnsBgmTag = new HashMap<String, TableInfo.Column>(8);
        _columnsBgmTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_title_ko", new TableInfo.Column("tag_title_ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_title_ja", new TableInfo.Column("tag_title_ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_title_zh_hant", new TableInfo.Column("tag_title_zh_hant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_title_zh", new TableInfo.Column("tag_title_zh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("tag_title_en", new TableInfo.Column("tag_title_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmTag.put("view_type", new TableInfo.Column("view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgmTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgmTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgmTag = new TableInfo("bgm_tag", _columnsBgmTag, _foreignKeysBgmTag, _indicesBgmTag);
        final TableInfo _existingBgmTag = TableInfo.read(db, "bgm_tag");
        if (!_infoBgmTag.equals(_existingBgmTag)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm_tag(com.callalin.tm.data.db.entity.bgm.BgmTagEntity).\n"
                  + " Expected:\n" + _infoBgmTag + "\n"
                  + " Found:\n" + _existingBgmTag);
        }
        // Twenty columns with theme_id as key; the width and height entries use type REAL and
        // is_outline uses INTEGER, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBgmImage = new HashMap<String, TableInfo.Column>(20);
        _columnsBgmImage.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("theme_image_title_ko", new TableInfo.Column("theme_image_title_ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("theme_image_title_ja", new TableInfo.Column("theme_image_title_ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("theme_image_title_zh_hant", new TableInfo.Column("theme_image_title_zh_hant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("theme_image_title_zh", new TableInfo.Column("theme_image_title_zh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("theme_image_title_en", new TableInfo.Column("theme_image_title_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("aos_front_theme_image_url", new TableInfo.Column("aos_front_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("aos_middle_theme_image_url", new TableInfo.Column("aos_middle_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("aos_back_theme_image_url", new TableInfo.Column("aos_back_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("ios_front_theme_image_url", new TableInfo.Column("ios_front_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("ios_middle_theme_image_url", new TableInfo.Column("ios_middle_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("ios_back_theme_image_url", new TableInfo.Column("ios_back_theme_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared REAL here because the CREATE statement uses REAL; a migration that recreated
        // these as INTEGER would fail validation.
        _columnsBgmImage.put("image_width", new TableInfo.Column("image_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("image_height", new TableInfo.Column("image_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("time_color", new TableInfo.Column("time_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("date_color", new TableInfo.Column("date_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("is_outline", new TableInfo.Column("is_outline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("game_bg_color", new TableInfo.Column("game_bg_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("game_text_color", new TableInfo.Column("game_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmImage.put("plus_game_bg_color", new TableInfo.Column("plus_game_bg_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgmImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgmImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgmImage = new TableInfo("bgm_image", _columnsBgmImage, _foreignKeysBgmImage, _indicesBgmImage);
        final TableInfo _existingBgmImage = TableInfo.read(db, "bgm_image");
        if (!_infoBgmImage.equals(_existingBgmImage)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm_image(com.callalin.tm.data.db.entity.bgm.BgmImageEntity).\n"
                  + " Expected:\n" + _infoBgmImage + "\n"
                  + " Found:\n" + _existingBgmImage);
        }
        // Five columns for the cross-reference table linking library_id to music_id with a
        // sort_order and unique_key.
        final HashMap<String, TableInfo.Column> _columnsBgmLibraryBgmCrossRef = new HashMap<String, TableInfo.Column>(5);
        // not-null is false for this key because the CREATE statement omits NOT NULL on id;
        // setting it to true would make every existing database fail validation.
        _columnsBgmLibraryBgmCrossRef.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibraryBgmCrossRef.put("library_id", new TableInfo.Column("library_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibraryBgmCrossRef.put("music_id", new TableInfo.Column("music_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibraryBgmCrossRef.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgmLibraryBgmCrossRef.put("unique_key", new TableInfo.Column("unique_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgmLibraryBgmCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgmLibraryBgmCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgmLibraryBgmCrossRef = new TableInfo("bgm_library_bgm_cross_ref", _columnsBgmLibraryBgmCrossRef, _foreignKeysBgmLibraryBgmCrossRef, _indicesBgmLibraryBgmCrossRef);
        final TableInfo _existingBgmLibraryBgmCrossRef = TableInfo.read(db, "bgm_library_bgm_cross_ref");
        if (!_infoBgmLibraryBgmCrossRef.equals(_existingBgmLibraryBgmCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm_library_bgm_cross_ref(com.callalin.tm.data.db.entity.bgm.BgmLibraryBgmCrossRef).\n"
                  + " Expected:\n" + _infoBgmLibraryBgmCrossRef + "\n"
                  + " Found:\n" + _existingBgmLibraryBgmCrossRef);
        }
        // Ten columns; desc, url and color are marked nullable to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTmItem = new HashMap<String, TableInfo.Column>(10);
        _columnsTmItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("rewardtype", new TableInfo.Column("rewardtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmItem = new TableInfo("tm_item", _columnsTmItem, _foreignKeysTmItem, _indicesTmItem);
        final TableInfo _existingTmItem = TableInfo.read(db, "tm_item");
        if (!_infoTmItem.equals(_existingTmItem)) {
          return new RoomOpenHelper.ValidationResult(false, "tm_item(com.callalin.tm.data.db.entity.TMItemEntity).\n"
                  + " Expected:\n" + _infoTmItem + "\n"
                  + " Found:\n" + _existingTmItem);
        }
        // Six NOT NULL text columns keyed on id; the failure message below names a class from the
        // data.model package rather than data.db.entity.
        final HashMap<String, TableInfo.Column> _columnsTmFortune = new HashMap<String, TableInfo.Column>(6);
        _columnsTmFortune.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmFortune.put("desc_cnb", new TableInfo.Column("desc_cnb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmFortune.put("desc_jp", new TableInfo.Column("desc_jp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmFortune.put("desc_ko", new TableInfo.Column("desc_ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmFortune.put("desc_cng", new TableInfo.Column("desc_cng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmFortune.put("desc_en", new TableInfo.Column("desc_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmFortune = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmFortune = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmFortune = new TableInfo("tm_fortune", _columnsTmFortune, _foreignKeysTmFortune, _indicesTmFortune);
        final TableInfo _existingTmFortune = TableInfo.read(db, "tm_fortune");
        if (!_infoTmFortune.equals(_existingTmFortune)) {
          return new RoomOpenHelper.ValidationResult(false, "tm_fortune(com.callalin.tm.data.model.TMFortuneEntity).\n"
                  + " Expected:\n" + _infoTmFortune + "\n"
                  + " Found:\n" + _existingTmFortune);
        }
        // Three columns: an integer key plus the required fortuneId and date text values.
        final HashMap<String, TableInfo.Column> _columnsFortuneHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsFortuneHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortuneHistory.put("fortuneId", new TableInfo.Column("fortuneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFortuneHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFortuneHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFortuneHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFortuneHistory = new TableInfo("fortune_history", _columnsFortuneHistory, _foreignKeysFortuneHistory, _indicesFortuneHistory);
        final TableInfo _existingFortuneHistory = TableInfo.read(db, "fortune_history");
        if (!_infoFortuneHistory.equals(_existingFortuneHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "fortune_history(com.callalin.tm.data.model.FortuneHistoryEntity).\n"
                  + " Expected:\n" + _infoFortuneHistory + "\n"
                  + " Found:\n" + _existingFortuneHistory);
        }
        // Five columns; time, url and pose are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsWidgetBackground = new HashMap<String, TableInfo.Column>(5);
        _columnsWidgetBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetBackground.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetBackground.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetBackground.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetBackground.put("pose", new TableInfo.Column("pose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetBackground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetBackground = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetBackground = new TableInfo("widget_background", _columnsWidgetBackground, _foreignKeysWidgetBackground, _indicesWidgetBackground);
        final TableInfo _existingWidgetBackground = TableInfo.read(db, "widget_background");
        if (!_infoWidgetBackground.equals(_existingWidgetBackground)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_background(com.callalin.tm.data.db.entity.WidgetBackgroundEntity).\n"
                  + " Expected:\n" + _infoWidgetBackground + "\n"
                  + " Found:\n" + _existingWidgetBackground);
        }
        // Five columns; desc and frame are nullable, and total is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsActionDuration = new HashMap<String, TableInfo.Column>(5);
        _columnsActionDuration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionDuration.put("pose", new TableInfo.Column("pose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionDuration.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionDuration.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionDuration.put("frame", new TableInfo.Column("frame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionDuration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionDuration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionDuration = new TableInfo("action_duration", _columnsActionDuration, _foreignKeysActionDuration, _indicesActionDuration);
        final TableInfo _existingActionDuration = TableInfo.read(db, "action_duration");
        if (!_infoActionDuration.equals(_existingActionDuration)) {
          return new RoomOpenHelper.ValidationResult(false, "action_duration(com.callalin.tm.data.db.entity.ActionDurationEntity).\n"
                  + " Expected:\n" + _infoActionDuration + "\n"
                  + " Found:\n" + _existingActionDuration);
        }
        // Reached only when all eleven tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "739c0117fd17d5a7ed20f8181c1ccc60", "f2dc346f56a8d83bb54e98babcb3640c");
    // The database file name and the callback holding the delegate above are passed through to the
    // SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite helper; this class only
    // supplies the callback and name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the listed tables so queries observing them are refreshed after writes; a
  // table left out of this list would never notify its observers. The shadow-table and view maps
  // are empty because no FTS tables or views are defined.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm","bgm_library","bgm","bgm_tag","bgm_image","bgm_library_bgm_cross_ref","tm_item","tm_fortune","fortune_history","widget_background","action_duration");
  }

  // Deletes every row in all eleven tables but keeps the tables and the schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction, so a failure part way leaves every table
      // untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `alarm`");
      _db.execSQL("DELETE FROM `bgm_library`");
      _db.execSQL("DELETE FROM `bgm`");
      _db.execSQL("DELETE FROM `bgm_tag`");
      _db.execSQL("DELETE FROM `bgm_image`");
      _db.execSQL("DELETE FROM `bgm_library_bgm_cross_ref`");
      _db.execSQL("DELETE FROM `tm_item`");
      _db.execSQL("DELETE FROM `tm_fortune`");
      _db.execSQL("DELETE FROM `fortune_history`");
      _db.execSQL("DELETE FROM `widget_background`");
      _db.execSQL("DELETE FROM `action_duration`");
      // Only when every delete succeeded is the transaction marked for commit; otherwise
      // endTransaction in the finally block rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file; the returned cursor is
      // closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when a caller holds an outer transaction
      // around this call, inTransaction stays true and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires, so RoomDatabase
  // can check that the builder supplied every needed converter instance.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmLibraryDao.class, BgmLibraryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmTagDao.class, BgmTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmImageDao.class, BgmImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmDao.class, BgmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmInfoDao.class, BgmInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TMItemDao.class, TMItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TMFortuneDao.class, TMFortuneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TMFortuneHistoryDao.class, TMFortuneHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetBackgroundDao.class, WidgetBackgroundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionDurationDao.class, ActionDurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this set is always empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list; version changes therefore depend on migrations given in the
  // configuration or on destructive fallback through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the volatile read returns the existing DAO without locking, and
  // the second null check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public AlarmDao alarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      // Locks on this database object; every DAO accessor below uses the same monitor, so a first
      // call to one accessor briefly blocks first calls to the others.
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  // Same lazy pattern; the one BgmLibraryDao_Impl built here is reused by every later call.
  @Override
  public BgmLibraryDao bgmLibraryDao() {
    if (_bgmLibraryDao != null) {
      return _bgmLibraryDao;
    } else {
      synchronized(this) {
        if(_bgmLibraryDao == null) {
          _bgmLibraryDao = new BgmLibraryDao_Impl(this);
        }
        return _bgmLibraryDao;
      }
    }
  }

  // Same lazy pattern for the tag DAO, bound to this database instance.
  @Override
  public BgmTagDao bgmTagDao() {
    if (_bgmTagDao != null) {
      return _bgmTagDao;
    } else {
      synchronized(this) {
        if(_bgmTagDao == null) {
          _bgmTagDao = new BgmTagDao_Impl(this);
        }
        return _bgmTagDao;
      }
    }
  }

  // Same lazy pattern for the image DAO; creation happens on first call, not when the database is
  // built.
  @Override
  public BgmImageDao bgmImageDao() {
    if (_bgmImageDao != null) {
      return _bgmImageDao;
    } else {
      synchronized(this) {
        if(_bgmImageDao == null) {
          _bgmImageDao = new BgmImageDao_Impl(this);
        }
        return _bgmImageDao;
      }
    }
  }

  // Same lazy pattern; the returned BgmDao_Impl shares this database's connection and invalidation
  // tracker.
  @Override
  public BgmDao bgmDao() {
    if (_bgmDao != null) {
      return _bgmDao;
    } else {
      synchronized(this) {
        if(_bgmDao == null) {
          _bgmDao = new BgmDao_Impl(this);
        }
        return _bgmDao;
      }
    }
  }

  // Same lazy pattern for BgmInfoDao; there is no table named after it in the schema above.
  @Override
  public BgmInfoDao bgmInfoDao() {
    if (_bgmInfoDao != null) {
      return _bgmInfoDao;
    } else {
      synchronized(this) {
        if(_bgmInfoDao == null) {
          _bgmInfoDao = new BgmInfoDao_Impl(this);
        }
        return _bgmInfoDao;
      }
    }
  }

  // Same lazy pattern; the accessor is named tmItemDao while the backing field is _tMItemDao.
  @Override
  public TMItemDao tmItemDao() {
    if (_tMItemDao != null) {
      return _tMItemDao;
    } else {
      synchronized(this) {
        if(_tMItemDao == null) {
          _tMItemDao = new TMItemDao_Impl(this);
        }
        return _tMItemDao;
      }
    }
  }

  // Same lazy pattern for the fortune DAO, stored in _tMFortuneDao.
  @Override
  public TMFortuneDao tmFortuneDao() {
    if (_tMFortuneDao != null) {
      return _tMFortuneDao;
    } else {
      synchronized(this) {
        if(_tMFortuneDao == null) {
          _tMFortuneDao = new TMFortuneDao_Impl(this);
        }
        return _tMFortuneDao;
      }
    }
  }

  // Same lazy pattern for the fortune history DAO, stored in _tMFortuneHistoryDao.
  @Override
  public TMFortuneHistoryDao tmFortuneHistoryDao() {
    if (_tMFortuneHistoryDao != null) {
      return _tMFortuneHistoryDao;
    } else {
      synchronized(this) {
        if(_tMFortuneHistoryDao == null) {
          _tMFortuneHistoryDao = new TMFortuneHistoryDao_Impl(this);
        }
        return _tMFortuneHistoryDao;
      }
    }
  }

  // Same lazy pattern; the accessor name carries a tm prefix that its field _widgetBackgroundDao
  // does not.
  @Override
  public WidgetBackgroundDao tmWidgetBackgroundDao() {
    if (_widgetBackgroundDao != null) {
      return _widgetBackgroundDao;
    } else {
      synchronized(this) {
        if(_widgetBackgroundDao == null) {
          _widgetBackgroundDao = new WidgetBackgroundDao_Impl(this);
        }
        return _widgetBackgroundDao;
      }
    }
  }

  // Same lazy pattern for the action duration DAO, stored in _actionDurationDao.
  @Override
  public ActionDurationDao tmActionDurationDao() {
    if (_actionDurationDao != null) {
      return _actionDurationDao;
    } else {
      synchronized(this) {
        if(_actionDurationDao == null) {
          _actionDurationDao = new ActionDurationDao_Impl(this);
        }
        return _actionDurationDao;
      }
    }
  }
}
