/*
 * Holds a Room query result that pairs a BgmEntity with the BgmImageEntity sharing its theme_id,
 * plus an optional unique_key column. toBgmInfo flattens the pair into one BgmInfo. Along the way
 * it prefixes Android image paths with MapperUtil.imageBaseUrl and fills every missing image field
 * with a fixed fallback. It always marks the result as not in use.
 */
package com.callalin.tm.data.db.relation

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

import com.callalin.tm.data.db.entity.bgm.BgmEntity
import com.callalin.tm.data.db.entity.bgm.BgmImageEntity
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.bgm.BgmInfo

import timber.log.Timber

/**
 * The image is a single nullable object rather than a list, so when no image row has this bgm's
 * theme_id, image is null and toBgmInfo falls back to its defaults.
 */
data class BgmWithImage(
    @Embedded val bgm: BgmEntity,
    @Relation(
        parentColumn = "theme_id",
        entityColumn = "theme_id"
    )
    val image: BgmImageEntity?,
    @ColumnInfo(name = "unique_key")
    val uniqueKey: Long? = -100
){
    fun toBgmInfo(): BgmInfo {

        // The file name is the text after the last slash, so "a/b/song.mp3" gives "song.mp3". A
        // URL with no slash is returned whole.
        val musicFileName = bgm.musicUrl.substringAfterLast("/")

        // The thumbnail is treated as a path relative to the image base URL and is always
        // prefixed.
        val thumbnailUrl = "${MapperUtil.imageBaseUrl}${bgm.thumbnailUrl}"
        val musicId = bgm.musicId
        val tagId = bgm.tagIds
        val themeId = bgm.themeId
        val musicTitleKo = bgm.musicTitleKo
        val musicTitleJa = bgm.musicTitleJa
        val musicTitleHant = bgm.musicTitleHant
        val musicTitleZh = bgm.musicTitleZh
        val musicTitleEn = bgm.musicTitleEn
        // With no image, every title becomes an empty string rather than null.
        val imageTitleKo = image?.imageTitleKo ?: ""
        val imageTitleJa = image?.imageTitleJa ?: ""
        val imageTitleHant = image?.imageTitleHant ?: ""
        val imageTitleZh = image?.imageTitleZh ?: ""
        val imageTitleEn = image?.imageTitleEn ?: ""
        val musicUrl = bgm.musicUrl
        val musicPreviewUrl = bgm.musicPreviewUrl
        // Android URLs are always prefixed. Without an image they therefore become the bare base
        // URL, not an empty string.
        val aosFrontImageUrl = "${MapperUtil.imageBaseUrl}${image?.aosFrontImageUrl ?: ""}"
        val aosMiddleImageUrl = "${MapperUtil.imageBaseUrl}${image?.aosMiddleImageUrl ?: ""}"
        val aosBackImageUrl = "${MapperUtil.imageBaseUrl}${image?.aosBackImageUrl ?: ""}"
        // Unlike the Android URLs, iOS URLs are passed through without the base URL prefix.
        val iosFrontImageUrl = image?.iosFrontImageUrl ?: ""
        val iosMiddleImageUrl = image?.iosMiddleImageUrl ?: ""
        val iosBackImageUrl = image?.iosBackImageUrl ?: ""
        // These fixed colors are used only when there is no image row.
        val timeColor = image?.timeColor ?: "#FFCC00"
        val dateColor = image?.dateColor ?: "#FFF3AF"
        // Without an image, the size defaults to 1678 by 1000.
        val imageWidth = image?.imageWidth ?: 1678f
        val imageHeight = image?.imageHeight ?: 1000f
        // Only the value 1 maps to true. A 0, any other value, or a missing image all give false.
        val isOutLine = image?.isOutLine == 1
        val gameBgColor = image?.gameBgColor ?: "#FFFFFF"
        val gameTextColor = image?.gameTextColor ?: "#FFFFFF"
        val plusGameBgColor = image?.plusGameBgColor ?: "#FFFFFF"

        // Logs the whole entity at debug level on every conversion.
        Timber.d("toBgmInfo  bgm : $bgm")

        // isInUse is always false here. uniqueKey falls back to -100 when the column is null.
        return BgmInfo(
            thumbnailUrl = thumbnailUrl,
            musicId = musicId,
            tagIds = tagId,
            themeId = themeId,
            musicTitleKo = musicTitleKo,
            musicTitleJa = musicTitleJa,
            musicTitleHant = musicTitleHant,
            musicTitleZh = musicTitleZh,
            musicTitleEn = musicTitleEn,
            imageTitleKo = imageTitleKo,
            imageTitleJa = imageTitleJa,
            imageTitleHant = imageTitleHant,
            imageTitleZh = imageTitleZh,
            imageTitleEn = imageTitleEn,
            musicUrl = musicUrl,
            musicPreviewUrl = musicPreviewUrl,
            aosFrontImageUrl = aosFrontImageUrl,
            aosMiddleImageUrl = aosMiddleImageUrl,
            aosBackImageUrl = aosBackImageUrl,
            iosFrontImageUrl = iosFrontImageUrl,
            iosMiddleImageUrl = iosMiddleImageUrl,
            iosBackImageUrl = iosBackImageUrl,
            timeColor = timeColor,
            dateColor = dateColor,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            isOutLine = isOutLine,
            gameBgColor = gameBgColor,
            gameTextColor = gameTextColor,
            plusGameBgColor = plusGameBgColor,
            isInUse = false,
            fileName = musicFileName,
            uniqueKey = uniqueKey ?: -100,
        )
    }
}
