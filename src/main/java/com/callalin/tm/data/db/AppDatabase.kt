/*
 * Defines the app's Room database: it declares eleven entity tables at schema version 5 and
 * registers the type converters Room uses for fields it cannot store directly. It also exposes one
 * abstract accessor per DAO, and Room generates the implementing subclass and the DAO bodies.
 * Callers get the database, then reach all stored data through these DAO accessors.
 */
package com.callalin.tm.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.callalin.tm.data.db.converter.AlarmConverter
import com.callalin.tm.data.db.converter.BGMInfoConverter
import com.callalin.tm.data.db.converter.BGMTagConverter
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
import com.callalin.tm.data.db.entity.ActionDurationEntity
import com.callalin.tm.data.db.entity.AlarmEntity
import com.callalin.tm.data.db.entity.TMItemEntity
import com.callalin.tm.data.db.entity.WidgetBackgroundConverters
import com.callalin.tm.data.db.entity.WidgetBackgroundEntity
import com.callalin.tm.data.db.entity.bgm.BgmEntity
import com.callalin.tm.data.db.entity.bgm.BgmImageEntity
import com.callalin.tm.data.db.entity.bgm.BgmLibraryBgmCrossRef
import com.callalin.tm.data.db.entity.bgm.BgmLibraryEntity
import com.callalin.tm.data.db.entity.bgm.BgmTagEntity
import com.callalin.tm.data.model.FortuneHistoryEntity
import com.callalin.tm.data.model.TMFortuneEntity

/**
 * Room compares the stored schema with this entity list and version when the database opens. If a
 * listed entity's columns change but the version is not raised, opening the existing database
 * fails.
 */
@Database(
    entities = [
        AlarmEntity::class,
        BgmLibraryEntity::class,
        BgmEntity::class,
        BgmTagEntity::class,
        BgmImageEntity::class,
        BgmLibraryBgmCrossRef::class,
        TMItemEntity::class,
        TMFortuneEntity::class,
        FortuneHistoryEntity::class,
        WidgetBackgroundEntity::class,
        ActionDurationEntity::class
    ],
    version = 5
)
/**
 * These converters apply database-wide, to every entity and DAO here. They map field types Room
 * cannot persist onto column types it supports.
 */
@TypeConverters(
    value = [
        AlarmConverter::class,
        BGMInfoConverter::class,
        BGMTagConverter::class,
        WidgetBackgroundConverters::class
    ]
)
/**
 * Abstract so that Room's annotation processor can generate the concrete class; instances come
 * from Room's database builder rather than a constructor.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns a generated DAO that runs its queries on this database's connection.
     */
    abstract fun alarmDao(): AlarmDao
    abstract fun bgmLibraryDao(): BgmLibraryDao
    abstract fun bgmDao(): BgmDao
    abstract fun bgmInfoDao(): BgmInfoDao
    abstract fun bgmTagDao(): BgmTagDao
    abstract fun bgmImageDao(): BgmImageDao
    abstract fun tmItemDao(): TMItemDao
    abstract fun tmFortuneDao(): TMFortuneDao
    abstract fun tmFortuneHistoryDao(): TMFortuneHistoryDao
    abstract fun tmWidgetBackgroundDao() : WidgetBackgroundDao
    abstract fun tmActionDurationDao(): ActionDurationDao
}
