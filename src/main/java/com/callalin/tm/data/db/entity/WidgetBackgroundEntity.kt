/*
 * Defines the widget_background row and converts API items into it; the List<String> pose column
 * needs a string-list type converter.
 */
package com.callalin.tm.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widget_background")
data class WidgetBackgroundEntity(
    @PrimaryKey val id: Long,
    val type: String,
    val time: String?,
    val url: String?,
    val pose: List<String>?
)

fun List<WidgetBackgroundInfo>.toEntities(): List<WidgetBackgroundEntity> = map {
    /**
     * A non-numeric id throws NumberFormatException.
     */
    val id = it.id.toLong()
    val pose = it.pose
    // "[a, b, c]" 형태의 문자열을 리스트로 변환
    val poseList =pose?.substringAfter("[")?.substringBefore("]")
        ?.split(",")?.map { value->value.trim() }

    WidgetBackgroundEntity(id, it.type, it.time, it.url, poseList)
}
