package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

private class ProgressAndUnregisterAction(
    private val inputViewModel: BaseViewModel,
    private val activity: BaseActivity
) : () -> Unit {
    /**
     * Sets progressing first and clears stored data; both callbacks passed to unregisterService
     * end at login.
     */
    override fun invoke() {
        inputViewModel.setProgressing(true)
        activity.baseActivityViewModel.clearUserWidgetAlarmTutorialData()
        inputViewModel.resetNetworkResultCode()
        activity.toyManager.unregisterService(
            activity,
            FinishToLoginAction1(activity, inputViewModel),
            FinishToLoginAction2(activity, inputViewModel)
        )
    }
}
