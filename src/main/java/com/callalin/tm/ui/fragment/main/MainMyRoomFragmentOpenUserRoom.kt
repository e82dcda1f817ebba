package com.callalin.tm.ui.fragment.main

import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.ui.activity.UserRoomActivity

private class MainMyRoomFragmentOpenUserRoom(
    private val fragment: MainMyRoomFragment,
    private val friend: Friend
) : () -> Unit {

    override operator fun invoke() {
        // requireActivity throws if the fragment is detached; the room is opened by name_ko.
        UserRoomActivity.startActivity(fragment.requireActivity(), friend.name_ko)
    }
}
