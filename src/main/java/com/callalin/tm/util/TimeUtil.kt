/*
 * Provides date and time helpers that mix java.util and java.time. LocaleType selects a Locale, a
 * date pattern and AM/PM labels for display of the current time. The ISO helpers built on
 * SimpleDateFormat accept only the exact "yyyy-MM-dd'T'HH:mm:ss'Z'" shape read as UTC. The
 * java.time helpers accept any ISO date-time with an offset and return ISO_OFFSET_DATE_TIME
 * strings in UTC. Unless a method says otherwise, reads of "now" use the device clock and default
 * time zone.
 */
package com.callalin.tm.util

import android.content.Context
import android.text.format.DateFormat
import com.callalin.tm.data.type.LocaleType
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    /**
     * A null or unlisted LocaleType falls back to US.
     */
    private fun getLocal(localeType: LocaleType?): Locale = when (localeType) {
        LocaleType.Korea -> Locale.KOREA
        LocaleType.Japan -> Locale.JAPAN
        LocaleType.UnitedStatesOfAmerica -> Locale.US
        LocaleType.China -> Locale.CHINA
        LocaleType.Taiwan -> Locale.TAIWAN
        else -> Locale.US
    }

    /**
     * In the CJK patterns the weekday (EEEE) is placed after the day number.
     */
    private fun getLocalizedDateFormat(localeType: LocaleType?): String = when (localeType) {
        LocaleType.Korea -> "MM월 dd일 EEEE"
        LocaleType.Japan, LocaleType.China, LocaleType.Taiwan -> "MM月dd日 EEEE"
        else -> "EEEE, MMMM dd"
    }

    @get:JvmName("biasMinutes")
    val biasMinutes: Int by lazy {
        val timeZone = TimeZone.getDefault()
        val nowMilli = System.currentTimeMillis()
        timeZone.getOffset(nowMilli) / 60000
    }

    fun getBiasMinutes(): Int = biasMinutes

    fun daysUntilNextSaturday(): Int {
        val today = LocalDate.now()
        val nextSaturday = today.with(TemporalAdjusters.next(DayOfWeek.SATURDAY))
        val daysBetween = ChronoUnit.DAYS.between(today, nextSaturday).toInt()
        // TemporalAdjusters.next looks strictly ahead, so on a Saturday it returns 7 days; that
        // case maps to 0. A Friday gives 1 and a Sunday gives 6.
        return if (daysBetween == 7) 0 else daysBetween
    }

    fun formatCalendarToISO8601(calendar: Calendar): String {
        // The 'Z' is literal text, so correctness depends on the UTC time zone set below.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        dateFormat.timeZone =
            TimeZone.getTimeZone("UTC") // UTC로 설정
        return dateFormat.format(calendar.time)
    }

    fun formatDate(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Output is "MM/dd HH:mm" in the default zone, with a 24-hour clock.
     */
    fun formatDate2(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return SimpleDateFormat(
            "MM/dd",
            Locale.getDefault()
        ).format(calendar.time) + " " + SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(calendar.time)
    }

    fun getAmPm(localeType: LocaleType): Pair<String, String> {
        return when (localeType) {
            LocaleType.Korea -> Pair("오전", "오후") // Korean
            LocaleType.Japan -> Pair("午前", "午後") // Japanese
            LocaleType.UnitedStatesOfAmerica -> Pair("AM", "PM") // English
            LocaleType.China -> Pair("上午", "下午") // Chinese
            LocaleType.Taiwan -> Pair("上午", "下午")
            else -> Pair("AM", "PM")
        }
    }

    fun getAmPmTextClock(localeType: LocaleType): String {
        // Picks the label from the current device time, not from any stored time.
        val isAm = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM
        val amPmStrings = getAmPm(localeType)

        return if (isAm) {
            amPmStrings.first
        } else {
            amPmStrings.second
        }
    }

    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return timeFormat.format(calendar.time)
    }

    fun getCurrentUnixEpochTime(): Long {
        // Converts milliseconds to whole seconds, truncating.
        return System.currentTimeMillis() / 1000
    }

    fun getFormattedCurrTime(localeType: LocaleType?): String {
        val calendar = Calendar.getInstance()
        val pattern = getLocalizedDateFormat(localeType)
        // The pattern and the locale come from the same LocaleType, so weekday and month names
        // appear in that language.
        val formatter = SimpleDateFormat(pattern, getLocal(localeType))
        return formatter.format(calendar.time)
    }

    fun getMonthFromFromIso8601(timestamp: String): String {
        val dateTime = ZonedDateTime.parse(timestamp, DateTimeFormatter.ISO_DATE_TIME)
        // Takes the Sunday on or before the timestamp and adds six days to reach the Saturday that
        // ends the week. The month of that Saturday is returned, so a week that crosses into the
        // next month reports the later month.
        val nextSunday = dateTime.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val lastDate = nextSunday.plusDays(6)
        val outputFormatter = DateTimeFormatter.ofPattern("MM월", Locale.KOREAN)
        return lastDate.format(outputFormatter)
    }

    fun getMonthlyDateList(startIso: String, endIso: String): List<String> {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val start = ZonedDateTime.parse(startIso, formatter)
        val end = ZonedDateTime.parse(endIso, formatter)

        // A reversed range gives an empty list, while equal months give one entry.
        if (start.isAfter(end)) return emptyList()

        // Truncation happens at midnight on the 1st in the input's own offset, before conversion
        // to UTC. At +09:00 that midnight becomes 15:00Z on the last day of the previous month.
        var current = start.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).withZoneSameInstant(
            ZoneId.of("UTC"))
        val last = end.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).withZoneSameInstant(
            ZoneId.of("UTC"))
        val monthList = mutableListOf<ZonedDateTime>()

        // Inclusive of the end month: a start in March and an end in May give three entries.
        while (!current.isAfter(last)) {
            monthList.add(current)
            current = current.plusMonths(1)
        }

        return monthList.map {
            it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }.toList()
    }

    fun getPast13WeeksSundays(startDate: String): List<String> {
        // The Sunday is found in the input's own zone, on or before the given date.
        val startSunday = ZonedDateTime.parse(startDate, DateTimeFormatter.ISO_DATE_TIME)
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

        // Returns the newest Sunday first. Each result is reduced to the UTC date at midnight UTC,
        // so an offset that moves the instant across midnight changes which date is kept.
        return (0 until 13).map { weeksAgo ->
            startSunday.minusWeeks(weeksAgo.toLong())
                .withZoneSameInstant(ZoneId.of("UTC"))
                .toLocalDate()
                .atStartOfDay(ZoneId.of("UTC"))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
            .toList()
    }


    fun getStartOfMonthEpochTime(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, so 1 means January. set() leaves the millisecond field
        // untouched, but the division by 1000 drops it. The default time zone applies.
        calendar.set(year, month - 1, 1, 0, 0, 0)
        return calendar.timeInMillis / 1000
    }

    fun getTextClock12HourFormat(localeType: LocaleType): String {
        return when (localeType) {
            // 'a' is the AM/PM marker: it leads for Korean, Japanese and Chinese and trails for US
            // and other locales.
            LocaleType.Korea -> "a hh:mm"
            LocaleType.Japan -> "a hh:mm"
            LocaleType.UnitedStatesOfAmerica -> "hh:mm a"
            LocaleType.China -> "a hh:mm"
            LocaleType.Taiwan -> "a hh:mm"
            else -> "hh:mm a"
        }
    }

    fun getTextClock24HourFormat(): String {
        return "HH:mm"
    }

    fun getYearMonthFromCalendar(calendar: Calendar): String {
        // Calendar.MONTH is 0-based, so a value of 0 prints as "1월".
        return "${calendar.get(Calendar.YEAR)}년 ${calendar.get(Calendar.MONTH) + 1}월"
    }

    fun getYearMonthFromIso8601(timestamp: String): String {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        dateFormat.timeZone =
            TimeZone.getTimeZone("UTC") // UTC 설정
        // Text that does not match the pattern exactly, including text with fractional seconds,
        // makes parse throw rather than reach the null branch.
        val date = dateFormat.parse(timestamp)
        return if (date != null) {
            // The Calendar uses the default zone, so a late-evening UTC time on the last day of a
            // month reads as the next month in a zone ahead of UTC.
            val calendar = Calendar.getInstance()
            calendar.time = date
            getYearMonthFromCalendar(calendar)
        } else {
            throw IllegalArgumentException("Invalid ISO 8601 format: $timestamp")
        }
    }

    fun is24Hour(context: Context): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    fun isAfter10clock(): Boolean {
        val isAfter10: Boolean
        val calendar = Calendar.getInstance()

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY ranges from 0 to 23, so this holds from 10:00 until midnight.
        isAfter10 = hour >= 10 // 현재 시간이 오전 10시 이후인지 확인

        return isAfter10
    }

    fun isCheck24Hours(lastTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // The elapsed time must exceed 86,400,000 ms; exactly 24 hours returns false.
        return (currentTime - lastTime) > (24 * 60 * 60 * 1000)
    }

    fun isCheckToday(time: Long): Boolean {
        val now = Calendar.getInstance()

        // 오늘 23:59:59 기준
        now.set(Calendar.HOUR_OF_DAY, 23)
        now.set(Calendar.MINUTE, 59)
        now.set(Calendar.SECOND, 59)

        val diff = now.timeInMillis - time

        // True for times from just after 23:59:59 yesterday up to 23:59:59 today; times equal to
        // or later than that end point are excluded. The current millisecond is left in the end
        // point.
        return diff < (24 * 60 * 60 * 1000) && diff > 0
    }

    fun isProneStabTime(): Boolean {
        val currentTime = LocalTime.now()
        // The range covers 00:00 through 04:59 local time.
        return currentTime.hour in 0..4
    }

    fun iso8601ToCalendar(isoString: String): Calendar {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        dateFormat.timeZone =
            TimeZone.getTimeZone("UTC") // UTC로 설정
        // Uses the same strict pattern and UTC parsing as getYearMonthFromIso8601.
        val date = dateFormat.parse(isoString)
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        } else {
            throw IllegalArgumentException("유효하지 않은 ISO 8601 형식: $isoString")
        }
    }

    fun timeToString(calendar: Calendar): String {
        val timeFormat =
            SimpleDateFormat("HH:mm", Locale.getDefault()) // 24시간제 형식으로 시, 분만 출력
        return timeFormat.format(calendar.time)
    }
}
