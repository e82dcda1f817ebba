/*
 * Decides at activity start whether to show an update dialog, then enters the toy and either
 * routes to the tutorial on a country block or continues through onNetworkConnected.
 */
package com.callalin.tm.ui.activity.base

import com.callalin.tm.R
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.type.AppUpdateType
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.UpdateDialog

/** Checks update requirements, enters toy, and either blocks or continues (see [BaseActivity]). */
internal suspend fun BaseActivity.checkNetworkAndFetchData() {
    val appUpdateType = baseActivityViewModel.isRequireUpdate()
    when (appUpdateType) {
        // This branch does not return, so after the force-update dialog is shown, execution still
        // continues to toy entry below.
        AppUpdateType.FORCE_UPDATE -> UpdateDialog.showDialogForceUpdate(
            this,
            getText(R.string.DLG_ForceUpdate_Content).toString(),
            ForceUpdateDismissCallback,
            ForceUpdateConfirmCallback
        )

        AppUpdateType.OPTIONAL_UPDATE -> {
            val dialogShow = UpdateDialog.showDialogOptionalUpdate(
                this,
                getString(R.string.DLG_ForceUpdate_Content)
            )
            // When the optional-update dialog reports it was shown, the activity finishes and toy
            // entry is skipped; otherwise flow falls through.
            if (dialogShow) {
                finish()
                return
            }
        }

        else -> Unit
    }

    // The first call's result is not used; the second call's result decides what follows.
    toyManager.enterToy(this)
    when (toyManager.enterToy(this)) {
        // Both block results show the same message, open the tutorial and finish; any other result
        // continues through onNetworkConnected.
        ToyManager.ToyResultType.COUNTRY_BLOCK_ERROR -> {
            showDialog(this, getString(R.string.MAIN_Block))
            TutorialActivity.startActivity(this)
            finish()
        }

        ToyManager.ToyResultType.ARENA_COUNTRY_BLOCK_ERROR -> {
            showDialog(this, getString(R.string.MAIN_Block))
            TutorialActivity.startActivity(this)
            finish()
        }

        else -> onNetworkConnected()
    }
}

/**
 * The empty lambda means confirming the force-update dialog runs nothing here.
 */
internal val ForceUpdateConfirmCallback: () -> Unit = {}

/** No-op callback for the force-update dialog. */
internal val ForceUpdateDismissCallback: () -> Unit = {}
