/*
 * Room converter that stores BgmInfo as Gson JSON and never lets a missing or unreadable value
 * surface. A null on write, and null, blank or malformed JSON on read, all collapse to the
 * fallback from defaultBGMInfo.
 */
package com.callalin.tm.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.model.bgm.BgmInfo

class BGMInfoConverter {

    private val gson = Gson()

    /**
     * 기본 BGMInfo 생성
     */
    fun defaultBGMInfo(): BgmInfo {
        return BgmInfo(
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", ""
        )
    }

    @TypeConverter
    fun fromBundle(bundle: BgmInfo?): String {
        return gson.toJson(bundle ?: defaultBGMInfo())
    }

    @TypeConverter
    fun toBundle(json: String?): BgmInfo {
        return try {
            if (json.isNullOrBlank()) {
                defaultBGMInfo()
            } else {
                val type = object : TypeToken<BgmInfo>() {}.type
                gson.fromJson(json, type)
            }
        } catch (e: Exception) {
            defaultBGMInfo()
        }
    }
}
