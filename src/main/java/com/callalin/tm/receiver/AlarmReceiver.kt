/*
 * Splits incoming broadcasts by action. The local-push action shows a notification with the
 * message extra. Every other intent is read as an alarm, which is handed to TMAlarmManager from
 * the Hilt graph. getIntent builds the intent that carries the alarm.
 */
package com.callalin.tm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.util.NotificationHelper
import dagger.hilt.android.EntryPointAccessors

/**
 * Target of the exact alarms TMAlarmManager registers (one PendingIntent per alarm id, the alarm in
 * the extras) and of the 9 AM fortune push LocalPushUtil schedules.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_LOCAL_PUSH_RECEIVER) {
            // A missing message shows an empty notification text.
            NotificationHelper(context).showNotification(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
            return
        }

        // API 33 has the typed read; before it, the untyped read is cast, and a wrong type becomes
        // null. An intent with no alarm ends here without any effect.
        val alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_ALARM, Alarm::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_ALARM) as? Alarm
        } ?: return

        // The receiver is not injected, so the manager comes from the application's Hilt
        // components through the entry point.
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ThemeMapleEntryPoint::class.java
        )
        entryPoint.tMAlarmManager().handleAlarm(alarm)
    }

    companion object {
        const val ACTION_ALARM = "com.callalin.tm.ACTION_ALARM"
        const val ACTION_LOCAL_PUSH_RECEIVER = "com.callalin.tm.ACTION_LOCAL_PUSH_RECEIVER"
        private const val EXTRA_ALARM = "alarm"
        private const val EXTRA_MESSAGE = "message"

        /**
         * The same alarm id gives an equal intent, so its PendingIntent replaces or cancels the
         * one registered before.
         */
        fun getIntent(context: Context, alarm: Alarm): Intent =
            Intent(context, AlarmReceiver::class.java).apply {
                action = ACTION_ALARM
                putExtra(EXTRA_ALARM, alarm)
            }
    }
}
