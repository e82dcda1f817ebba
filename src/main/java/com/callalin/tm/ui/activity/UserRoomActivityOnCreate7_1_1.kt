package com.callalin.tm.ui.activity

class UserRoomActivityOnCreate7_1_1(private val activity: UserRoomActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Sends the picked value p1 with a fixed 0 third argument, then refreshes through the
        // callback.
        with(activity) {
            viewModel.setEmojiReaction(
                themeId, userHistoryNo(), 0,
                p1, UserRoomActivityOnCreate7_1_1_1(activity)
            )
        }
    }
}
