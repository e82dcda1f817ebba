package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

/**
 * When invoked, clears the network result code stored in the given view model.
 */
private class ResetNetworkResultAction1(private val inputViewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        inputViewModel.resetNetworkResultCode()
    }
}
