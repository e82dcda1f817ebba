package com.callalin.tm.ui.activity

import com.callalin.tm.GlobalApplication
import callback.ActionCallback

class UserRoomActivityOnCreate3_2_1_2_1_1(private val activity: UserRoomActivity) : ActionCallback{
    override fun invoke() {
        // If isMoreThanTwoUserRoom() holds, otherThanMainAndSettingFinish() closes screens
        // app-wide; otherwise only this activity finishes.
        if ((activity.application as GlobalApplication).isMoreThanTwoUserRoom()) {
            (activity.application as GlobalApplication).otherThanMainAndSettingFinish()
        } else {
            activity.finish()
        }
    }
}
