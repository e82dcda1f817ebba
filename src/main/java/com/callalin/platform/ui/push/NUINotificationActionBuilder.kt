/*
 * Turns a notification button description into a NotificationCompat.Action whose PendingIntent
 * carries the button, the message and the notification id. build chooses how the tap is delivered:
 * Upstream buttons, and every button below Android 9, use a broadcast intent, while other buttons
 * on Android 9+ start activities, with an intent from getActionIntent stacked under a base intent.
 * getActionIntent maps the button's action to a web, app or launch intent. The PendingIntent flag
 * is fixed once per builder in init.
 */
package com.callalin.platform.ui.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.callalin.platform.ui.push.model.NUINotificationActionInfo
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

class NUINotificationActionBuilder {
    /**
     * With FLAG_UPDATE_CURRENT, a PendingIntent that matches an existing one in request code and
     * intent replaces that one's extras instead of creating a new entry.
     */
    private val pendingIntentFlag: Int

    init {
        pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 (API 31) 이상에서는 pendingIntent 생성시 mutability flag 를 지정한다.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Returns null for unlisted actions, and for AppLaunch when no launching intent exists; build
     * then passes only the base intent. DeepLink and AppLink both use getOpenAppIntent with the
     * button url.
     */
    private fun getActionIntent(
        context: Context, buttonInfo: NUINotificationButtonInfo, message: NUINotificationMessage
    ): Intent? {
        val intent: Intent?
        when (buttonInfo.actionInfo.action) {
            NUINotificationActionInfo.Action.WebLink -> {
                intent = NUINotificationIntentBuilder().getOpenWebIntent(buttonInfo.actionInfo.url).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            NUINotificationActionInfo.Action.DeepLink -> {
                intent = NUINotificationIntentBuilder().getOpenAppIntent(buttonInfo.actionInfo.url).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            NUINotificationActionInfo.Action.AppLink -> {
                intent = NUINotificationIntentBuilder().getOpenAppIntent(buttonInfo.actionInfo.url).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            NUINotificationActionInfo.Action.AppLaunch -> run {
                // run is inline, so this return null leaves getActionIntent itself. The launch
                // intent also gets the message bundle and the click information, so the launched
                // app can read them.
                intent = NUINotificationIntentBuilder().getLaunchingIntent(context) ?: return null
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NUINotificationIntentBuilder().setNotificationMessageBundleExtra(intent, message)
                NUINotificationIntentBuilder().setClickInformationBundleExtra(intent, message, true)
            }

            else -> {
                intent = null
            }
        }
        return intent
    }

    fun build(
        context: Context,
        buttonInfo: NUINotificationButtonInfo,
        message: NUINotificationMessage,
        notificationId: Int,
        reqCode: Int
    ): NotificationCompat.Action {
        var pendingIntent: PendingIntent

        // Upstream buttons always use a broadcast, whatever the Android version.
        if (buttonInfo.actionInfo.action != NUINotificationActionInfo.Action.Upstream) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val baseIntent = NUINotificationIntentBuilder().getBaseIntent(context)
                NUINotificationIntentBuilder().setActionInformationBundleExtra(
                    baseIntent, buttonInfo, message, notificationId
                )

                // With getActivities, the last intent is started on top and the earlier ones form
                // its back stack. baseIntent therefore runs first, with the action intent (when
                // there is one) beneath it.
                pendingIntent = PendingIntent.getActivities(
                    context,
                    reqCode, listOfNotNull(getActionIntent(context, buttonInfo, message), baseIntent).toTypedArray(), pendingIntentFlag
                )
            } else {
                // 버튼처리를 위한 broadcast 생성
                val broadcastIntent = NUINotificationIntentBuilder().getBroadcastIntent(context)
                NUINotificationIntentBuilder().setActionInformationBundleExtra(
                    broadcastIntent, buttonInfo, message, notificationId
                )

                // reqCode keeps this button's PendingIntent apart from others built with an equal
                // intent; reusing it would overwrite their extras through FLAG_UPDATE_CURRENT.
                pendingIntent = PendingIntent.getBroadcast(context, reqCode, broadcastIntent, pendingIntentFlag)
            }
        } else {
            // 버튼처리를 위한 broadcast 생성
            val broadcastIntent = NUINotificationIntentBuilder().getBroadcastIntent(context)
            NUINotificationIntentBuilder().setActionInformationBundleExtra(
                broadcastIntent, buttonInfo, message, notificationId
            )

            pendingIntent = PendingIntent.getBroadcast(context, reqCode, broadcastIntent, pendingIntentFlag)
        }

        // Icon 0 means no icon resource is given; the button label is buttonInfo.name.
        return NotificationCompat.Action.Builder(0, buttonInfo.name, pendingIntent).build()
    }
}
