/*
 * Builds the app's single Room database for Hilt and hands out each DAO from that one instance.
 * The four Migration objects form a chain from schema version 1 up to 5, and provideDatabase
 * registers them all so Room can run whichever steps lie between the version stored on the device
 * and the version the database class declares. Every DAO provider takes the database as a
 * parameter, so Hilt always creates the database before any DAO is handed out.
 */
package com.callalin.tm.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.callalin.tm.data.db.dao.ActionDurationDao
import com.callalin.tm.data.db.dao.AlarmDao
import com.callalin.tm.data.db.dao.TMFortuneDao
import com.callalin.tm.data.db.dao.TMFortuneHistoryDao
import com.callalin.tm.data.db.dao.TMItemDao
import com.callalin.tm.data.db.dao.WidgetBackgroundDao
import com.callalin.tm.data.db.dao.bgm.BgmDao
import com.callalin.tm.data.db.dao.bgm.BgmImageDao
import com.callalin.tm.data.db.dao.bgm.BgmInfoDao
import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao
import com.callalin.tm.data.db.dao.bgm.BgmTagDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so these bindings live as long as the application process.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The file name on disk. Changing it makes Room open a new, empty file instead of migrating
     * the existing one.
     */
    private const val DATA_BASE_NAME = "app_database"
    // Adds snoozeSettingTime column to alarm
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite rejects ADD COLUMN with NOT NULL unless a default is given. The default of 0
            // fills the column for alarm rows that already exist.
            database.execSQL("ALTER TABLE alarm ADD COLUMN snoozeSettingTime INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Adds the first music and theme table and a snooze flag on alarms. The column names and types
     * here must match what the entities expected at version 3, because Room checks the schema
     * after migrating and fails if it differs.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // The DEFAULT clauses on the colour, size and flag columns only take effect when an insert
        // leaves those columns out. Columns with no DEFAULT must always be supplied.
        override fun migrate(database: SupportSQLiteDatabase) {
            // TM 정보 관련 테이블 : bgm_table 생성
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `bgm_table` (
    `musicId` TEXT NOT NULL PRIMARY KEY,
    `thumbnailUrl` TEXT NOT NULL,
    `tagId` TEXT NOT NULL,
    `themeId` TEXT NOT NULL,
    `musicTitleKo` TEXT NOT NULL,
    `musicTitleJa` TEXT NOT NULL,
    `musicTitleHant` TEXT NOT NULL,
    `musicTitleZh` TEXT NOT NULL,
    `musicTitleEn` TEXT NOT NULL,
    `imageTitleKo` TEXT NOT NULL,
    `imageTitleJa` TEXT NOT NULL,
    `imageTitleHant` TEXT NOT NULL,
    `imageTitleZh` TEXT NOT NULL,
    `imageTitleEn` TEXT NOT NULL,
    `musicUrl` TEXT NOT NULL,
    `musicPreviewUrl` TEXT NOT NULL,
    `aosFrontImameUrl` TEXT NOT NULL,
    `aosMiddleImameUrl` TEXT NOT NULL,
    `aosBackImameUrl` TEXT NOT NULL,
    `iosFrontImameUrl` TEXT NOT NULL,
    `iosMiddleImameUrl` TEXT NOT NULL,
    `iosBackImameUrl` TEXT NOT NULL,
    `timeColor` TEXT NOT NULL DEFAULT '#FFCC00',
    `dateColor` TEXT NOT NULL DEFAULT '#FFF3AF',
    `imageWidth` REAL NOT NULL DEFAULT 1678.0,
    `imageHeight` REAL NOT NULL DEFAULT 1000.0,
    `isOutLine` INTEGER NOT NULL DEFAULT 0,
    `isVisibilityImageTitle` INTEGER NOT NULL DEFAULT 0,
    `fileName` TEXT NOT NULL DEFAULT '',
    `gameBgColor` TEXT NOT NULL,
    `gameTextColor` TEXT NOT NULL,
    `plusGameBgColor` TEXT NOT NULL
)
"""
            )

            // TM 알람 설정 관련 테이블 : isSnoozeEnabled 추가
            database.execSQL(
                "ALTER TABLE alarm ADD COLUMN isSnoozeEnabled INTEGER NOT NULL DEFAULT 1"
            )
        }
    }

    /**
     * Replaces the flat bgm_table with separate tables for tracks, tags, theme images, user
     * libraries, and the link between libraries and tracks. No rows are copied from bgm_table into
     * the new tables before it is dropped.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        // Each CREATE uses IF NOT EXISTS, so a table that already exists is kept as it is and is
        // not recreated with this definition.
        override fun migrate(database: SupportSQLiteDatabase) {

            // 1. bgm 테이블 생성
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `bgm` (
                        `music_id` TEXT NOT NULL,
                        `tag_ids` TEXT NOT NULL,
                        `theme_id` TEXT NOT NULL,
                        `music_thumbnail_url` TEXT NOT NULL,
                        `music_url` TEXT NOT NULL,
                        `music_preview_url` TEXT NOT NULL,
                        `music_title_ko` TEXT NOT NULL,
                        `music_title_ja` TEXT NOT NULL,
                        `music_title_zh_hant` TEXT NOT NULL,
                        `music_title_zh` TEXT NOT NULL,
                        `music_title_en` TEXT NOT NULL,
                        `title_mark` INTEGER NOT NULL,
                        PRIMARY KEY(`music_id`)
                    )
                """)

            // 2. bgm_tag 테이블 생성
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `bgm_tag` (
                        `id` TEXT NOT NULL,
                        `tag_id` TEXT NOT NULL,
                        `tag_title_ko` TEXT NOT NULL,
                        `tag_title_ja` TEXT NOT NULL,
                        `tag_title_zh_hant` TEXT NOT NULL,
                        `tag_title_zh` TEXT NOT NULL,
                        `tag_title_en` TEXT NOT NULL,
                        `view_type` TEXT NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                """)

            // 3. bgm_image 테이블 생성
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `bgm_image` (
                        `theme_id` TEXT NOT NULL,
                        `theme_image_title_ko` TEXT NOT NULL,
                        `theme_image_title_ja` TEXT NOT NULL,
                        `theme_image_title_zh_hant` TEXT NOT NULL,
                        `theme_image_title_zh` TEXT NOT NULL,
                        `theme_image_title_en` TEXT NOT NULL,
                        `aos_front_theme_image_url` TEXT NOT NULL,
                        `aos_middle_theme_image_url` TEXT NOT NULL,
                        `aos_back_theme_image_url` TEXT NOT NULL,
                        `ios_front_theme_image_url` TEXT NOT NULL,
                        `ios_middle_theme_image_url` TEXT NOT NULL,
                        `ios_back_theme_image_url` TEXT NOT NULL,
                        `image_width` REAL NOT NULL,
                        `image_height` REAL NOT NULL,
                        `time_color` TEXT NOT NULL,
                        `date_color` TEXT NOT NULL,
                        `is_outline` INTEGER NOT NULL,
                        `game_bg_color` TEXT NOT NULL,
                        `game_text_color` TEXT NOT NULL,
                        `plus_game_bg_color` TEXT NOT NULL,
                        PRIMARY KEY(`theme_id`)
                    )
                """)

            // 4. bgm_library 테이블 생성
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `bgm_library` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `thumbnail_url` TEXT NOT NULL,
                        `title` TEXT NOT NULL,
                        `create_date` INTEGER NOT NULL
                    )
                """)

            // 5. bgm_library_bgm_cross_ref 테이블 생성
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `bgm_library_bgm_cross_ref` (
                        `music_id` TEXT NOT NULL,
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                        `library_id` INTEGER NOT NULL,
                        `sort_order` INTEGER NOT NULL,
                        `unique_key` INTEGER NOT NULL
                    )
                """)

            // Runs only after all five new tables exist. IF EXISTS lets this step succeed even
            // when bgm_table was never created.
            database.execSQL(
                """
                DROP TABLE IF EXISTS `bgm_table`
            """.trimIndent()
            )

        }
    }

    /**
     * Adds five new tables and leaves the existing ones untouched. Nullable columns here, such as
     * desc, url and color in tm_item, must stay nullable in the matching entities, or Room's check
     * after the migration fails.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        // In tm_item, desc is written with backticks because DESC is an SQL keyword.
        // action_duration uses desc without quoting.
        override fun migrate(database: SupportSQLiteDatabase) {
            // tm_item 테이블 생성
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS `tm_item` (
    `id` TEXT NOT NULL,
    `type` TEXT NOT NULL,
    `name` TEXT NOT NULL,
    `number` TEXT NOT NULL,
    `rewardtype` TEXT NOT NULL,
    `desc` TEXT,
    `format` TEXT NOT NULL,
    `url` TEXT,
    `color` TEXT,
    `category` TEXT NOT NULL,
    PRIMARY KEY(`id`)
)
        """.trimIndent()
            )

            // tm_fortune 테이블 생성
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS tm_fortune (
    id TEXT NOT NULL PRIMARY KEY,
    desc_cnb TEXT NOT NULL,
    desc_jp TEXT NOT NULL,
    desc_ko TEXT NOT NULL,
    desc_cng TEXT NOT NULL,
    desc_en TEXT NOT NULL
)
        """.trimIndent()
            )

            // fortune_history 테이블 생성
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS fortune_history (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    fortuneId TEXT NOT NULL,
    date TEXT NOT NULL
)
        """.trimIndent()
            )

            // widget_background 테이블 생성
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS widget_background (
    id INTEGER PRIMARY KEY NOT NULL,
    type TEXT NOT NULL,
    time TEXT,
    url TEXT,
    pose TEXT
)
        """.trimIndent()
            )

            // action_duration 테이블 생성
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS action_duration (
    id INTEGER PRIMARY KEY NOT NULL,
    pose TEXT NOT NULL,
    desc TEXT,
    total INTEGER NOT NULL,
    frame TEXT
)
        """.trimIndent()
            )
        }
    }


    /**
     * Scoped with Singleton, so the whole app shares one database object. build() does not open
     * the file; migrations run when the database is first opened.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // The order of the migrations in this list does not matter, because Room chains them by
        // their start and end versions. For example, a device at version 2 opening a database
        // declared as version 5 runs 2_3, then 3_4, then 4_5. No destructive fallback is set, so a
        // version gap with no migration fails at open.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            DATA_BASE_NAME
        ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build()
    }

    /**
     * The DAO providers are not scoped. Hilt calls the matching accessor on the shared database
     * each time one of them is injected.
     */
    @Provides
    fun provideBgmInfoDao(database: AppDatabase): BgmInfoDao = database.bgmInfoDao()

    /**
     * Like the other DAO providers, this resolves through the singleton database, so it shares the
     * same connection and file.
     */
    @Provides
    fun provideBgmDao(database: AppDatabase): BgmDao = database.bgmDao()

    @Provides
    fun provideBgmTagDao(database: AppDatabase): BgmTagDao = database.bgmTagDao()

    @Provides
    fun provideBgmImageDao(database: AppDatabase): BgmImageDao = database.bgmImageDao()

    @Provides
    fun provideBgmLibraryDao(database: AppDatabase): BgmLibraryDao = database.bgmLibraryDao()

    /**
     * Alarm rows carry the snoozeSettingTime and isSnoozeEnabled columns added in migrations 1_2
     * and 2_3.
     */
    @Provides
    fun provideAlarmDao(database: AppDatabase): AlarmDao = database.alarmDao()

    /**
     * tm_item, tm_fortune, fortune_history, widget_background and action_duration exist on
     * upgraded devices only after MIGRATION_4_5 has run.
     */
    @Provides
    fun provideTMItemDao(database: AppDatabase): TMItemDao = database.tmItemDao()

    @Provides
    fun provideTMFortuneDao(database: AppDatabase): TMFortuneDao = database.tmFortuneDao()

    @Provides
    fun provideTMFortuneHistoryDao(database: AppDatabase): TMFortuneHistoryDao = database.tmFortuneHistoryDao()

    @Provides
    fun provideWidgetBackgroundDao(database: AppDatabase): WidgetBackgroundDao = database.tmWidgetBackgroundDao()

    /**
     * The provider name and the accessor name differ by the tm prefix. Renaming either one changes
     * which binding Hilt resolves for ActionDurationDao.
     */
    @Provides
    fun provideActionDurationDao(database: AppDatabase): ActionDurationDao = database.tmActionDurationDao()


}
