package com.callalin.tm.ui.fragment.main

import functions.ActionCallback

class RefreshMyWidgetRoomAction(
    private val fragment: MainMyRoomFragment
) : ActionCallback<Unit> {
    /**
     * Takes no slot argument; every call requests the whole widget room.
     */
    override operator fun invoke() {
        fragment.viewModel.getMyWidgetRoom()
    }
}
