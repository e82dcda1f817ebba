package com.callalin.core_ktx.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date 관련 Util (.kt, static util)
 */
object NXPDateUtil {

    /**
     * Pattern string only; callers pass it to the format methods below as the from or to pattern.
     */
    const val DATE_FORMAT_YYYY_MM_DD = "yyyy.MM.dd"

    /**
     * date string 형식 변환
     *
     * @param date
     * @param fromFormatString
     * @param toFormatString
     * @return
     */
    fun formattedDate(date: String, fromFormatString: String, toFormatString: String): String {

        val fromFormat = SimpleDateFormat(fromFormatString) // ex : "yyyy-MM-dd HH:mm:ss"
        val toFormat = SimpleDateFormat(toFormatString) // ex : "yyyy.MM.dd HH:mm:ss"

        // An unparsable string or a null parse result falls back to the current time, so the
        // caller gets "now" formatted and never an error.
        val parsed: Date = try {
            fromFormat.parse(date)
        } catch (pe: ParseException) {
            Date()
        } ?: Date()

        return toFormat.format(parsed)
    }

    /**
     * milli time long 형식 변환
     *
     * @param time
     * @param toFormatString
     * @return
     */
    fun formattedMillisTime(time: Long, toFormatString: String): String {

        // Zero or negative times give "". A malformed pattern makes the constructor throw
        // IllegalArgumentException, which also yields "".
        return if (time > 0) {
            try {
                val toFormat = SimpleDateFormat(toFormatString) // ex : "yyyy.MM.dd HH:mm:ss"
                toFormat.format(time)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }

    }

    /**
     * date string 형식 변환
     *
     * @param date
     * @param fromFormatString
     * @param toFormatString
     * @return
     */
    fun formattedDate(
        date: String,
        fromFormatString: String,
        toFormatString: String,
        locale: Locale
    ): String {

        val fromFormat = SimpleDateFormat(fromFormatString, locale) // ex : "yyyy-MM-dd HH:mm:ss"
        val toFormat = SimpleDateFormat(toFormatString, locale) // ex : "yyyy.MM.dd HH:mm:ss";

        val parsed: Date = try {
            fromFormat.parse(date)
        } catch (pe: ParseException) {
            Date()
        } ?: Date()

        return toFormat.format(parsed)

    }

    /**
     * milli time long 형식 변환
     *
     * @param time
     * @param toFormatString
     * @return
     */
    fun formattedMillisTime(time: Long, toFormatString: String, timeZone: String): String {
        return if (time > 0) {
            try {
                // An unknown zone ID resolves to GMT instead of failing.
                val mTimeZone = TimeZone.getTimeZone(timeZone)
                val toFormat = SimpleDateFormat(toFormatString) // ex : "yyyy.MM.dd HH:mm:ss"
                toFormat.timeZone = mTimeZone
                toFormat.format(time)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Date format 형식 변환
     *
     * @param date
     * @param toFormatString
     * @return
     */
    fun formattedDate(date: Date, toFormatString: String): String {
        val toFormat = SimpleDateFormat(toFormatString)
        return toFormat.format(date)
    }

    /**
     * Date format 형식 변환
     *
     * @param date
     * @param toFormatString
     * @return
     */
    fun formattedDate(date: Date, toFormatString: String, locale: Locale): String {
        val toFormat = SimpleDateFormat(toFormatString, locale)
        return toFormat.format(date)
    }

    /**
     * Returns null when the string does not match the pattern. A negative hour moves the time
     * back.
     */
    fun addHour(strDate: String, formatString: String, hour: Int): Date? {

        var date: Date? = null
        try {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            val dateFormat = SimpleDateFormat(formatString) // ex : "yyyy-MM-dd HH:mm:ss"
            calendar.time = dateFormat.parse(strDate)

            calendar.add(Calendar.HOUR_OF_DAY, hour)
            date = calendar.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    fun changeHour(date: String?, fromFormatString: String, hour: Int): String {

        var result = ""
        val timeZone = TimeZone.getTimeZone("UTC")
        val zonedDateTime = Calendar.getInstance(timeZone)
        val dateFormat =
            SimpleDateFormat(fromFormatString) // ex : dateFormat.format(zonedDateTime.time) -> 2016-11-24 05:13:44

        // date가 없으면 현재 UTC 시간을 사용
        var strDate = date
        // The UTC zone is set only on this path, so the generated string is parsed back in the
        // same zone. A caller-supplied date is parsed and formatted in the default zone, and the
        // round trip still matches.
        if (strDate.isNullOrEmpty()) {
            dateFormat.timeZone = timeZone
            strDate = dateFormat.format(zonedDateTime.time)
        }

        try {

            val parsedDate = dateFormat.parse(strDate) as Date
            zonedDateTime.time = parsedDate

            // Adds elapsed hours, e.g. "2016-11-24 05:13:44" with hour 3 gives "2016-11-24
            // 08:13:44".
            zonedDateTime.add(Calendar.HOUR_OF_DAY, hour)
            result = dateFormat.format(zonedDateTime.time)

        } catch (e: ParseException) {
            // On parse failure the result stays "".
            e.printStackTrace()
        }

        return result
    }

    /**
     * 현재 시간 단순: ex> 2016-12-31
     */
    fun getCurrentTimeFormat(format: String): String {
        val dateFormat =
            SimpleDateFormat(format) // ex : dateformat.format(System.currenttimemillis()) -> 2016-11-24 05:13:44
        val calendar = Date(System.currentTimeMillis())
        return dateFormat.format(calendar)
    }

    /**
     * 현재 시간 단순: ex> 2016-12-31
     */
    fun getCurrentTimeWithTimeZoneFormat(format: String, timeZone: String): String {
        val dateFormat =
            SimpleDateFormat(format) // ex : dateformat.format(System.currenttimemillis()) -> 2016-11-24 05:13:44
        dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
        return dateFormat.format(Date())
    }

    /**
     * 기본 TimeZone의 Zone Offset(시간 단위) Return
     *
     * @return
     */
    fun getCurrentTimeZoneOffset(): String {
        // Converts milliseconds to whole hours, truncating toward zero and ignoring daylight
        // saving. For example, 19800000 (+5:30) gives "5" and -12600000 (-3:30) gives "-3".
        return (TimeZone.getDefault().rawOffset / 1000 / 60 / 60).toString()
    }

    /**
     * 현재 날짜 입력 format으로 return
     *
     * @param format
     * @return
     */
    fun getTodayDateString(format: String): String {
        return SimpleDateFormat(format)
            .format(Calendar.getInstance().time)
    }
}
