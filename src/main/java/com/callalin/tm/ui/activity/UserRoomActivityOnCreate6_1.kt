package com.callalin.tm.ui.activity

import android.view.View
import com.callalin.tm.ui.dialog.DefaultDialog
import callback.ActionCallback

class UserRoomActivityOnCreate6_1(private val activity: UserRoomActivity) : ActionCallback {
    override fun invoke() {
        with(activity) {
            // Shows the empty-character layout behind the dialog, whose button does nothing;
            // dismissing it finishes the activity.
            binding.noCharacterWidgetLayout.visibility = View.VISIBLE
            DefaultDialog(
                this, getString(2131954890), "",
                UserRoomActivityOnCreate6_1_1
            ).setDismissListener(UserRoomActivityOnCreate6_1_2(activity))
                .show()
        }
    }
}
