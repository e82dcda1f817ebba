package com.callalin.tm.ui.activity

import android.view.View
import com.callalin.tm.R
import com.callalin.tm.databinding.ActivityUserRoomBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.util.EtcUtil

class UserRoomActivityOnCreate3_3(
    private val binding: ActivityUserRoomBinding,
    private val activity: UserRoomActivity
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // A null p1 hides the help button, and otherwise tapping it opens p1 in WebViewActivity.
        if (p1 != null) {
            binding.userRoomHelpBtn.visibility = View.VISIBLE
            binding.userRoomHelpBtn.setOnClickListener {
                // Connectivity is checked on every tap rather than when the listener is set, so
                // the state at tap time decides.
                if (EtcUtil.isNetWorkConnected(activity)) {
                    WebViewActivity.startActivity(activity, p1)
                } else {
                    DialogUtil.showDialog(
                        activity,
                        activity.getText(2131953708),
                        activity.getText(R.string.dialog_disconnected_network_msg)
                    )
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.userRoomHelpBtn.visibility = View.GONE
        }


    }
}
