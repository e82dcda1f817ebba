package com.callalin.tm.data.mapper

import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.model.bgm.BGMItem
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.type.LocaleType

/**
 * addedAt is always -1 here; the title follows the given locale, and volume is passed through
 * unchanged.
 */
fun BgmInfo.mapToAlarmSound(localeType: LocaleType, volume: Int) = AlarmSound(
    soundId = musicId.toInt(),
    title = getMusicTitle(localeType),
    addedAt = -1,
    fileName = fileName,
    imageUrl = thumbnailUrl,
    volume = volume
)


fun List<BgmInfo>.mapToBGMItemList() = this.map {
    BGMItem(
        bgmInfo = it,
        soundPack = false,
        isVisiblePlayer = false,
        claimInProgress = false
    )
}
