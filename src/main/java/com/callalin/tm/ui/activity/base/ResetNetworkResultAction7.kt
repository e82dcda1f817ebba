package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

/**
 * A callback whose sole effect is clearing the view model's network result code.
 */
private class ResetNetworkResultAction7(private val inputViewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        inputViewModel.resetNetworkResultCode()
    }
}
