package com.callalin.tm.ui.activity

class UserRoomActivityOnCreate3_2_1_2(private val activity: UserRoomActivity) : Function1<Boolean, Unit>{
    override fun invoke(p1: Boolean) {
        // Acts only on a true answer from the two-button dialog.
        if (p1) {
            with(activity) {
                // Nothing is blocked until widgetData is loaded, and userWidgetRoomContainer must
                // be non-null or !! throws.
                if (viewModel.userWidgetRoomContainer!!.value.widgetData != null) {
                    viewModel.userWidgetRoomContainer!!.value.widgetData!!.seqId

                    viewModel.addBlock(
                        themeId, UserRoomActivityOnCreate3_2_1_2_1(activity)
                    )
                }
            }
        }

    }
}
