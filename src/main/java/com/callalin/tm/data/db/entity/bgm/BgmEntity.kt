/*
 * Declares the Room table "bgm", with one row per music track keyed by its music id, holding tag
 * and theme ids, image and audio URLs, and the track title in five languages.
 */
package com.callalin.tm.data.db.entity.bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each title language is its own non-null column, so every row needs all five titles. tagIds is
 * kept as one text value. titleMark is 0 whenever the constructor omits it.
 */
@Entity(tableName = "bgm")
data class BgmEntity(
    @PrimaryKey
    @ColumnInfo(name = "music_id")
    val musicId: String,
    @ColumnInfo(name = "tag_ids")
    val tagIds: String,
    @ColumnInfo(name = "theme_id")
    val themeId: String,
    @ColumnInfo(name = "music_thumbnail_url")
    val thumbnailUrl: String,
    @ColumnInfo(name = "music_url")
    val musicUrl: String,
    @ColumnInfo(name = "music_preview_url")
    val musicPreviewUrl: String,

    // 多语言字段
    @ColumnInfo(name = "music_title_ko")
    val musicTitleKo: String,
    @ColumnInfo(name = "music_title_ja")
    val musicTitleJa: String,
    @ColumnInfo(name = "music_title_zh_hant")
    val musicTitleHant: String,
    @ColumnInfo(name = "music_title_zh")
    val musicTitleZh: String,
    @ColumnInfo(name = "music_title_en")
    val musicTitleEn: String,

    @ColumnInfo(name = "title_mark")
    val titleMark: Int = 0
)
