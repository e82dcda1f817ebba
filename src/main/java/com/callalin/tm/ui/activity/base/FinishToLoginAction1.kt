package com.callalin.tm.ui.activity.base

import com.callalin.tm.ui.viewmodel.base.BaseViewModel

internal class FinishToLoginAction1(
    private val activity: BaseActivity,
    private val inputViewModel: BaseViewModel
) : () -> Unit {
    /**
     * Finishes all activities and opens the default login, then clears the progressing flag.
     */
    override fun invoke() {
        activity.finishAllActivityAndStartDefaultLoginActivity()
        inputViewModel.setProgressing(false)
    }
}
