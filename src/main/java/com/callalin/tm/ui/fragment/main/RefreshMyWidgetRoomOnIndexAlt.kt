package com.callalin.tm.ui.fragment.main

import kotlin.jvm.functions.Function1

class RefreshMyWidgetRoomOnIndexAlt(
    private val fragment: MainMyRoomFragment
) : Function1<Int, Unit> {
    /**
     * Same as RefreshMyWidgetRoomOnIndex: index unused, full widget room reload.
     */
    override operator fun invoke(index: Int) {
        fragment.viewModel.getMyWidgetRoom()
    }
}
