/*
 * Stores BgmViewType by constant name, and valueOf throws IllegalArgumentException on a name that
 * no constant has.
 */
package com.callalin.tm.data.db.converter

import androidx.room.TypeConverter
import com.callalin.tm.data.type.BgmViewType

class BGMTagConverter {
    @TypeConverter
    fun fromType(value: BgmViewType): String = value.name

    @TypeConverter
    fun toType(value: String): BgmViewType = BgmViewType.valueOf(value)
}
