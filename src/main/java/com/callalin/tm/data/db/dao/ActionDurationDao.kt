/*
 * Room access to action_duration: a batch upsert, and a lookup of one row by pose that returns
 * null when no row matches.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.ActionDurationEntity

@Dao
interface ActionDurationDao {

    @Upsert
    suspend fun upsertActionDuration(entities: List<ActionDurationEntity>)

    @Query("SELECT * FROM action_duration WHERE pose = :pose LIMIT 1")
    suspend fun getByPose(pose: String): ActionDurationEntity?

}
