package com.callalin.tm.ui.activity

class UserRoomActivityOnCreate3_2_1_1(private val activity: UserRoomActivity) : Function1<Int, Unit>{
    /**
     * Passes the Int from ReportDialog to setWidgetComplain with this room's themeId and
     * userHistoryNo.
     */
    override fun invoke(p1: Int) {
        activity.viewModel.setWidgetComplain(
            activity.themeId,
            activity.userHistoryNo(), p1
        )

    }
}
