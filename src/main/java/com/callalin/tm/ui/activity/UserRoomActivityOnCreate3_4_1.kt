package com.callalin.tm.ui.activity

class UserRoomActivityOnCreate3_4_1(private val activity: UserRoomActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Ignores p1 and simply reloads the widget room for the current themeId.
        activity.viewModel.getUserWidgetRoom(activity.themeId)
    }
}
