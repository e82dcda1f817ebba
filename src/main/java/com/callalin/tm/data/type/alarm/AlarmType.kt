/*
 * Maps integer codes to alarm kinds, falling back to DEFAULT when no entry has the given code.
 */
package com.callalin.tm.data.type.alarm

enum class AlarmType(val type: Int) {
    DEFAULT(0), // 일반 알람
    WAKEUP(1); // 기상 알람

    companion object {
        fun fromType(type: Int) = try {
            entries.first { it.type == type }
        } catch (_: Exception) {
            DEFAULT
        }

        /**
         * Only code 0 gives "alarm"; every other code, even an unknown one, gives "wakealarm".
         */
        fun getType(type: Int): String = if (type == DEFAULT.type) "alarm" else "wakealarm"
    }
}
