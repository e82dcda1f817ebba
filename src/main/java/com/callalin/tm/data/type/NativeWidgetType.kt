/*
 * Widget kinds keyed by integer; fromType falls back to None for unknown values.
 */
package com.callalin.tm.data.type

enum class NativeWidgetType(val type: Int) {
    None(0),
    Character(1), // 캐릭터
    Battery(2), // 배터리
    Clock(3), // 궤적시계
    ;

    companion object {
        fun fromType(type: Int): NativeWidgetType {
            return entries.firstOrNull { it.type == type } ?: None
        }
    }
}
