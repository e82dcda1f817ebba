/*
 * Maps integer codes to widget placements, and any unknown code falls back to RIGHT.
 */
package com.callalin.tm.data.model.widget

enum class WidgetPositionType(val type: Int) {
    LEFT(0),
    RIGHT(1),
    BIG_LEFT(2),
    BIG_RIGHT(3);

    companion object {
        fun fromInt(type: Int): WidgetPositionType {
            return entries.firstOrNull { it.type == type } ?: RIGHT
        }

        fun fromString(type: String): WidgetPositionType {
            // Non-numeric text makes toInt throw NumberFormatException, while "9" parses but falls
            // back to RIGHT.
            return entries.firstOrNull { it.type == type.toInt() } ?: RIGHT
        }
    }
}
