/*
 * Room table row holding one fortune text per language column, keyed by id, and convertible into a
 * FortuneInfo for use outside the database.
 */
package com.callalin.tm.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tm_fortune")
data class TMFortuneEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "desc_cnb")
    val desc_cnb: String,
    @ColumnInfo(name = "desc_jp")
    val desc_jp: String,
    @ColumnInfo(name = "desc_ko")
    val desc_ko: String,
    @ColumnInfo(name = "desc_cng")
    val desc_cng: String,
    @ColumnInfo(name = "desc_en")
    val desc_en: String
) {
    /**
     * Arguments are passed by position, so their order must match FortuneInfo's constructor
     * parameters.
     */
    fun toFortuneInfo() = FortuneInfo(
        id,
        desc_cnb,
        desc_jp,
        desc_ko,
        desc_cng,
        desc_en
    )
}
