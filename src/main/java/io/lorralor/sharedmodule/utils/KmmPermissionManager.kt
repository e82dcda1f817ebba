/*
 * Checks and requests Android runtime permissions and handles their results.
 * requestPermissionsIfNeeded asks only when at least one permission is missing. The Activity's
 * permission-result callback can pass its arrays to handlePermissionResult. On any denial,
 * handlePermissionResult shows a dialog whose text comes from buildPermissionMessage and whose
 * button calls openAppSettings. companyName is shared state read while that text is built, so it
 * should be set before results are handled.
 */
package io.lorralor.sharedmodule.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.MessageDialogFragment

object KmmPermissionManager {
    /**
     * Passed as the only format argument to the localized title at the top of the permission
     * message.
     */
    var companyName: String = ""

    /**
     * Used as the request code whenever the caller passes null.
     */
    private val defaultRequestCode = 99921

    // Requests the permissions that are not granted yet; returns true when nothing has to be requested
    fun requestPermissionsIfNeeded(context: Context?, permissions: Array<String>?, requestCode: Int?): Boolean {
        // A null context or an empty array counts as nothing to request and returns true.
        if (context == null || permissions?.isEmpty() == true) return true
        val grantedList = permissions!!.map {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // One ungranted entry is enough to go on and request.
        if (grantedList.all { it }) return true
        // The whole array is requested, including entries already granted. The answer comes later
        // through the Activity's permission-result callback, so false means a request is pending,
        // not that it was denied.
        ActivityCompat.requestPermissions(context as Activity, permissions, requestCode ?: defaultRequestCode)
        return false
    }

    fun buildPermissionMessage(context: Context, permissions: List<String>?): String {
        // A null or empty list returns an empty string before any localization is done.
        val permissions = permissions?.ifEmpty { null } ?: return ""

        val message = StringBuilder()
        val title = localize(context, "android_msg_company_need_permission")
        message.append(String.format(title, companyName))
        message.append("\n\n")

        // When both storage permissions are present, READ is dropped so that storage is listed
        // once. For example, [READ, WRITE, CAMERA] yields one storage line and one camera line.
        // Permissions not matched by the when add nothing, and a repeated entry adds its line
        // twice.
        val filterPermissionsList = permissions.toMutableList()
        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
            && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            filterPermissionsList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Each line has the form "• label : description", built from two localized keys.
        filterPermissionsList.forEach { permission ->
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    message.append(
                        String.format(
                            "• %s : %s\n",
                            localize(context, "common_text_nexon_storage_desc"),
                            localize(context, "common_msg_android_permission_storage")
                        )
                    )
                }

                Manifest.permission.CAMERA -> {
                    message.append(
                        String.format(
                            "• %s : %s\n",
                            localize(context, "common_text_camera"),
                            localize(context, "common_msg_android_permission_camera")
                        )
                    )
                }

                Manifest.permission.RECORD_AUDIO -> {
                    message.append(
                        String.format(
                            "• %s : %s\n",
                            localize(context, "common_text_microphone"),
                            localize(context, "common_msg_android_permission_audio_recording")
                        )
                    )
                }

                Manifest.permission.BLUETOOTH_CONNECT -> {
                    message.append(
                        String.format(
                            "• %s : %s\n",
                            localize(context, "common_text_bluetooth"),
                            localize(context, "common_msg_android_permission_bluetooth_connect")
                        )
                    )
                }

                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    message.append(
                        String.format(
                            "• %s : %s\n",
                            localize(context, "common_text_location"),
                            localize(context, "common_msg_android_permission_location")
                        )
                    )
                }
            }
        }
        return message.toString()
    }

    fun Activity.handlePermissionResult(
        permissions: Array<out String>,
        grantResults: IntArray,
        function: ((Boolean) -> Unit)?
    ) {
        // A single denial takes the failure path. An empty grantResults means the request was
        // cancelled and reports false.
        if (grantResults.isEmpty()) { function?.invoke(false); return }
        // Entries of permissions and grantResults are matched by index. For example, [CAMERA,
        // RECORD_AUDIO] with [GRANTED, DENIED] collects [RECORD_AUDIO], shows a dialog with the
        // microphone line, and reports false.
        grantResults.find { it != PackageManager.PERMISSION_GRANTED }?.let {
            val missingPermissions = mutableListOf<String>()
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED)
                    missingPermissions.add(permission)
            }
            // The positive button opens this app's settings page, where denied permissions can be
            // switched on by hand.
            MessageDialogFragment()
                .withMessage(buildPermissionMessage(this, missingPermissions.toList()))
                .withPositiveListener {
                    openAppSettings()
                }
                .withLocalizedPositiveText("common_text_go_to_set_permissions")
                .show(this)
            // The callback gets false right after show is called, without waiting for the user to
            // act on the dialog.
            function?.invoke(false)
            return
        }
        // Reached only when every result is granted.
        function?.invoke(true)
    }

    fun Activity.openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The URI has the form package:<packageName>, which selects this app's details screen.
        val uri = Uri.fromParts("package", packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        startActivity(intent)
    }

    fun Activity.openNotificationSettings() {
        // The action and extra strings are the same as Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // and Settings.EXTRA_APP_PACKAGE.
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // The label is needed because inside apply, this is the Intent and not the Activity.
            putExtra("android.provider.extra.APP_PACKAGE", this@openNotificationSettings.packageName)
        }
        startActivity(intent)
    }
}
