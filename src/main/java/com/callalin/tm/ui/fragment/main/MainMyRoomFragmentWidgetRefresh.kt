package com.callalin.tm.ui.fragment.main

private class MainMyRoomFragmentWidgetRefresh(private val fragment: MainMyRoomFragment) : () -> Unit {

    override fun invoke() {
        // The container value is read when the delayed runnable runs, 10 ms later.
        fragment.binding.root.postDelayed({
            fragment.setMyRoomWidget(
                fragment.viewModel.myWidgetRoomContainer.value
            )
        }, 10L)
    }
}
