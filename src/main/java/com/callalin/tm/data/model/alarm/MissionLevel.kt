/*
 * Maps stored integer levels 0 to 2 to difficulty values.
 */
package com.callalin.tm.data.model.alarm

enum class MissionLevel(val level: Int) {
    EASY(0),
    NORMAL(1),
    HARD(2);

    companion object {
        fun fromLevel(level: Int): MissionLevel {
            // Any unmatched level, such as 5, yields EASY.
            return values().find { it.level == level } ?: EASY
        }
    }
}
