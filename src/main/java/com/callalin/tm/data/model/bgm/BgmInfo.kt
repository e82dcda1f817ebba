/*
 * Carries one track with its theme image and display colors as a single value that can be handed
 * around and put into Intents. fileName defaults to the text after the last "/" of musicUrl, e.g.
 * ".../bgm/rain.mp3" gives "rain.mp3", or the whole URL when it has no slash. uniqueKey defaults
 * to a random value in [0, Long.MAX_VALUE), so two entries built from the same data differ under
 * equals and hashCode, while copy() and parcelling keep the key. The title getters pick one of the
 * five localized fields per LocaleType.
 */
package com.callalin.tm.data.model.bgm

import android.os.Parcelable
import com.callalin.tm.data.type.LocaleType
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

/**
 * One playable track joined with its theme image: the play-list entry (BgmMusicInfo) plus the
 * image (BgmImage) with the same themeId. URLs are full URLs; fileName is the local file name (the
 * last path segment of musicUrl). uniqueKey tells apart repeated entries of the same track.
 * Parcelable, so whole play lists travel to BGMService in an Intent.
 */
@Parcelize
data class BgmInfo(
    val thumbnailUrl: String,
    val musicId: String,
    val tagIds: String,
    val themeId: String,
    val musicTitleKo: String,
    val musicTitleJa: String,
    val musicTitleHant: String,
    val musicTitleZh: String,
    val musicTitleEn: String,
    val imageTitleKo: String,
    val imageTitleJa: String,
    val imageTitleHant: String,
    val imageTitleZh: String,
    val imageTitleEn: String,
    val musicUrl: String,
    val musicPreviewUrl: String,
    val aosFrontImageUrl: String,
    val aosMiddleImageUrl: String,
    val aosBackImageUrl: String,
    val iosFrontImageUrl: String,
    val iosMiddleImageUrl: String,
    val iosBackImageUrl: String,
    val timeColor: String = "#ffffff",
    val dateColor: String = "#ffffff",
    val imageWidth: Float = 1678f,
    val imageHeight: Float = 1000f,
    val isOutLine: Boolean = false,
    val gameBgColor: String = "#ffffff",
    val gameTextColor: String = "#ffffff",
    val plusGameBgColor: String = "#ffffff",
    val isVisibilityImageTitle: Boolean = false,
    val fileName: String = musicUrl.substringAfterLast("/"),
    val isInUse: Boolean = false,
    val uniqueKey: Long = Random.nextLong(Long.MAX_VALUE),
) : Parcelable {

    /**
     * A null locale falls back to English, as in BgmMusicInfo.
     */
    fun getMusicTitle(localeType: LocaleType?): String {
        // No else branch, so this when must cover every LocaleType; adding a value breaks
        // compilation here and in getImageTitle until a branch is added.
        return when (localeType) {
            null -> musicTitleEn
            LocaleType.Korea -> musicTitleKo
            LocaleType.UnitedStatesOfAmerica -> musicTitleEn
            LocaleType.Japan -> musicTitleJa
            LocaleType.China -> musicTitleZh
            LocaleType.Taiwan -> musicTitleHant
        }
    }

    fun getImageTitle(localeType: LocaleType?): String {
        // Same mapping as getMusicTitle, applied to the image titles.
        return when (localeType) {
            null -> imageTitleEn
            LocaleType.Korea -> imageTitleKo
            LocaleType.UnitedStatesOfAmerica -> imageTitleEn
            LocaleType.Japan -> imageTitleJa
            LocaleType.China -> imageTitleZh
            LocaleType.Taiwan -> imageTitleHant
        }
    }
}
