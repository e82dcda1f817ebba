/*
 * Ranking periods keyed by integer.
 */
package com.callalin.tm.data.type

enum class SelectRankingType(val type: Int) {
    WEEKLY(2),
    MONTHLY(3),
    ETC(1000);

    companion object {
        fun fromType(type: Int): SelectRankingType {
            // first throws on no match, so any other value, such as 1, becomes ETC.
            return try {
                SelectRankingType.entries.first { it.type == type }
            } catch (e: Exception) {
                ETC
            }
        }
    }
}
