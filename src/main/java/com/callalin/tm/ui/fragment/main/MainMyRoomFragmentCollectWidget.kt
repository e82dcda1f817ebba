package com.callalin.tm.ui.fragment.main

import kotlinx.coroutines.flow.collectLatest

private suspend fun MainMyRoomFragment.collectMyWidget() {
    // collectLatest drops work for an older container once a newer one arrives.
    viewModel.myWidgetRoomContainer.collectLatest { container ->
        setMyWidget(container)
    }
}
