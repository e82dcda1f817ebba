/*
 * Extension functions for alarm notifications, cached audio files, image URL variants, MD5 hex
 * digests and time of day. The alarm channel helper and the notifier are separate: the notifier
 * posts to whatever channel id it is given, so the caller must create that channel first. The URL
 * helpers delegate to EtcUtil's query rewriters.
 */
@file:JvmName("ExtensionsKt")

package com.callalin.tm.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * Used only by createAlarmNotificationChannel; loacalAlarmNotification takes its channel id as a
 * parameter.
 */
private val channelId = "alarm_service_channel"

/**
 * create notification channel to background service
 */
fun NotificationManager.createAlarmNotificationChannel(context: Context) {
    // MIN importance keeps the notification silent and collapsed, and VISIBILITY_SECRET hides it
    // on the lock screen.
    val channel = NotificationChannel(
        channelId,
        context.getString(R.string.settings_alarm),
        NotificationManager.IMPORTANCE_MIN
    ).apply {
        enableLights(false)
        setShowBadge(false)

        lockscreenVisibility = android.app.Notification.VISIBILITY_SECRET
    }

    createNotificationChannel(channel)
}

fun String.getCachedAudioFile(context: Context): String? {
    val sound = File(context.filesDir, this)
    // The receiver is a name relative to filesDir. Files of 1024 bytes or less count as not
    // cached, so an 800-byte file gives null.
    return if (sound.exists() && sound.length() > 1024) sound.absolutePath else null
}

fun String.getProneStabBowingImageUrl(newAction: String = "A12"): String {
    // Only the action is passed, so emotion always takes updateUrlActionAndEmotion's default.
    return EtcUtil.updateUrlActionAndEmotion(this, newAction)
}

fun String.getStandImageUrl(): String = EtcUtil.updateUrlAction(this, "A00")

fun NotificationManager.loacalAlarmNotification(context: Context, channelId: String, content: String) {
    // The fixed request code with UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE is
    // required from Android 12.
    val pendingIntent = PendingIntent.getActivity(
        context,
        10003,
        Intent(context, MainActivity::class.java),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val builder = NotificationCompat.Builder(context, channelId)
        .setContentText(content)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)

    // A fixed id of 1 means each alarm replaces the previous one instead of stacking.
    notify(1, builder.build())
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val bytes = digest.digest(this.toByteArray())
    // Kotlin's toByteArray uses UTF-8, and each of the 16 digest bytes prints as two lowercase hex
    // digits, giving 32 characters.
    return bytes.joinToString("") { "%02x".format(it) }
}

/**
 * [LocalTime] to milliseconds since midnight
 */
fun LocalTime.toMillisOfDay(): Long = ChronoUnit.MILLIS.between(LocalTime.MIDNIGHT, this)
