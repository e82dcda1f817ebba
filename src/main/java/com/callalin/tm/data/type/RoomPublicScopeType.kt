/*
 * Room visibility scopes keyed by integer. Declaration order differs from the values, since NO is
 * 1.
 */
package com.callalin.tm.data.type

enum class RoomPublicScopeType(val type: Int) {
    ALL(0),
    FRIEND(2),
    NO(1);

    companion object {
        fun fromType(type: Int): RoomPublicScopeType {
            // first throws when nothing matches, so unknown values fall back to ALL.
            return try {
                RoomPublicScopeType.entries.first { it.type == type }
            } catch (e: Exception) {
                ALL
            }
        }
    }
}
