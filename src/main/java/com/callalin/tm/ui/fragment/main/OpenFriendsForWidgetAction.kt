package com.callalin.tm.ui.fragment.main

import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity

import functions.ActionCallback

class OpenFriendsForWidgetAction(
    private val fragment: MainMyRoomFragment,
    private val position: Int
) : ActionCallback<Unit> {
    /**
     * Passes the slot position on unchanged; the fragment must be attached.
     */
    override operator fun invoke() {
        FriendsForWidgetActivity.startActivity(fragment.requireActivity(), position, true)
    }
}
