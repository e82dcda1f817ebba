/*
 * Turns an NUINotificationMessage into a Notification with NotificationCompat.Builder. build picks
 * the channel from the message's sound and applies the group set beforehand. It then chooses a
 * big-picture style, a big-text style or none, and adds one action per button. The tap and button
 * intents are PendingIntents whose request codes come from notificationId, so notifications with
 * different ids keep their intents apart.
 */
package com.callalin.platform.ui.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.callalin.platform.ui.push.model.NUINotificationStyleInfo
import java.net.URL

/**
 * Builds the system notification of a push message: title and text (expanded text when the
 * message has one), its big picture for image pushes, its buttons, and a tap that opens the app
 * through NUINotificationOpenActivity. Call build off the main thread: a big picture is
 * downloaded there.
 */
internal class NUINotificationBuilder(private val context: Context) {

    /**
     * Applied to every later build call, but only when non-empty, so null or an empty string
     * leaves notifications ungrouped.
     */
    private var group: String? = null

    /**
     * Android 12 (API 31, S) and later require an explicit mutability flag, so FLAG_IMMUTABLE is
     * added there. FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code
     * carry the newest extras.
     */
    private val pendingIntentFlag: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    fun setGroup(group: String?) {
        this.group = group
    }

    fun build(
        context: Context,
        message: NUINotificationMessage,
        isRemotePush: Boolean,
        notificationId: Int
    ): Notification {
        // setAutoCancel(true) removes the notification once the user taps it.
        val builder = NotificationCompat.Builder(context, NUINotificationManager.getChannelId(context, message.sound) ?: "")
            .setSmallIcon(message.iconResource)
            .setColor(message.color)
            .setContentTitle(message.subject)
            .setContentText(message.body)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(message, isRemotePush, notificationId))

        group?.takeIf { it.isNotEmpty() }?.let { builder.setGroup(it) }

        // Only Image and Banner styles try a picture, and only with a non-empty URL. A failed
        // download yields null and falls through to the big-text branch.
        val picture = if (message.styleInfo?.styleType == NUINotificationStyleInfo.StyleType.Image ||
            message.styleInfo?.styleType == NUINotificationStyleInfo.StyleType.Banner
        ) {
            message.bigPictureImageInfo?.imgUrl?.takeIf { it.isNotEmpty() }?.let { loadBitmap(it) }
        } else {
            null
        }
        if (picture != null) {
            // The expanded title and summary fall back to subject and body when the message has no
            // big variants.
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(picture)
                    .setBigContentTitle(message.bigContentTitle ?: message.subject)
                    .setSummaryText(message.bigContentText ?: message.body)
            )
        } else if (!message.bigContentText.isNullOrEmpty() || !message.bigContentTitle.isNullOrEmpty()) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(message.bigContentTitle ?: message.subject)
                    .bigText(message.bigContentText ?: message.body)
            )
        }

        // Each button gets its own request code, so their pending intents stay apart.
        message.buttonInfoList?.forEach { buttonInfo ->
            builder.addAction(
                NUINotificationActionBuilder().build(
                    context, buttonInfo, message, notificationId, notificationId * BUTTON_REQUEST_CODE_FACTOR + buttonInfo.index + 1
                )
            )
        }

        return builder.build()
    }

    /**
     * Uses the constructor's context rather than the one passed to build, and notificationId as
     * request code, so each id keeps its own tap intent carrying the message and click data as
     * extras.
     */
    private fun createContentIntent(message: NUINotificationMessage, isRemotePush: Boolean, notificationId: Int): PendingIntent {
        val intentBuilder = NUINotificationIntentBuilder()
        val intent = intentBuilder.getBaseIntent(context)
        intentBuilder.setNotificationMessageBundleExtra(intent, message)
        intentBuilder.setClickInformationBundleExtra(intent, message, isRemotePush)
        return PendingIntent.getActivity(context, notificationId, intent, pendingIntentFlag)
    }

    /**
     * A blocking network read that closes its stream via use. Any exception is logged at debug
     * level and becomes null, and decodeStream returns null for undecodable data, so the caller
     * sees a picture or nothing.
     */
    private fun loadBitmap(url: String): Bitmap? {
        return try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            ToyLog.d(Push.PUSH, "Failed to load the notification picture. url:$url, exception:$e")
            null
        }
    }

    companion object {
        /**
         * Button request codes are notificationId * 10 + index + 1. For id 3, index 0 gives 31 and
         * index 9 gives 40, so indexes 0 to 9 stay within one block of ten per notification and
         * differ from that notification's tap code of 3.
         */
        private const val BUTTON_REQUEST_CODE_FACTOR = 10
    }
}
