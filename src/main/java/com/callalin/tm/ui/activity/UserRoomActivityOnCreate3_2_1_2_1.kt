package com.callalin.tm.ui.activity

import com.callalin.tm.ui.dialog.DialogUtil
import callback.ActionCallback

class UserRoomActivityOnCreate3_2_1_2_1(private val activity: UserRoomActivity) : ActionCallback{
    override fun invoke() {
        // This dialog is the follow-up passed to addBlock, and confirming it runs the close step.
        DialogUtil.showDialog(
            activity,
            "",
            activity.getText(2131955648),
            onPositive = UserRoomActivityOnCreate3_2_1_2_1_1(activity)
        )
    }
}
