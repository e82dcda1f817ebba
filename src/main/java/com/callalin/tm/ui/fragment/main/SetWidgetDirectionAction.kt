package com.callalin.tm.ui.fragment.main

import kotlin.jvm.functions.Function1

class SetWidgetDirectionAction(
    private val fragment: MainMyRoomFragment,
    private val position: Int
) : Function1<Boolean, Unit> {
    /**
     * The slot is fixed per instance; the Boolean is forwarded unchanged.
     */
    override operator fun invoke(direction: Boolean) {
        fragment.viewModel.setDirectionLeftOrRight(position, direction)
    }
}
