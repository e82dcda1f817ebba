/*
 * Gson fills one month's statistics. calculateMonthDate turns the UTC timestamp string into a
 * month number shifted by TimeUtil.biasMinutes, and getPercentText formats a tag count against
 * doneCount.
 */
package com.callalin.tm.data.model.todo

import com.google.gson.annotations.SerializedName
import com.callalin.tm.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TodoStatisticsMonth(
    @SerializedName("monthdate")    val monthDate:      String,
    @SerializedName("donecount")    val doneCount:        String,
    @SerializedName("tags")         val tags:           List<TodoStatisticsMonthTags>,
) {
    val calculateMonthDate: Int
        get() {
            // An empty monthDate yields 0. Text not matching the pattern makes parse throw.
            return if(monthDate.isNotEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                    this.timeZone = TimeZone.getTimeZone("UTC")
                }
                val d = sdf.parse(monthDate)
                val calendar = Calendar.getInstance().apply {
                    this.time = d
                    this.add(Calendar.MINUTE, TimeUtil.biasMinutes)
                }

                // Calendar.MONTH counts from zero, so January gives 1.
                calendar.get(Calendar.MONTH) + 1
            } else 0
        }

    fun getPercentText(tagCount: Int): String {
        val total       = doneCount.toInt()
        return try {
            // Integer division truncates: 3 of 7 gives "3개 (42%)". A zero total throws
            // ArithmeticException, which is caught to return "0%".
            val percentage  = "${(tagCount * 100) / total}%"

            "${tagCount}개 ($percentage)"
        } catch (e: Exception) {
            "0%"
        }
    }
}
