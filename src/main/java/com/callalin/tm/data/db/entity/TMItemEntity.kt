/*
 * Maps rows of the Room table "tm_item" to the app's TmItem model, keyed by the string id; the
 * list extension converts query results one row at a time.
 */
package com.callalin.tm.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callalin.tm.data.model.TmItem

@Entity(tableName = "tm_item")
data class TMItemEntity(
    @ColumnInfo(name = "id") @PrimaryKey val id:String, //아이디
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "name") val name:String,    //타이틀
    @ColumnInfo(name = "number") val number: String,
    @ColumnInfo(name = "rewardtype") val rewardType: String,
    @ColumnInfo(name = "desc") val desc: String?,
    @ColumnInfo(name = "format") val format: String,   // 이미지 앞부분
    @ColumnInfo(name = "url") val url: String?,          // 이미지 뒷부분_ 최말단
    @ColumnInfo(name = "color") val color: String?,
    @ColumnInfo(name = "category") val category: String
) {
    /**
     * Arguments are positional in the order id, type, name, number, url, color, rewardType, desc,
     * format, category, which differs from the column order, so reordering here silently swaps
     * same-typed String fields.
     */
    fun toTmItem(): TmItem {
        return TmItem(id, type, name, number, url, color, rewardType, desc, format, category)
    }
}

/**
 * An empty list yields an empty list.
 */
fun List<TMItemEntity>.toTmItemList(): List<TmItem> {
    return this.map{ it.toTmItem() }
}
