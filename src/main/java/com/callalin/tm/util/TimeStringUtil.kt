/*
 * Turns plural English time units into singular by plain substring replacement, so every
 * occurrence changes, even inside longer words: "1 days" becomes "1 day".
 */
package com.callalin.tm.util

object TimeStringUtil {
    fun replaceDaysToDay(target: String): String {
        return target.replace("days", "day")
    }

    fun replaceHoursToHour(target: String): String {
        return target.replace("hours", "hour")
    }

    fun replaceMinutesToMinute(target: String): String {
        return target.replace("minutes", "minute")
    }

    fun replaceSecondsToSecond(target: String): String {
        return target.replace("seconds", "second")
    }
}
