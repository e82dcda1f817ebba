/*
 * onCreate first sets a cancelled result, then reads the widget id from the launcher's intent and
 * finishes at once if the id is missing. On Android 13 and later, when notifications are off and
 * the view model reports no earlier refusals, it asks for the notification permission. It
 * completes on either answer, counting a refusal in the view model. In every other case it
 * completes directly. Completion returns the widget id with RESULT_OK, which confirms the
 * placement.
 */
package com.callalin.tm.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.callalin.tm.ui.viewmodel.WidgetConfigurationViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Configuration step the launcher runs when a clock/battery widget is placed. The widgets are
 * kept current by a notification-backed service, so notifications are asked for first (once the
 * user refused twice, not again); the widget is added either way.
 */
@AndroidEntryPoint
class WidgetConfigureActivity : Hilt_WidgetConfigureActivity() {
    private val viewModel: WidgetConfigurationViewModel by viewModels()

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the extra; completeConfiguration sends
     * whatever value it holds at that time.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving before the end (back) cancels the placement.
        setResult(RESULT_CANCELED)

        // A missing extras bundle and a missing key both yield INVALID_APPWIDGET_ID, so the check
        // below catches either case.
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Below Android 13 posting notifications needs no runtime permission, so the request is
        // skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !EtcUtil.getNotificationsEnable(this) &&
            !viewModel.isRejectedMoreThanOnce()
        ) {
            PermissionUtil.checkPostNotificationsPermission({
                completeConfiguration()
            }) {
                viewModel.plusNotificationDeniedCount()
                completeConfiguration()
            }
        } else {
            completeConfiguration()
        }
    }

    private fun completeConfiguration() {
        // The result intent has to carry the same widget id that the launcher passed in.
        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    override fun isErrorBannerVisible(): Boolean {
        // This screen makes no network calls, so the error banner and the network check are both
        // turned off.
        return false
    }

    override fun shouldCheckNetworkAndFetchData(): Boolean {
        return false
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
