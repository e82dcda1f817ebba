/*
 * Follows the same flow as WidgetConfigureActivity. It starts with a cancelled result and leaves
 * at once without a widget id. On Android 13 and later, it asks for the notification permission
 * when notifications are off and were not refused before, and it completes on either answer.
 * Completion here also reads the stored widget data and warns with a toast when the character
 * image URL is null or empty. It then redraws the widget through WidgetMaker and returns the id
 * with RESULT_OK.
 */
package com.callalin.tm.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.callalin.tm.R
import com.callalin.tm.ui.viewmodel.WidgetConfigurationViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.WidgetMaker
import dagger.hilt.android.AndroidEntryPoint

/**
 * Configuration step the launcher runs when the my-character widget is placed. Notifications are
 * asked for first (once the user refused twice, not again); without a theme character yet the
 * user is told to make one. The widget is added either way and drawn at once.
 */
@AndroidEntryPoint
class WidgetMyCharacterConfigureActivity : Hilt_WidgetMyCharacterConfigureActivity() {
    private val viewModel: WidgetConfigurationViewModel by viewModels()

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the extra.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving before the end (back) cancels the placement.
        setResult(RESULT_CANCELED)

        // A missing extras bundle and a missing key both yield INVALID_APPWIDGET_ID, which the
        // check below turns into finishing.
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // The view model's refusal count decides whether to ask again. The denied callback raises
        // that count before completing.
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
        // The toast only informs. Completion goes on, so a widget is placed even without a
        // character image.
        if (viewModel.getMyWidget().characterImageUrl.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.toast_need_creation_theme_character_codi), Toast.LENGTH_SHORT).show()
        }
        // Redraws the widget now rather than waiting for its next update.
        WidgetMaker.reloadMyWidget(this)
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
