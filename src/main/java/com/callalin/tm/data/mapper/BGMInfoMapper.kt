package com.callalin.tm.data.mapper

import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.bgm.BGMItem
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.type.LocaleType

/**
 * sound is always -1 here (no bundled sound resource); the title follows the given locale, and volume is passed through
 * unchanged.
 */
fun BgmInfo.mapToAlarmSound(localeType: LocaleType, volume: Int) = AlarmSound(
    id = musicId.toInt(),
    title = getMusicTitle(localeType),
    sound = -1,
    uri = fileName,
    thumbUrl = thumbnailUrl,
    volume = volume
)


fun List<BgmInfo>.mapToBGMItemList() = this.map {
    BGMItem(
        bgmInfo = it,
        isSelected = false,
        isPlaying = false,
        isLoading = false
    )
}
