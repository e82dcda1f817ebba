package com.callalin.tm.data.db.dao.bgm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.bgm.BgmTagEntity

/**
 * Room DAO for bgm_tag, where tag ids are strings. Upsert inserts a tag or replaces the row with
 * the same primary key.
 */
@Dao
interface BgmTagDao {

    // 1) 모든 태그 조회
    @Query("SELECT * FROM bgm_tag")
    suspend fun getAll(): List<BgmTagEntity>

    // 2) 태그 id로 단일 조회
    @Query("SELECT * FROM bgm_tag WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): BgmTagEntity?

    // 3) Upsert 단일
    @Upsert
    suspend fun upsert(tag: BgmTagEntity): Long

    // 4) Upsert 리스트
    @Upsert
    suspend fun upsertAll(tags: List<BgmTagEntity>): List<Long>

    // 5) Update 단일
    @Update
    suspend fun update(tag: BgmTagEntity)

    // 6) Delete 단일
    @Delete
    suspend fun delete(tag: BgmTagEntity)

    // 7) 테이블 전체 삭제
    @Query("DELETE FROM bgm_tag")
    suspend fun deleteAll()
}
