/*
 * Holds an alarm's date and time as plain fields and builds Calendar values from them on demand,
 * so each Calendar getter returns a fresh instance and changing it does nothing until it is
 * assigned back through calendar. Date arithmetic goes through that round trip, letting Calendar
 * roll over days, months and years. The formatting helpers turn the fields into display text.
 */
package com.callalin.tm.data.model

import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.util.TimeUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date and time of an alarm: month is 1-12 (Calendar months are 0-11), hour is 0-23. A new
 * component holds the current date and time. AlarmConverter stores it as "year,month,day,hour,minute".
 * Serializable, because Alarm is.
 */
data class DateTimeComponent(
    var year: Int = Calendar.getInstance().get(Calendar.YEAR),
    var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    var day: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
    var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
    var minute: Int = Calendar.getInstance().get(Calendar.MINUTE),
) : Serializable {

    /**
     * The alarm moment (seconds and milliseconds 0). Setting it copies the calendar's date and time
     * into the fields.
     */
    var calendar: Calendar
        get() = Calendar.getInstance().apply {
            set(year, month - 1, day, hour, minute, 0)
            set(Calendar.MILLISECOND, 0)
        }
        set(value) {
            // Calendar.MONTH is 0-based, hence the + 1 that keeps month in 1-12.
            year = value.get(Calendar.YEAR)
            month = value.get(Calendar.MONTH) + 1
            day = value.get(Calendar.DAY_OF_MONTH)
            hour = value.get(Calendar.HOUR_OF_DAY)
            minute = value.get(Calendar.MINUTE)
        }

    /** The day only, at 00:00. */
    val dayCalendar: Calendar
        get() = Calendar.getInstance().apply {
            set(year, month - 1, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

    val timeMilliseconds: Long
        get() = calendar.timeInMillis

    /** Time of day in milliseconds since 00:00 (hour and minute only). */
    val todayTimeMilliseconds: Long
        get() = (hour * 60L + minute) * 60L * 1000L

    /**
     * 0 and 12 both give 12, 13 gives 1, 23 gives 11.
     */
    val hour12: Int
        get() = if (hour % 12 == 0) 12 else hour % 12

    /** 0 for AM, 1 for PM (the index of the am/pm picker). */
    val amPmWithInt: Int
        get() = if (hour < 12) 0 else 1

    /**
     * A moment equal to now already counts as past.
     */
    fun isPast(): Boolean = timeMilliseconds <= System.currentTimeMillis()

    fun addOneDay() {
        // The getter builds a new Calendar, add rolls over, and the setter writes the result back:
        // day 31 of month 12 becomes day 1 of month 1 of the next year.
        calendar = calendar.apply { add(Calendar.DAY_OF_MONTH, 1) }
    }

    fun addOneMin() {
        // 23:59 becomes 00:00, with the date moved to the next day as well.
        calendar = calendar.apply { add(Calendar.MINUTE, 1) }
    }

    /** Moves the date to today, keeping hour and minute. */
    fun setCurrentDay() {
        // Hour and minute stay untouched, so a time earlier than now is still past after the move.
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH) + 1
        day = today.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * TimeUtil's pair is read as (AM label, PM label) and picked by amPmWithInt.
     */
    fun getAmPm(localeType: LocaleType): String =
        TimeUtil.getAmPm(localeType).let { if (amPmWithInt == 0) it.first else it.second }

    /** "HH:mm" in 24-hour mode, else "h:mm" (the am/pm label is shown apart). */
    fun formatTime(is24Hour: Boolean = true): String =
        if (is24Hour) "%02d:%02d".format(hour, minute) else "%d:%02d".format(hour12, minute)

    /** Date with weekday, e.g. "2025. 03. 07 (Fri)". */
    fun formatDate(): String =
        SimpleDateFormat("yyyy. MM. dd (E)", Locale.getDefault()).format(dayCalendar.time)

    /** Short date with weekday for the alarm list, e.g. "03.07 (Fri)". */
    fun formatDate3(): String =
        SimpleDateFormat("MM.dd (E)", Locale.getDefault()).format(dayCalendar.time)

    /**
     * Ignores this component's fields; it only converts the given epoch milliseconds.
     */
    fun getTimeMillisecondsToCalendar(timeMilliseconds: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = timeMilliseconds }
}
