package com.callalin.tm.ui.activity

import callback.ActionCallback

class UserRoomActivityOnCreate6_1_2(private val activity: UserRoomActivity) : ActionCallback {
    /**
     * Used as the dialog's dismiss listener, so dismissing it leaves this room screen.
     */
    override fun invoke() {
        activity.finish()
    }
}
