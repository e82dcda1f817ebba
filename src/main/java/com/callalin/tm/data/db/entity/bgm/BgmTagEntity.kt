/*
 * Room entity for the bgm_tag table, holding a tag id, its title in five languages (ko, ja,
 * zh_hant, zh, en) and a BgmViewType stored in view_type.
 */
package com.callalin.tm.data.db.entity.bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.callalin.tm.data.type.BgmViewType

/**
 * The primary key is id, not tag_id, so nothing here stops several rows from sharing one tag_id.
 */
@Entity(tableName = "bgm_tag")
data class BgmTagEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "tag_id") val tagId: String,
    @ColumnInfo(name = "tag_title_ko") val tagTitleKo: String,
    @ColumnInfo(name = "tag_title_ja") val tagTitleJa: String,
    @ColumnInfo(name = "tag_title_zh_hant") val tagTitleHant: String,
    @ColumnInfo(name = "tag_title_zh") val tagTitleZh: String,
    @ColumnInfo(name = "tag_title_en") val tagTitleEn: String,
    @ColumnInfo(name = "view_type") val viewType: BgmViewType,
)
