/*
 * Numeric widget ids with a lookup. Names do not track values; for example, Widget8 is id 10.
 */
package com.callalin.tm.data.type

enum class NativeWidgetID(val id: Int) {
    None(0),
    Widget0(1),
    Widget2(2),
    Widget3(3),
    Widget4(4),
    Widget5(5),
    Widget6(6),
    Widget7(7),
    MyWidget(8),
    FriendWidget(9),
    Widget8(10),
    ;
    companion object {
        fun fromType(type: Int): NativeWidgetID {
            // Linear search; unmatched ids return None.
            return NativeWidgetID.entries.firstOrNull { it.id == type } ?: None
        }
    }
}
