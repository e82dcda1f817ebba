/*
 * Schedules one exact, idle-allowed wake-up alarm that broadcasts the message to AlarmReceiver at
 * the next 9:00 local time. The PendingIntent always uses request code 900 and
 * FLAG_UPDATE_CURRENT, so a later call replaces the earlier alarm and its message instead of
 * adding a second one.
 */
package com.callalin.tm.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.callalin.tm.receiver.AlarmReceiver
import java.time.LocalDateTime
import java.time.ZoneId

object LocalPushUtil {
    fun scheduleFortunePushAt9AM(context: Context, message: String) {
        val nowLocalDateTime = LocalDateTime.now()
        val today9AM = nowLocalDateTime.toLocalDate().atTime(9, 0)

        // 9시가 지났다면 다음날로 설정
        val nineAM = if (nowLocalDateTime.isBefore(today9AM)) {
            today9AM
        } else {
            today9AM.plusDays(1)
        }

        val triggerAtMillis = nineAM
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = AlarmReceiver.ACTION_LOCAL_PUSH_RECEIVER
            putExtra("message", message)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            900,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            pendingIntent
        )
    }
}
