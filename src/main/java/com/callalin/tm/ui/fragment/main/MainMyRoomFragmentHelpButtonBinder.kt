package com.callalin.tm.ui.fragment.main

import android.view.View
import com.callalin.tm.databinding.FragmentMainMyRoomBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.util.EtcUtil

/**
 * A non-null value shows the help button. A null value hides it with GONE, so it takes no layout
 * space.
 */
private class MainMyRoomFragmentHelpButtonBinder(
    private val binding: FragmentMainMyRoomBinding,
    private val fragment: MainMyRoomFragment
) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        if (it != null) {
            binding.myWidgetHelpBtn.visibility = View.VISIBLE
            // Network is checked on each click, not at bind time. With no activity attached, the
            // click is ignored.
            binding.myWidgetHelpBtn.setOnClickListener { _ ->
                fragment.activity?.let { activity ->
                    if (EtcUtil.isNetWorkConnected(activity)) {
                        // Here it is the outer non-null string, since the click parameter is named
                        // _.
                        WebViewActivity.startActivity(activity, it)
                    } else
                        // disconnected network title and message
                        DialogUtil.showDialog(
                            activity,
                            activity.getText(2131953708),
                            activity.getText(2131953707)
                        )
                }
            }
        } else {
            binding.myWidgetHelpBtn.visibility = View.GONE
        }
    }
}
