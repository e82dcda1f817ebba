package com.callalin.tm.ui.fragment.main

import android.content.ComponentName
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.FriendWidget1
import com.callalin.tm.ui.widget.FriendWidget2
import com.callalin.tm.ui.widget.FriendWidget3
import com.callalin.tm.util.WidgetMaker

import functions.ActionCallback

class AddFriendWidgetAction(
    private val position: Int,
    private val view: RecyclerView,
    private val fragment: MainMyRoomFragment,
    private val friend: Friend
) : ActionCallback<Unit> {
    override operator fun invoke() {
        // Each slot has its own widget provider; unknown slots fall back to the first one
        val componentName = when (position) {
            0 -> ComponentName(view.context, FriendWidget0::class.java)
            1 -> ComponentName(view.context, FriendWidget1::class.java)
            2 -> ComponentName(view.context, FriendWidget2::class.java)
            3 -> ComponentName(view.context, FriendWidget3::class.java)
            else -> ComponentName(view.context, FriendWidget0::class.java)
        }

        // requireActivity throws IllegalStateException if the fragment is detached, so this must
        // run while it is attached; the event is logged only after the widget request returns.
        WidgetMaker.requestToCharacterWidget(fragment.requireActivity(), componentName, Intent())
        fragment.nxLongManager.playerEventAddWidget(
            "Friend",
            "${friend.friendNo}")
    }
}
