/*
 * Room access to fortune_history: a plain insert, read all, wipe all, and a lookup of one row
 * whose date text equals the argument exactly, returning null if there is none.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.callalin.tm.data.model.FortuneHistoryEntity

@Dao
interface TMFortuneHistoryDao {
    @Insert
    suspend fun insert(history: FortuneHistoryEntity)

    @Query("SELECT * FROM fortune_history")
    suspend fun getAll(): List<FortuneHistoryEntity>

    @Query("DELETE FROM fortune_history")
    suspend fun deleteAll()

    @Query("SELECT * FROM fortune_history WHERE date = :date LIMIT 1")
    suspend fun getFortuneByDate(date: String): FortuneHistoryEntity?
}
