package com.callalin.tm.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import com.callalin.tm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UnitUtil {
    fun dpToPx(context: Context, dp: Float): Float {
        // Scales by screen density; 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun getDate(patterns: String = "yyyy.MM.dd"): String {
        val calendar = Calendar.getInstance()
        // Uses the device's default locale for names and digits.
        val dateFormat = SimpleDateFormat(patterns)
        return dateFormat.format(calendar.time)
    }

    fun getDayEnglish(context: Context, isUpper: Boolean = false): String {
        val calendar = Calendar.getInstance()
        // Formatted in Korean no matter the device locale, so the matches below stay stable. Any
        // other value, including Sunday's, falls to sunday.
        val dateFormat = SimpleDateFormat("E", Locale.KOREAN)
        return when (dateFormat.format(calendar.time)) {
            "월" -> {
                if (isUpper) context.getText(R.string.monday_upper) else context.getText(R.string.monday)
            }

            "화" -> {
                if (isUpper) context.getText(R.string.tuesday_upper) else context.getText(R.string.tuesday)
            }

            "수" -> {
                if (isUpper) context.getText(R.string.wednesday_upper) else context.getText(R.string.wednesday)
            }

            "목" -> {
                if (isUpper) context.getText(R.string.thursday_upper) else context.getText(R.string.thursday)
            }

            "금" -> {
                if (isUpper) context.getText(R.string.friday_upper) else context.getText(R.string.friday)
            }

            "토" -> {
                if (isUpper) context.getText(R.string.saturday_upper) else context.getText(R.string.saturday)
            }

            else -> {
                if (isUpper) context.getText(R.string.sunday_upper) else context.getText(R.string.sunday)
            }
        }.toString()
    }

    fun getDaysOfWeekString(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun getTime(): String {
        val calendar = Calendar.getInstance()
        // HOUR is 0..11, so 00:05 gives "12:05" and 13:07 gives "01:07". No AM/PM marker is added.
        val hour = calendar.get(Calendar.HOUR).let {
            if (it == 0) 12 else it
        }
        val minutes = calendar.get(Calendar.MINUTE)

        return "${String.format("%02d", hour)}:${String.format("%02d", minutes)}"
    }
}
