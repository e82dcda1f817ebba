package com.callalin.tm.ui.fragment.main

/**
 * The calls run in order: widget room first, then FAQs.
 */
private suspend fun MainMyRoomFragment.loadFaqs() {
    viewModel.getMyWidgetRoom()
    mainViewModel.getFaqs()
}
