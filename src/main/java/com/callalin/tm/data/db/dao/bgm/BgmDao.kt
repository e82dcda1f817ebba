package com.callalin.tm.data.db.dao.bgm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.bgm.BgmEntity

/**
 * Room DAO for the bgm table. Every call suspends, so it must run in a coroutine; getAll gives an
 * empty list and getById gives null when nothing matches.
 */
@Dao
interface BgmDao {

    // 1) 모든 BGM 조회
    @Query("SELECT * FROM bgm")
    suspend fun getAll(): List<BgmEntity>

    // 2) musicId로 단일 BGM 조회
    @Query("SELECT * FROM bgm WHERE music_id = :musicId LIMIT 1")
    suspend fun getById(musicId: String): BgmEntity?

    // 3) themeId 로 BGM 목록 조회
    @Query("SELECT * FROM bgm WHERE theme_id = :themeId")
    suspend fun getByThemeId(themeId: String): List<BgmEntity>?

    // 4) Upsert 단일
    @Upsert
    suspend fun upsert(bgm: BgmEntity): Long

    // 5) Upsert 리스트
    @Upsert
    suspend fun upsertAll(bgms: List<BgmEntity>): List<Long>

    // 6) Update 단일
    @Update
    suspend fun update(bgm: BgmEntity)

    // 7) Delete 단일
    @Delete
    suspend fun delete(bgm: BgmEntity)

    // 8) 테이블 비우기
    @Query("DELETE FROM bgm")
    suspend fun deleteAll()
}
