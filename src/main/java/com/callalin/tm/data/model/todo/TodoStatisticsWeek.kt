/*
 * Models one week of per-day counts read by Gson, keeping the week start as the raw string
 * _startDate. startDate and getStartDateToUTCTime both reparse that string on each call: one
 * returns a shifted ISO text, the other epoch milliseconds adjusted by TimeUtil's bias. totalCount
 * sums the seven day fields.
 */
package com.callalin.tm.data.model.todo

import com.google.gson.annotations.SerializedName
import com.callalin.tm.util.TimeUtil
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TodoStatisticsWeek(
    @SerializedName("startofweek")
    val _startDate: String,
    @SerializedName("day0")
    val sunday: Int,
    @SerializedName("day1")
    val monday: Int,
    @SerializedName("day2")
    val tuesday: Int,
    @SerializedName("day3")
    val wednesday: Int,
    @SerializedName("day4")
    val thursday: Int,
    @SerializedName("day5")
    val friday: Int,
    @SerializedName("day6")
    val saturday: Int,
){
    val startDate: String
        get() {
            // Adds a fixed nine hours but keeps the parsed offset, so 15:00Z becomes 00:00Z on the
            // next day; malformed input throws DateTimeParseException.
            val zonedDateTime = ZonedDateTime.parse(_startDate, DateTimeFormatter.ISO_DATE_TIME).plusHours(9L)
            return zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

    fun getStartDateToUTCTime(): Long {
        // The pattern needs a literal trailing Z with no fractional seconds; input that does not
        // match makes parse throw ParseException.
        val dataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        dataFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = dataFormat.parse(_startDate)
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.MINUTE, TimeUtil.getBiasMinutes())

        return cal.timeInMillis
    }

    val totalCount: Int
        get() = (sunday + monday + tuesday + wednesday + thursday + friday + saturday)
}
