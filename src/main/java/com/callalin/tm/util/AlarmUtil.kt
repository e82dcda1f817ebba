/*
 * Formats the time left until an alarm's next ring as localized text. The next ring is the snooze
 * base time plus the repeat interval when a snooze is set, and the alarm time otherwise. The text
 * uses at most two units, with singular forms swapped in for counts of 1.
 */
package com.callalin.tm.util

import android.content.Context
import com.callalin.tm.R
import com.callalin.tm.data.model.alarm.Alarm
import java.util.Calendar

object AlarmUtil {
    /**
     * 다음 알람 시간으로 부터 현재까지의 시간을 텍스트로 변환 합니다.
     * 시간은 꼭 두 단위까지만 사용한다.
     */
    fun getAlarmTimeText(context: Context, alarm: Alarm): String {
        val currentTime = Calendar.getInstance().timeInMillis
        // With repeatIntervalMin 5, the snooze base gets 5 × 60000 = 300000 ms added.
        val nextAlarmTime =
            if (alarm.snoozeSettingTime > 0) alarm.snoozeSettingTime + alarm.repeatIntervalMin * 60000 else alarm.alarmTime
        val diffTime = nextAlarmTime - currentTime

        // 1분 이내
        if (diffTime <= 60 * 1000) {
            return context.getString(R.string.view_desc_todayinfo_block_alarm_desc6)
        }

        // The difference splits into whole hours and leftover minutes; for example, 5,400,000 ms
        // gives 1 hour and 30 minutes.
        val hours = (diffTime / (1000 * 60 * 60)).toInt()
        val minutes = ((diffTime % (1000 * 60 * 60)) / (1000 * 60)).toInt()

        return when {
            // Only the whole day count is passed to the string; for example, 50 hours gives 2.
            hours >= 24 -> {
                val getDays = hours / 24
                var str = context.getString(R.string.common_remain_days_hours, getDays)
                if (getDays == 1) {
                    str = TimeStringUtil.replaceDaysToDay(str)
                }
                str
            }

            // Because any diff above one minute reaches this point, hours and minutes are never
            // both 0. An exact hour with 0 minutes falls to the next branch.
            hours > 0 && minutes > 0 -> {
                var str = context.getString(R.string.common_remain_hours_minutes, hours, minutes)
                if (hours == 1) {
                    str = TimeStringUtil.replaceHoursToHour(str)
                }
                if (minutes == 1) {
                    str = TimeStringUtil.replaceMinutesToMinute(str)
                }
                str
            }

            hours > 0 -> {
                var str = context.getString(R.string.common_remain_hours, hours)
                if (hours == 1) {
                    str = TimeStringUtil.replaceHoursToHour(str)
                }
                str
            }

            else -> {
                var str = context.getString(R.string.common_remain_minutes, minutes)
                if (minutes == 1) {
                    str = TimeStringUtil.replaceMinutesToMinute(str)
                }
                str
            }
        }
    }
}
