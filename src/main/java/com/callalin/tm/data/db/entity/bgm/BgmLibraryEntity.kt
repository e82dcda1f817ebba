package com.callalin.tm.data.db.entity.bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 보관함 테이블
 */
@Entity(tableName = "bgm_library")
data class BgmLibraryEntity(
    /** 보관함 아이디 */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long,
    /** 썸네일 URL */
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String,
    /** 제목 */
    @ColumnInfo(name = "title") val title: String,
    /** 추가된 시간 */
    @ColumnInfo(name = "create_date") val createDate: Long
)
