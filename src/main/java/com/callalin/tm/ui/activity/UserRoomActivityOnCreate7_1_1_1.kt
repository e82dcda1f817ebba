package com.callalin.tm.ui.activity

import callback.ActionCallback

class UserRoomActivityOnCreate7_1_1_1(private val activity: UserRoomActivity) : ActionCallback {
    /**
     * Reloads the widget room once setEmojiReaction invokes this callback.
     */
    override fun invoke() {
        activity.viewModel.getUserWidgetRoom(activity.themeId)
    }
}
