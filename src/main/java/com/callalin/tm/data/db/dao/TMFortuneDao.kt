/*
 * Room access to tm_fortune. It offers single and batch upserts, delete and update by primary key,
 * a Flow of every row, lookups by id, a full wipe and a random pick.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.model.TMFortuneEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TMFortuneDao {
    @Upsert
    suspend fun upsert(item: TMFortuneEntity): Long

    @Upsert
    suspend fun upsertAll(items: List<TMFortuneEntity>): List<Long>

    @Delete
    suspend fun delete(tm_item: TMFortuneEntity)

    @Update
    suspend fun update(tm_item: TMFortuneEntity)

    @Query("SELECT * FROM tm_fortune")
    fun observeAll(): Flow<List<TMFortuneEntity>>

    @Query("SELECT * FROM tm_fortune")
    suspend fun getAll(): List<TMFortuneEntity>

    @Query("SELECT * FROM tm_fortune WHERE id = :id LIMIT 1")
    suspend fun select(id: String): TMFortuneEntity?

    @Query("SELECT * FROM tm_fortune WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<TMFortuneEntity>

    @Query("DELETE FROM tm_fortune")
    suspend fun deleteAll()

    /**
     * ORDER BY RANDOM() shuffles all rows and keeps one, so each call may return a different row;
     * it returns null on an empty table.
     */
    @Query("SELECT * FROM tm_fortune ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomFortune(): TMFortuneEntity?
}
