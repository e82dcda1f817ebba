package com.callalin.tm.ui.activity

import callback.ActionCallback

class UserRoomActivityOnCreate7_3_1_1_1_1_2(private val activity: UserRoomActivity) : ActionCallback{
    override fun invoke() {
        // Closes the room screen when invoked and does nothing else.
        activity.finish()
    }
}
