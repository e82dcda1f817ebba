/*
 * Keeps BGM libraries in the bgm_library table through Room: lookup by id, upserts, updates,
 * deletes that return the number of removed rows, a row count, and an existence check that only
 * counts rows whose id is above zero.
 */
package com.callalin.tm.data.db.dao.bgm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.bgm.BgmLibraryEntity

@Dao
interface BgmLibraryDao {

    /**
     * Oldest libraries come first; rows with equal create_date have no fixed order between them.
     */
    @Query("SELECT * FROM bgm_library ORDER BY create_date ASC")
    suspend fun getAll(): List<BgmLibraryEntity>

    @Query("SELECT * FROM bgm_library WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): BgmLibraryEntity?

    // Upsert 단일
    @Upsert
    suspend fun upsert(bgm: BgmLibraryEntity): Long

    // Upsert 리스트
    @Upsert
    suspend fun upsertAll(bgms: List<BgmLibraryEntity>): List<Long>

    // Update 단일
    @Update
    suspend fun update(bgm: BgmLibraryEntity)

    // Delete 단일
    @Delete
    suspend fun delete(bgm: BgmLibraryEntity): Int

    // 전체 삭제
    @Query("DELETE FROM bgm_library")
    suspend fun deleteAll()

    // 아이템 개수
    @Query("SELECT COUNT(*) FROM bgm_library")
    suspend fun getItemCount(): Int

    // 라이브러리 존재 여부
    @Query("SELECT EXISTS(SELECT 1 FROM bgm_library WHERE id > 0)")
    suspend fun isExistsLibrary(): Boolean
}
