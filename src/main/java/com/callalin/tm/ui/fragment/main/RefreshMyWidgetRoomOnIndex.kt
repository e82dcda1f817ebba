package com.callalin.tm.ui.fragment.main

import kotlin.jvm.functions.Function1

class RefreshMyWidgetRoomOnIndex(
    private val fragment: MainMyRoomFragment
) : Function1<Int, Unit> {
    /**
     * The index is ignored; every call reloads the whole widget room.
     */
    override operator fun invoke(index: Int) {
        fragment.viewModel.getMyWidgetRoom()
    }
}
