/*
 * Background-music record read from JSON through Gson field names, with each title held once per
 * language. The three media paths are kept as given and joined to a base URL from MapperUtil only
 * when the public URL properties are read. fromEntity and toEntity convert to and from the
 * BgmEntity database row, and toBgmInfo builds a BgmInfo from the joined URLs plus fixed values.
 */
package com.callalin.tm.data.model.bgm

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.db.entity.bgm.BgmEntity
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.type.LocaleType

/**
 * The underscored fields keep the unprefixed paths, so toEntity can persist them without a base
 * URL added.
 */
data class BgmMusicInfo(
    @SerializedName("music_id") val musicId: String,
    @SerializedName("tag_ids") val tagIds: String,
    @SerializedName("theme_id") val themeId: String,
    @SerializedName("music_thumbnail_url") private var _thumbnailUrl: String,
    @SerializedName("music_url") private var _musicUrl: String,
    @SerializedName("music_preview_url") private var _musicPreviewUrl: String,
    @SerializedName("music_title_ko") val musicTitleKo: String,
    @SerializedName("music_title_ja") val musicTitleJa: String,
    @SerializedName("music_title_zh_hant") val musicTitleHant: String,
    @SerializedName("music_title_zh") val musicTitleZh: String,
    @SerializedName("music_title_en") val musicTitleEn: String,
    @SerializedName("title_mark") private var _titleMark: Int = 0
) {
    companion object {
        /**
         * Arguments are matched by position, so their order must follow the constructor, with the
         * thumbnail, music and preview values in that sequence.
         */
        fun fromEntity(entity: BgmEntity): BgmMusicInfo {
            return with(entity) {
                BgmMusicInfo(
                    musicId, tagIds, themeId, thumbnailUrl, musicUrl, musicPreviewUrl,
                    musicTitleKo, musicTitleJa, musicTitleHant, musicTitleZh, musicTitleEn, titleMark
                )
            }
        }
    }

    /**
     * The prefix is added on every read, so a change to the base URL in MapperUtil shows up
     * without reloading this object.
     */
    val musicPreviewUrl: String
        get() = MapperUtil.getBGMBaseUrl() + _musicPreviewUrl

    /**
     * A null locale falls back to English, and because the when must be exhaustive, a new
     * LocaleType constant will not compile until it gets a branch here.
     */
    fun getMusicTitle(localeType: LocaleType?): String {
        return when (localeType) {
            null -> musicTitleEn
            LocaleType.Korea -> musicTitleKo

            LocaleType.UnitedStatesOfAmerica -> musicTitleEn
            LocaleType.Japan -> musicTitleJa
            LocaleType.China -> musicTitleZh
            LocaleType.Taiwan -> musicTitleHant
        }
    }

    val musicUrl: String
        get() = MapperUtil.getBGMBaseUrl() + _musicUrl

    val thumbnailUrl: String
        get() = MapperUtil.getImageBaseUrl() + _thumbnailUrl

    /**
     * True only when the mark is exactly 1, so the default 0 and any other number give false.
     */
    val isVisibilityImageTitle: Boolean
        get() = _titleMark == 1

    /**
     * Uses the prefixed musicUrl, and the final argument is its last path segment, so
     * "…/bgm/a1.mp3" gives "a1.mp3"; every other slot is filled with an empty string or a fixed
     * constant.
     */
    fun toBgmInfo(): BgmInfo {
        return BgmInfo(
            thumbnailUrl,
            musicId,
            tagIds,
            themeId,
            musicTitleKo,
            musicTitleJa,
            musicTitleHant,
            musicTitleZh,
            musicTitleEn,
            "", "", "", "", "",
            musicUrl,
            "", "", "", "", "", "", "",
            "#ffffff",
            "#ffffff",
            1678.0f,
            1000.0f,
            false,
            "#ffffff",
            "#ffffff",
            "#ffffff",
            false,
            musicUrl.substringAfterLast("/")
        )
    }

    /**
     * Writes the raw underscored paths rather than the prefixed getters.
     */
    fun toEntity(): BgmEntity {
        return BgmEntity(
            musicId,
            tagIds,
            themeId,
            _thumbnailUrl,
            _musicUrl,
            _musicPreviewUrl,
            musicTitleKo,
            musicTitleJa,
            musicTitleHant,
            musicTitleZh,
            musicTitleEn,
            _titleMark
        )
    }
}
