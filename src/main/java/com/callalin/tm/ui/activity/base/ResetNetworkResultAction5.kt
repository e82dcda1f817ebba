package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

/**
 * When invoked, resets the network result code held by the given view model.
 */
private class ResetNetworkResultAction5(private val inputViewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        inputViewModel.resetNetworkResultCode()
    }
}
