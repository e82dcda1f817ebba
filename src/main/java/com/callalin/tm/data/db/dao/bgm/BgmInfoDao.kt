/*
 * Links BGM tracks to libraries through the bgm_library_bgm_cross_ref table, where each entry
 * carries a library_id, music_id, unique_key and sort_order. Reads return a library's tracks
 * ordered by sort_order, and getMaxOrderInLibrary and updateOrder manage that order. The three
 * deleteCrossRef overloads remove a whole library, every entry of one track, or the single entry
 * matching a unique_key.
 */
package com.callalin.tm.data.db.dao.bgm

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.bgm.BgmLibraryBgmCrossRef
import com.callalin.tm.data.db.relation.BgmWithImage

@Dao
interface BgmInfoDao {

    /**
     * Joins each cross-ref entry to its track, so a track added twice comes back twice, once per
     * unique_key, sorted by sort_order.
     */
    @Transaction
    @Query("""
            SELECT 
                bgm.music_id,
                bgm.tag_ids,
                bgm.theme_id,
                bgm.music_thumbnail_url,
                bgm.music_url,
                bgm.music_preview_url,
                bgm.music_title_ko,
                bgm.music_title_ja,
                bgm.music_title_zh_hant,
                bgm.music_title_zh,
                bgm.music_title_en,
                bgm.title_mark,
                ref.unique_key
            FROM bgm
            INNER JOIN bgm_library_bgm_cross_ref AS ref
                ON bgm.music_id = ref.music_id
            WHERE ref.library_id = :libraryId
            ORDER BY ref.sort_order ASC
        """)
    suspend fun getBgmWithImageByLibraryId(libraryId: Long): List<BgmWithImage>

    /**
     * Returns each track once even if it appears several times, placed by its smallest sort_order;
     * entries with orders 5 and 2 put it at 2.
     */
    @Transaction
    @Query("""
            SELECT * FROM bgm 
            WHERE music_id IN (
                SELECT music_id FROM bgm_library_bgm_cross_ref 
                WHERE library_id = :libraryId
            )
            ORDER BY (
                SELECT MIN(r.sort_order) FROM bgm_library_bgm_cross_ref AS r
                WHERE r.library_id = :libraryId AND r.music_id = bgm.music_id
            ) ASC
        """)
    suspend fun getOrderedBgmWithImageByLibraryId(libraryId: Long): List<BgmWithImage>

    // 2) BGM-라이브러리 교차 참조 삽입 (Upsert)
    @Upsert
    suspend fun upsertCrossRef(crossRef: BgmLibraryBgmCrossRef)

    @Upsert
    suspend fun upsertCrossRefs(refs: List<BgmLibraryBgmCrossRef>)

    // 3) BGM-라이브러리 참조 삭제
    @Query("DELETE FROM bgm_library_bgm_cross_ref WHERE library_id = :libraryId AND music_id = :musicId")
    suspend fun deleteCrossRef(libraryId: Long, musicId: String)

    @Query("DELETE FROM bgm_library_bgm_cross_ref WHERE library_id = :libraryId")
    suspend fun deleteCrossRef(libraryId: Long)

    @Query("""
            DELETE FROM bgm_library_bgm_cross_ref
            WHERE library_id = :libraryId AND music_id = :musicId AND unique_key = :uniqueKey
        """)
    suspend fun deleteCrossRef(libraryId: Long, musicId: String, uniqueKey: Long)

    @Query("""
            SELECT MAX(sort_order) FROM bgm_library_bgm_cross_ref
            WHERE library_id = :libraryId
        """)
    suspend fun getMaxOrderInLibrary(libraryId: Long): Int?

    @Query("""
            UPDATE bgm_library_bgm_cross_ref 
            SET sort_order = :newOrder 
            WHERE library_id = :libraryId AND music_id = :musicId
        """)
    /**
     * Sets the same order on every entry of that track in the library, including duplicates with
     * different unique_key values.
     */
    suspend fun updateOrder(libraryId: Long, musicId: String, newOrder: Int)

    // bgm 테이블 전체 삭제
    @Query("DELETE FROM bgm")
    suspend fun deleteAll()

    @Query("""
            SELECT COUNT(*) FROM bgm_library_bgm_cross_ref
            WHERE library_id = :libraryId AND music_id = :musicId
        """)
    /**
     * Returns a count rather than a boolean, so any value above zero means present, possibly more
     * than once.
     */
    suspend fun existsInLibrary(libraryId: Long, musicId: String): Int
}
