package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

internal class FinishToLoginAction2(
    private val activity: BaseActivity,
    private val inputViewModel: BaseViewModel
) : () -> Unit {
    /**
     * Same as FinishToLoginAction1: finishes everything, opens login, then clears the progressing
     * flag.
     */
    override fun invoke() {
        activity.finishAllActivityAndStartDefaultLoginActivity()
        inputViewModel.setProgressing(false)
    }
}
