/*
 * Reschedules stored local pushes with AlarmManager, reading every entry of the NotificationData
 * shared preferences. Entries that fail to parse are skipped but kept; ones already confirmed or
 * without a time are deleted. The rest are set as alarms aimed at a fixed receiver class, carrying
 * the notification ID as the id extra.
 */
package com.callalin.platform.ui.localpush

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPJsonUtil

class NUINotificationRestore {
    fun onReceive(context: Context, intent: Intent) {
        val accountPrefLocalNotification = context.getSharedPreferences("NotificationData", Context.MODE_PRIVATE)
        val allPrefs = accountPrefLocalNotification.all
        for (key in allPrefs.keys) {
            val value = accountPrefLocalNotification.getString(key, "{}")
            var data: NUINotificationData? = null
            try {
                // A parse failure skips the entry but leaves it stored; a null result falls into
                // the missing-time branch and is removed.
                data = NXPJsonUtil.fromObject(value, NUINotificationData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }

            ToyLog.d(Push.LOCAL_PUSH, "Restore local notification $value")
            if (data != null && data.confirmedNotification) {
                ToyLog.d(Push.LOCAL_PUSH, "already confirmed alarm : $key / Remove data.")
                // commit writes synchronously, so the removal is complete before the next key is
                // read.
                accountPrefLocalNotification.edit()
                    .remove(key)
                    .commit()
                continue
            }
            if (data?.time == null) {
                ToyLog.d(Push.LOCAL_PUSH, "time dosen't exist : $key / Remove data.")
                accountPrefLocalNotification.edit()
                    .remove(key)
                    .commit()
                continue
            }
            // For LOCAL_PUSH_TYPE_NOW the calendar holds the current time, so the alarm is due at
            // once.
            val calendar = data.time!!.getCalendarTime(data.pushType)
            ToyLog.d(Push.LOCAL_PUSH, "dispatch alarm regist calendar = $calendar")

            val notificationReceiver = Class.forName("kr.co.callalin.npaccount.push.NPNotificationReceiver")
            val alarmIntent = Intent(context, notificationReceiver)
            // Request code 0 is shared by all entries, so using the key as the action keeps each
            // PendingIntent distinct; extras alone would not, and FLAG_UPDATE_CURRENT would then
            // overwrite one alarm's id with another's.
            alarmIntent.action = key
            alarmIntent.putExtra("id", data.notificationID)
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                alarmIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and above require an explicit mutability flag such as
                    // FLAG_IMMUTABLE.
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Without exact-alarm permission the alarm is set inexactly; a failure is logged and
            // the loop continues with the next key.
            try {
                // Android 12(S) 이상 버전에서는 사용자 권한 체크 후 스케줄링
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = alarmPendingIntent
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmPendingIntent)
                }
            } catch (e: Exception) {
                ToyLog.d(Push.LOCAL_PUSH, "AlarmManager.set() failed. error message : ${e.message}")
            }
        }
    }
}
