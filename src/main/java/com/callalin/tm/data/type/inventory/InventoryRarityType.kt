/*
 * Maps integer rarity codes to item rarities; fromType falls back to ETC when no entry matches, so
 * code 5 gives ETC.
 */
package com.callalin.tm.data.type.inventory

enum class InventoryRarityType(val type: Int) {

    /** 일반 아이템 */
    DEFAULT(0),

    /** 캐시 아이템 */
    RARE(1),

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
