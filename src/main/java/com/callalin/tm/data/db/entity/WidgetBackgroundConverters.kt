/*
 * Room type converters that store lists as comma-joined strings and split them back.
 */
package com.callalin.tm.data.db.entity

import androidx.room.TypeConverter

class WidgetBackgroundConverters {
    @TypeConverter
    fun fromIntList(list: List<Int>?): String? = list?.joinToString(",")
    @TypeConverter
    fun fromPoseList(list: List<String>?): String? = list?.joinToString(",")

    /**
     * Pieces that are not numbers are dropped, so "1,x,3" gives [1, 3].
     */
    @TypeConverter
    fun toIntList(data: String?): List<Int>? = data?.split(",")?.mapNotNull { it.trim().toIntOrNull() }

    /**
     * An empty string gives [""], and commas inside a value split it apart.
     */
    @TypeConverter
    fun toPoseList(data: String?): List<String>? = data?.split(",")?.map { it.trim() }

}
