/*
 * Lets Room store alarm fields as text by pairing each from-converter with a to-converter that
 * must read back exactly what it wrote. Boolean lists, missions, sounds and yearly selections go
 * through Gson JSON with a new Gson per call, DateTimeComponent becomes five comma-separated
 * integers, and AlarmFrequency becomes its constant name.
 */
package com.callalin.tm.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.model.DateTimeComponent
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.alarm.AlarmFrequency

class AlarmConverter {

    @TypeConverter
    fun fromBooleanList(value: List<Boolean>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toBooleanList(value: String): List<Boolean> {
        // The TypeToken subclass keeps the generic element type that erasure would drop, so Gson
        // builds a list of Boolean.
        val listType = object : TypeToken<List<Boolean>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromAlarmMission(value: AlarmMission): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toAlarmMission(value: String): AlarmMission {
        val listType = object : TypeToken<AlarmMission>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromDateTimeComponent(dateTime: DateTimeComponent): String {
        // The order is year, month, day, hour, minute with no padding, so hour 7 and minute 5 end
        // the text as ,7,5.
        return with(dateTime) {
            "$year,$month,$day,$hour,$minute"
        }
    }

    @TypeConverter
    fun toDateTimeComponent(data: String): DateTimeComponent {
        // Parts are read by position 0 to 4, so fewer than five parts throws
        // IndexOutOfBoundsException and non-numeric text throws NumberFormatException.
        return data.split(",")
            .let {
                DateTimeComponent(
                    year = it[0].toInt(),
                    month = it[1].toInt(),
                    day = it[2].toInt(),
                    hour = it[3].toInt(),
                    minute = it[4].toInt()
                )
            }
    }

    @TypeConverter
    fun fromAlarmSound(value: AlarmSound): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toAlarmSound(value: String): AlarmSound {
        val listType = object : TypeToken<AlarmSound>() {}.type
        return Gson().fromJson(value, listType)
    }

    /**
     * Renaming a constant leaves stored names that valueOf in toAlarmFrequency rejects with
     * IllegalArgumentException.
     */
    @TypeConverter
    fun fromAlarmFrequency(value: AlarmFrequency): String = value.name

    @TypeConverter
    fun toAlarmFrequency(value: String): AlarmFrequency {
        return AlarmFrequency.valueOf(value)
    }

    @TypeConverter
    fun fromYearlySelections(value: List<Pair<Int, Int>>?): String =
        Gson().toJson(value)

    @TypeConverter
    fun toYearlySelections(value: String): List<Pair<Int, Int>> {
        val type = object : TypeToken<List<Pair<Int, Int>>>() {}.type
        return Gson().fromJson(value, type)
    }
}
