package com.callalin.tm.ui.activity

import callback.ActionCallback

class UserRoomActivityOnCreate3_1_1(private val activity: UserRoomActivity) : ActionCallback{
    /**
     * Reloads the widget room, reading themeId from the activity at call time.
     */
    override fun invoke() {
        activity.viewModel.getUserWidgetRoom(activity.themeId)
    }
}
