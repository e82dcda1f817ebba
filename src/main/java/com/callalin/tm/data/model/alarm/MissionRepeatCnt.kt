/*
 * Maps stored repeat counts 3, 5 and 7 to enum values.
 */
package com.callalin.tm.data.model.alarm

enum class MissionRepeatCnt(val repeat: Int) {
    THREE(3),
    FIVE(5),
    SEVEN(7);

    companion object {
        fun fromCnt(cnt: Int) : MissionRepeatCnt {
            // Any other count, such as 4, yields THREE.
            return values().find { it.repeat == cnt } ?: THREE
        }
    }
}
