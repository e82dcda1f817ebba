package com.callalin.tm.ui.activity

import com.callalin.tm.ui.dialog.bottomsheet.EmojiHistoryBottomSheet
import callback.ActionCallback

class UserRoomActivityOnCreate7_1_2(private val activity: UserRoomActivity) : ActionCallback {
    override fun invoke() {
        // Uses the same fixed 0 as the reaction call, and the tag identifies this sheet within
        // supportFragmentManager.
        EmojiHistoryBottomSheet.getFragment(
            activity.themeId, activity.userHistoryNo(),
            0
        ).setDismissListener(UserRoomActivityOnCreate7_1_2_1)
            .show(activity.supportFragmentManager, "emoji_history_bottom_sheet")
    }
}
