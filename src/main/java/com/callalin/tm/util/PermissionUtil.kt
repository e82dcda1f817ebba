/*
 * Guides the user through the overlay (draw-over-other-apps) permission and then the notification
 * setting, using two-button popups that lead to system settings, and separately requests
 * POST_NOTIFICATIONS through TedPermission. checkPermission handles overlay first and only moves
 * on to showAlarmSettingDialog once overlay is granted. Both flows use showPermissionPopup, and
 * callers read its true result as the settings choice.
 */
package com.callalin.tm.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.gun0912.tedpermission.PermissionListener
import com.callalin.tm.R
import com.callalin.tm.ui.dialog.DialogUtil
import com.gun0912.tedpermission.normal.TedPermission

object PermissionUtil {

    /**
     * Opens this app's overlay settings page directly, with no popup and no result callback; the
     * package: URI limits the page to this app.
     */
    fun checkMoveOverLayPermission(context: Context) {
        val myAppSettings = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
        context.startActivity(myAppSettings)
    }

    fun checkPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        onCallback: Function0<Unit>? = null
    ) {
        // If the user chooses settings, the page opens through launcher and onCallback is not
        // called, so the launcher's result handler has to continue the flow. If the user declines,
        // onCallback runs and the notification check is skipped.
        if (!Settings.canDrawOverlays(activity)) {
            val title = activity.getText(R.string.dialog_default_title)
            val msg = activity.getText(R.string.view_popup_alarm_approle_desc1)

            showPermissionPopup(activity, title, msg) {
                if (it) {
                    val myAppSettings = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${activity.packageName}")
                    )
                    launcher.launch(myAppSettings)
                    return@showPermissionPopup
                }
                onCallback?.invoke()
            }
            return
        }
        showAlarmSettingDialog(activity, onCallback)
    }

    fun checkPostNotificationsPermission(
        onPermissionGranted: Function0<Unit>,
        onPermissionDenied: Function0<Unit>
    ) {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                onPermissionGranted.invoke()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                onPermissionDenied.invoke()
            }
        }

        // The listener only forwards the outcome: the list of denied permissions is dropped, and
        // each result calls exactly one of the two lambdas.
        TedPermission.create().setPermissionListener(listener)
            .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .check()
    }

    fun showAlarmSettingDialog(activity: Activity, onCallback: Function0<Unit>? = null) {
        // onCallback runs on every path, after EtcUtil.moveSetting when settings is chosen, so the
        // caller's flow continues even if notifications stay off.
        if (!EtcUtil.getNotificationsEnable(activity)) {
            val title = activity.getText(R.string.dialog_default_title)
            val msg = activity.getText(R.string.popup_description_permission_desc2)
            showPermissionPopup(activity, title, msg) {
                if (it) {
                    EtcUtil.moveSetting(activity)
                }

                onCallback?.invoke()
            }
        } else {
            onCallback?.invoke()
        }
    }

    /**
     * Only the positive label has a default. The negative label is fixed, and the listener is last
     * so it can be passed as a trailing lambda.
     */
    fun showPermissionPopup(
        activity: Activity,
        title: CharSequence,
        msg: CharSequence,
        positiveMsg: CharSequence = activity.getText(R.string.popup_button_permission_bt2),
        onClickListener: (Boolean) -> Unit,
    ) =
        DialogUtil.show2ButtonDialog(
            activity,
            title,
            msg,
            positiveMsg,
            activity.getText(R.string.popup_button_permission_bt1)
        ) { onClickListener(it) }
}
