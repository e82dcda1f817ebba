package com.callalin.tm.ui.activity.base

import com.callalin.tm.GlobalApplication
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

private class FinishAppAction6(
    private val activity: BaseActivity,
    private val inputViewModel: BaseViewModel
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the application is a GlobalApplication;
        // finishApp runs before the reset.
        val application = activity.application as GlobalApplication
        application.finishApp()
        inputViewModel.resetNetworkResultCode()
    }
}
