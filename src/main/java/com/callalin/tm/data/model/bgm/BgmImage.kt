/*
 * Holds one theme's image set as Gson reads it from JSON, and converts it to and from its database
 * entity. The six image paths are kept as received in private fields. The public URL properties
 * prefix those paths with MapperUtil's base URL on each read. fromEntity and toEntity pass the raw
 * paths in both directions, so a theme that is saved and reloaded keeps its relative paths and
 * yields the same URLs.
 */
package com.callalin.tm.data.model.bgm

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.db.entity.bgm.BgmImageEntity
import com.callalin.tm.data.mapper.util.MapperUtil

/**
 * Width and height default to 1678 by 1000, colors are hex strings such as #FFCC00, and isOutLine
 * is an Int flag defaulting to 0. These defaults apply only when a caller leaves the arguments
 * out, which fromEntity never does.
 */
data class BgmImage(
    @SerializedName("theme_id") val themeId: String,
    @SerializedName("theme_image_title_ko") val imageTitleKo: String,
    @SerializedName("theme_image_title_ja") val imageTitleJa: String,
    @SerializedName("theme_image_title_zh_hant") val imageTitleHant: String,
    @SerializedName("theme_image_title_zh") val imageTitleZh: String,
    @SerializedName("theme_image_title_en") val imageTitleEn: String,
    @SerializedName("aos_front_theme_image_url") private var _aosFrontImageUrl: String,
    @SerializedName("aos_middle_theme_image_url") private var _aosMiddleImageUrl: String,
    @SerializedName("aos_back_theme_image_url") private var _aosBackImageUrl: String,

    @SerializedName("ios_front_theme_image_url") private var _iosFrontImageUrl: String,
    @SerializedName("ios_middle_theme_image_url") private var _iosMiddleImageUrl: String,
    @SerializedName("ios_back_theme_image_url") private val _iosBackImageUrl: String,

    @SerializedName("image_width") val imageWidth: Float = 1678F,
    @SerializedName("image_height") val imageHeight: Float = 1000F,

    @SerializedName("time_color") val timeColor: String = "#FFCC00",
    @SerializedName("date_color") val dateColor: String = "#FFF3AF",
    @SerializedName("is_outline") val isOutLine: Int = 0,
    @SerializedName("game_bg_color") val gameBgColor: String = "#FFFFFF",
    @SerializedName("game_text_color") val gameTextColor: String = "#FFFFFF", // 텍스트 색상
    @SerializedName("plus_game_bg_color") val plusGameBgColor: String = "#FFFFFF",
) {

    // The URL is built on every read rather than stored, so a change to the base URL takes effect
    // without rebuilding the object. Plain concatenation adds no slash: base B/ with path a.png
    // gives B/a.png.
    val aosBackImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_aosBackImageUrl}"
        }

    val aosFrontImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_aosFrontImageUrl}"
        }

    val aosMiddleImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_aosMiddleImageUrl}"
        }

    val iosBackImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_iosBackImageUrl}"
        }

    val iosFrontImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_iosFrontImageUrl}"
        }

    val iosMiddleImageUrl: String
        get() {
            return "${MapperUtil.getImageBaseUrl()}${_iosMiddleImageUrl}"
        }

    companion object {
        /**
         * Arguments are positional and must follow the constructor order exactly. Swapping two
         * String paths would still compile and would quietly mix up the front, middle and back
         * images.
         */
        fun fromEntity(entity: BgmImageEntity): BgmImage {
            return BgmImage(
                entity.themeId,
                entity.imageTitleKo,
                entity.imageTitleJa,
                entity.imageTitleHant,
                entity.imageTitleZh,
                entity.imageTitleEn,
                entity.aosFrontImageUrl,
                entity.aosMiddleImageUrl,
                entity.aosBackImageUrl,
                entity.iosFrontImageUrl,
                entity.iosMiddleImageUrl,
                entity.iosBackImageUrl,
                entity.imageWidth,
                entity.imageHeight,
                entity.timeColor,
                entity.dateColor,
                entity.isOutLine,
                entity.gameBgColor,
                entity.gameTextColor,
                entity.plusGameBgColor
            )
        }
    }

    // Stores the private raw paths, not the prefixed getters. If the getters were stored, the next
    // fromEntity followed by a read would apply the base URL prefix twice.
    fun toEntity(): BgmImageEntity {
        return BgmImageEntity(
            themeId,
            imageTitleKo,
            imageTitleJa,
            imageTitleHant,
            imageTitleZh,
            imageTitleEn,
            _aosFrontImageUrl,
            _aosMiddleImageUrl,
            _aosBackImageUrl,
            _iosFrontImageUrl,
            _iosMiddleImageUrl,
            _iosBackImageUrl,
            imageWidth,
            imageHeight,
            timeColor,
            dateColor,
            isOutLine,
            gameBgColor,
            gameTextColor,
            plusGameBgColor
        )
    }
}
