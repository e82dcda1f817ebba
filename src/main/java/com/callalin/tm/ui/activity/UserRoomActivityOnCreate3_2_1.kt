package com.callalin.tm.ui.activity

import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.ReportDialog

/**
 * The order of items decides the action, because each picked entry is matched by position.
 */
class UserRoomActivityOnCreate3_2_1(
    private val items: MutableList<String>,
    private val activity: UserRoomActivity
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        // Index 0 reports and 1 confirms a block. An entry absent from items gives -1 and does
        // nothing, and duplicates resolve to the first match.
        when (items.indexOf(p1)) {
            0 -> {
                ReportDialog(
                    activity,
                    UserRoomActivityOnCreate3_2_1_1(activity)
                ).show()
            }

            1 -> {
                DialogUtil.show2ButtonDialog(
                    context = activity,
                    title = "",
                    message = activity.getText(2131955644),
                    onPositive = UserRoomActivityOnCreate3_2_1_2(activity)
                )
            }
        }
    }
}
