package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

/**
 * A callback that only clears the given view model's network result code.
 */
private class ResetNetworkResultAction4(private val inputViewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        inputViewModel.resetNetworkResultCode()
    }
}
