package com.callalin.tm.ui.activity

class UserRoomActivityOnCreate7_3_1_1_1_1_1(private val activity: UserRoomActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // Forwards p1 unchanged to setAddFriendBtn and keeps no state itself.
        activity.setAddFriendBtn(p1)
    }
}
