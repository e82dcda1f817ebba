package com.callalin.tm.ui.activity.base

import com.callalin.tm.GlobalApplication
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

private class FinishAppAction3(
    private val activity: BaseActivity,
    private val inputViewModel: BaseViewModel
) : () -> Unit {
    /**
     * The cast throws ClassCastException unless the application is a GlobalApplication.
     */
    override fun invoke() {
        val application = activity.application as GlobalApplication
        application.finishApp()
        inputViewModel.resetNetworkResultCode()
    }
}
