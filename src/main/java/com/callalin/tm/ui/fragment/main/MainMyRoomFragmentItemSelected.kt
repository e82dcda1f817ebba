package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.FragmentActivity
import com.callalin.tm.util.copyClipbord

private class MainMyRoomFragmentItemSelected(
    private val items: List<String>,
    private val fragment: MainMyRoomFragment,
    private val activity: FragmentActivity,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        // Items match by position: index 0 installs the widget and index 1 copies the invite link.
        // A string not in items gives -1 and does nothing.
        when (items.indexOf(it)) {
            0 -> {
                fragment.installMyWidget(activity)
            }

            // 친구추가
            1 -> {
                activity.let {
                    // If user is null, the template inserts the text null.
                    copyClipbord(
                        it,
                        "https://download.example/live/download/web/welcome/index.html" +
                            "?addFriend=${fragment.viewModel.user?.publicId}"
                    )
                }
            }
        }
    }
}
