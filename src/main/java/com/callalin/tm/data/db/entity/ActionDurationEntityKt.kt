@file:JvmName("ActionDurationEntityKt")

package com.callalin.tm.data.db.entity

// frame 문자열 "[1, 2, 3]"을 정수 목록으로 변환하고, 숫자가 아닌 항목은 건너뜀
fun List<ActionDuraionInfo>.toEntities() : List<ActionDurationEntity> = this.map {
    // A non-numeric id or total throws NumberFormatException, and a null total becomes 0.
    ActionDurationEntity(
        id = it.id.toLong(),
        pose = it.pose,
        desc = it.desc,
        total = it.total?.toInt() ?: 0,
        frame = it.frame?.substringAfter("[")?.substringBefore("]")?.split(",")?.mapNotNull {
            // "[]" yields an empty list, not null. A null frame stays null.
            it.trim().toIntOrNull()
        }
    )
}
