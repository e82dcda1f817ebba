package com.callalin.tm.data.db.entity.bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 보관함과 곡을 연결하는 테이블
 */
@Entity(tableName = "bgm_library_bgm_cross_ref")
data class BgmLibraryBgmCrossRef(
    /** PK. 자동 생성 */
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    /** 보관함 PK */
    @ColumnInfo(name = "library_id") val libraryId: Long,
    /** 곡 PK */
    @ColumnInfo(name = "music_id") val musicId: String,
    /** 곡 순서 */
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
    /** 고유 키 */
    @ColumnInfo(name = "unique_key") val uniqueKey: Long
)
