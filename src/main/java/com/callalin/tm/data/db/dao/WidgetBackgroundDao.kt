/*
 * Room access to widget_background, with two write paths and three single-row reads. Insert with
 * REPLACE deletes any row that conflicts on a key and inserts the new one, while upsert updates a
 * conflicting row in place.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.WidgetBackgroundEntity

@Dao
interface WidgetBackgroundDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBackground(entity: WidgetBackgroundEntity)

    @Upsert
    suspend fun upsertBackgrounds(entities: List<WidgetBackgroundEntity>)

    /**
     * Picks one random row that matches both type and time, or returns null when that pair has no
     * row.
     */
    @Query(
        """
    SELECT * 
    FROM widget_background 
    WHERE type = :type AND time = :time 
    ORDER BY RANDOM() 
    LIMIT 1
"""
    )
    suspend fun getRandomBackgroundByTypeAndTime(
        type: String,
        time: String
    ): WidgetBackgroundEntity?

    @Query("SELECT * FROM widget_background WHERE type = :type ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomBackgroundByType(type: String): WidgetBackgroundEntity?

    @Query("SELECT * FROM widget_background WHERE type = :type LIMIT 1")
    suspend fun getBackgroundByType(type: String): WidgetBackgroundEntity?

    @Delete
    suspend fun deleteBackground(entity: WidgetBackgroundEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBackgrounds(entities: List<WidgetBackgroundEntity>)
}
