/*
 * Maps integer category codes to inventory categories; fromType returns ETC for any code other
 * than 0 or -100.
 */
package com.callalin.tm.data.type.inventory

enum class InventoryCategoryType(val type: Int) {

    /** 전체 아이템 */
    ALL(0),

    /** 기타 */
    ETC(-100);

    companion object {
        fun fromType(type: Int) = try {
            entries.first { it.type == type }
        } catch (_: Exception) {
            ETC
        }
    }
}
