package com.callalin.tm.ui.activity

import android.view.View
import callback.ActionCallback

class UserRoomActivityOnCreate7_2(private val activity: UserRoomActivity) : ActionCallback {
    override fun invoke() {
        // GONE hides the emoji layout and also frees its layout space.
        activity.binding.emojiLayout.visibility = View.GONE
    }
}
