/*
 * Checks whether the app may post notifications and opens the system's per-app notification
 * settings. openDeviceNotificationSettings starts the settings screen, then registers a process
 * lifecycle observer that runs once. On the next process resume the observer removes itself and
 * reports Unknown if the activity is no longer running; otherwise it rechecks the status.
 * getDeviceNotificationStatus does the check on the main dispatcher and passes Authorized or
 * Denied to the listener, which may be null.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.content.Intent
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver
import com.callalin.core.util.NXActivityUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NUIDeviceNotificationSettings {
    private fun addProcessLifecycleObserver(
        activity: Activity,
        listener: ((NUIDeviceNotificationStatus) -> Unit)?
    ) {
        NXPProcessLifecycleCallbackManager.getInstance()
            .addProcessLifecycleObserver(object : NXPProcessLifecycleObserver {
                override fun onResume() {
                    // Removing itself first makes the observer act on only the first resume after
                    // it is registered.
                    NXPProcessLifecycleCallbackManager.getInstance().removeProcessLifecycleObserver(this)
                    // Report Unknown when the activity is no longer running
                    if (NXActivityUtil.isNotRunningActivity(activity)) {
                        listener?.invoke(NUIDeviceNotificationStatus.Unknown)
                        return
                    }
                    getDeviceNotificationStatus(activity, listener)
                }

                override fun onPause() {

                }
            })
    }

    fun getDeviceNotificationStatus(
        activity: Activity,
        listener: ((NUIDeviceNotificationStatus) -> Unit)?
    ) {
        // The listener is called on the main thread after this method has returned.
        CoroutineScope(Dispatchers.Main).launch {
            val status = if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                NUIDeviceNotificationStatus.Authorized
            } else {
                NUIDeviceNotificationStatus.Denied
            }
            listener?.invoke(status)
        }
    }

    fun openDeviceNotificationSettings(
        activity: Activity,
        listener: ((NUIDeviceNotificationStatus) -> Unit)?
    ) {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            // NEW_TASK starts the settings screen in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        // Registered after launching, so the status is reported when the app comes back to the
        // foreground.
        addProcessLifecycleObserver(activity, listener)
    }
}
