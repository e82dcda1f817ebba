/*
 * Reads and writes the bgm_image table through Room: listing every row, finding an image by theme,
 * and single or batch upsert, update, delete and full clear.
 */
package com.callalin.tm.data.db.dao.bgm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.bgm.BgmImageEntity

@Dao
interface BgmImageDao {

    @Query("SELECT * FROM bgm_image")
    suspend fun getAll(): List<BgmImageEntity>

    /**
     * Returns at most one image per theme; the query has no ORDER BY, so if several rows share a
     * theme_id, which one comes back is not fixed.
     */
    @Query("SELECT * FROM bgm_image WHERE theme_id = :themeId LIMIT 1")
    suspend fun getByThemeId(themeId: String): BgmImageEntity?

    // Upsert 단일
    @Upsert
    suspend fun upsert(image: BgmImageEntity): Long

    // Upsert 리스트
    @Upsert
    suspend fun upsertAll(images: List<BgmImageEntity>): List<Long>

    // Update 단일
    @Update
    suspend fun update(image: BgmImageEntity)

    // Delete 단일
    @Delete
    suspend fun delete(image: BgmImageEntity)

    // 전체 삭제
    @Query("DELETE FROM bgm_image")
    suspend fun deleteAll()
}
