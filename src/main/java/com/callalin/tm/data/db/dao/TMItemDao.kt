/*
 * Room access to tm_item, with the same upsert, delete, update, Flow and id-lookup set as the
 * fortune table, plus a projection of item colors.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.TMItemEntity
import com.callalin.tm.data.model.TmItemColorRow
import kotlinx.coroutines.flow.Flow

@Dao
interface TMItemDao {
    @Upsert
    suspend fun upsert(item: TMItemEntity): Long

    @Upsert
    suspend fun upsertAll(items: List<TMItemEntity>): List<Long>

    @Delete
    suspend fun delete(tm_item: TMItemEntity)

    @Update
    suspend fun update(tm_item: TMItemEntity)

    @Query("SELECT * FROM tm_item")
    fun observeAll(): Flow<List<TMItemEntity>>

    @Query("SELECT * FROM tm_item")
    suspend fun getAll(): List<TMItemEntity>

    @Query("SELECT * FROM tm_item WHERE id = :id LIMIT 1")
    suspend fun select(id: String): TMItemEntity?

    @Query("SELECT * FROM tm_item WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<TMItemEntity>

    /**
     * Selects only the id and color columns into TmItemColorRow, so full entities are not built,
     * and ids with no row are simply missing from the result.
     */
    @Query("SELECT id, color FROM tm_item WHERE id IN (:ids)")
    suspend fun getColorsByIds(ids: List<String>): List<TmItemColorRow>

    @Query("DELETE FROM tm_item")
    suspend fun deleteAll()
}
