package com.callalin.tm.ui.activity

import callback.ActionCallback

/**
 * The dialog's action is a no-op because leaving the screen is left to the dismiss listener.
 */
object UserRoomActivityOnCreate6_1_1 : ActionCallback {
    override fun invoke() {
    }
}
