package com.callalin.tm.ui.activity

/**
 * No-op dismiss listener, so the Int from the bottom sheet is ignored.
 */
object UserRoomActivityOnCreate7_1_2_1 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
