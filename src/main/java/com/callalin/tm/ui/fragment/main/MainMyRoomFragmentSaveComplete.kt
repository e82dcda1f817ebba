package com.callalin.tm.ui.fragment.main

private class MainMyRoomFragmentSaveComplete(private val fragment: MainMyRoomFragment) : () -> Unit {

    override fun invoke() {
        // This callback only sets the flag to true and never clears it.
        fragment.viewModel.saveComplete = true
    }
}
