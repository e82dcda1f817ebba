/*
 * Background-music tag read from JSON, with one title per language and a view type. getTagTitle
 * picks the title for a locale, falling back to English when none is given. fromEntity and
 * toEntity map each field by position to and from BgmTagEntity.
 */
package com.callalin.tm.data.model.bgm

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.db.entity.bgm.BgmTagEntity
import com.callalin.tm.data.type.BgmViewType
import com.callalin.tm.data.type.LocaleType

/**
 * The titles are private, so callers reach them only through getTagTitle.
 */
data class BgmTagId(
    @SerializedName("id") val id: String,
    @SerializedName("tag_id") val tagId: String,
    @SerializedName("tag_title_ko") private val tagTitleKo: String,
    @SerializedName("tag_title_ja") private val tagTitleJa: String,
    @SerializedName("tag_title_zh_hant") private val tagTitleHant: String,
    @SerializedName("tag_title_zh") private val tagTitleZh: String,
    @SerializedName("tag_title_en") private val tagTitleEn: String,
    val viewType: BgmViewType? = BgmViewType.TYPE_1
) {

    companion object {
        fun fromEntity(entity: BgmTagEntity): BgmTagId {
            return with(entity) {
                // The order of the arguments must match the constructor, since each title goes to
                // its slot by position.
                BgmTagId(id, tagId, tagTitleKo, tagTitleJa, tagTitleHant, tagTitleZh, tagTitleEn, viewType)
            }
        }
    }

    /**
     * Mirrors BgmMusicInfo.getMusicTitle, so a new LocaleType needs a branch in both.
     */
    fun getTagTitle(localeType: LocaleType?): String {
        return when (localeType) {
            null -> tagTitleEn
            LocaleType.Korea -> tagTitleKo

            LocaleType.UnitedStatesOfAmerica -> tagTitleEn
            LocaleType.Japan -> tagTitleJa
            LocaleType.China -> tagTitleZh
            LocaleType.Taiwan -> tagTitleHant
        }

    }

    /**
     * viewType may be null, so TYPE_1 is written in its place.
     */
    fun toEntity(): BgmTagEntity {
        return BgmTagEntity(
            id, tagId, tagTitleKo, tagTitleJa, tagTitleHant, tagTitleZh, tagTitleEn, viewType ?: BgmViewType.TYPE_1
        )
    }
}
