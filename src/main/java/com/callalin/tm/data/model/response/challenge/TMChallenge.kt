/*
 * Holds one challenge record as Gson maps it from JSON and turns its raw fields into display state
 * and text. The state property weighs the current epoch-second time against the schedule bounds,
 * the join time and the capacity. Weekday text and the today check both read alarm.dayOfWeek as a
 * 7-bit mask in which the leftmost digit is Sunday. The time and date strings read epoch-second
 * fields through Calendar or java.time in the device's default zone. Category and open mode are
 * looked up from raw ints, with a fallback when nothing matches.
 */
package com.callalin.tm.data.model.response.challenge

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.annotations.SerializedName
import com.callalin.tm.R
import com.callalin.tm.data.model.DateTimeComponent
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import timber.log.Timber

data class TMChallenge(
    // 업적 id
    @SerializedName("todoid")
    val toDoId: Long = 0L,

    // 생성시간
    @SerializedName("timestamp")
    val timeStamp: Long = 0,

    @SerializedName("category")
    private val category: Int = 0,

    // 참여코드
    @SerializedName("joincode")
    val joinCode: String? = null,

    // 업적 제목
    @SerializedName("title")
    val title: String = "",

    @SerializedName("mode")
    val mode: Int = UserChallengeOpenMode.Open.type,

    // 참여시간
    @SerializedName("jointime")
    val joinTime: Long = 0,

    // 오늘의 목표를 위한 목표
    @SerializedName("todaygoalin")
    val toDayGoalIn: Int = 0,

    // 유저 푸시 온오프 정보
    @SerializedName("pushonoff")
    val pushOnOff: Int = 0,

    // 참여제한
    @SerializedName("userlimit")
    val userLimit: Int = 0,

    // 참여자수
    @SerializedName("usercount")
    val userCount: Int = 0,

    // 유저 목표치
    @SerializedName("usergoalin")
    val usergoalin: Int = 0,

    @SerializedName("lang")
    val lang: Int = 0,

    @SerializedName("loc")
    val loc: Int = 0,

    @SerializedName("bias")
    val bias: Int = 0,

    // 스케줄 시간
    @SerializedName("schedule")
    var schedule: TMSchedule = TMSchedule(),

    // 오늘 의 목표 알림 설정
    @SerializedName("alarm")
    val alarm: TMAlarm = TMAlarm(),

    // 설명
    @SerializedName("description")
    val description: String = "",

    // 약속
    @SerializedName("promise")
    val promise: String = ""
) : Serializable {

    /**
     * The order of the checks decides the result: an ended schedule gives Completed even for a
     * joined user, and joining is tested before capacity, so members of a full challenge see
     * Participating. With userLimit and userCount both 0, a challenge nobody has joined and that
     * has not ended reports Overflow.
     */
    val state: ChallengeState
        get() {
            // Epoch seconds, the same unit as schedule.start and schedule.end, which are
            // multiplied by 1000 wherever they go into milliseconds.
            val now = Calendar.getInstance().timeInMillis / 1000

            if (now > schedule.end) {
                return ChallengeState.Completed
            } else if (joinTime > 0) {
                return ChallengeState.Participating
            } else if (userCount >= userLimit) {
                return ChallengeState.Overflow
            } else if (now > schedule.start) {
                return ChallengeState.Progress
            } else {
                return ChallengeState.Recruiting
            }
        }

    /**
     * Produces text such as "(Mon.Wed.Sun)". The mask is written as a 7-digit binary string, and
     * index 0 (value 64) is Sunday. For example, 65 becomes "1000001", which gives Saturday then
     * Sunday. A mask of 0 yields "()".
     */
    fun getDayOfWeekText(context: Context): String {
        var dayOfWeekText = "("
        val dayOfWeek = alarm.dayOfWeek.toString(2).padStart(7, '0').trim()
        Timber.d("dayOfWeek: $dayOfWeek")
        // Monday through Saturday are added first and Sunday last, so the weekday order starts on
        // Monday.
        for (i in 1 until dayOfWeek.count()) {
            if (dayOfWeek[i] == '1') {
                dayOfWeekText += getDayOfWeekText(context, i)
            }
        }
        if (dayOfWeek[0] == '1') {
            dayOfWeekText += getDayOfWeekText(context, 0)
        }

        // Removes the separator left by the last weekday. When Sunday is present the text already
        // ends without a dot, because the Sunday string has none.
        return if (dayOfWeekText.last() == '.') {
            dayOfWeekText.dropLast(1) + ")"
        } else {
            dayOfWeekText + ")"
        }
    }

    /**
     * Maps 0 to Sunday and 1 to 6 to Monday through Saturday. Every weekday but Sunday carries a
     * trailing dot as a separator, and any other value returns an empty string.
     */
    fun getDayOfWeekText(context: Context, day: Int): String {
        return when (day) {
            0 -> {
                context.resources.getString(R.string.common_day_of_sunday)
            }
            1 -> {
                context.resources.getString(R.string.common_day_of_monday) + "."
            }
            2 -> {
                context.resources.getString(R.string.common_day_of_tuesday) + "."
            }
            3 -> {
                context.resources.getString(R.string.common_day_of_wednesday) + "."
            }
            4 -> {
                context.resources.getString(R.string.common_day_of_thursday) + "."
            }
            5 -> {
                context.resources.getString(R.string.common_day_of_friday) + "."
            }
            6 -> {
                context.resources.getString(R.string.common_day_of_saturday) + "."
            }
            else -> {
                ""
            }
        }
    }

    /**
     * first throws when no entry matches the private category int, and the catch turns that into
     * CustomRanking.
     */
    fun getCategory(): UserChallengeCategory {
        return try {
            UserChallengeCategory.values().first {
                it.type == category
            }
        } catch (e: Exception) {
            UserChallengeCategory.CustomRanking
        }
    }

    /**
     * Same lookup for mode, falling back to Open when the value is unknown.
     */
    val userChallengeOpenMode: UserChallengeOpenMode
        get() {
            return try {
                UserChallengeOpenMode.values().first {
                    it.type == mode
                }
            } catch (e: Exception) {
                UserChallengeOpenMode.Open
            }
        }

    val isTodayChallenge: Boolean
        @SuppressLint("TimberArgCount")
        get() {
            // 127 sets all seven bits, meaning every day.
            if (alarm.dayOfWeek == 127) {
                return true
            } else {
                val alarmDayOfWeek = alarm.dayOfWeek.toString(2).padStart(7, '0').trim()
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
                // same 0 to 6 indexing as the mask string. For example, mask 42 is "0101010" and
                // Monday (index 1) reads '1', so the result is true.
                val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
                Timber.d("alarmDayOfWeek: ${alarmDayOfWeek}, dayOfWeek: $dayOfWeek   isTodayChallenge : ${alarmDayOfWeek[dayOfWeek]}   ${alarmDayOfWeek[dayOfWeek] == '1'}")
                return alarmDayOfWeek[dayOfWeek] == '1'
            }
        }

    val isJoined: Boolean
        get() = joinTime > 0

    /**
     * Shows alarm.time, in epoch seconds, as a zero-padded 24-hour HH:mm in the device's default
     * zone.
     */
    val alarmTime: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(alarm.time * 1000)
            var hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            return String.format("%02d", hour) + ":" + String.format("%02d", minute)
        }

    /**
     * Same hour and minute as alarmTime, written with Korean hour and minute suffixes.
     */
    val alarmTime2: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(alarm.time * 1000)
            var hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            return String.format("%02d", hour) + "시" + String.format("%02d", minute) + "분"
        }

    val alarmTermTime: String
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(alarm.time * 1000)
            var hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Adds 1,800,000 ms, a 30-minute window. Since the end is read from the shifted
            // instant, an alarm at 23:45 gives "23:45~00:15".
            calendar.setTimeInMillis(alarm.time * 1000 + 1800000)
            var endHour = calendar[Calendar.HOUR_OF_DAY]
            val endMinute = calendar[Calendar.MINUTE]
            return "${String.format("%02d", hour)}:${String.format(
                "%02d",
                minute
            )}~${String.format("%02d", endHour)}:${String.format("%02d", endMinute)}"
        }

    /**
     * Joins two copies of usergoalin, each formatted with the user-count resource, around " / "
     * and then appends the limit label formatted with userLimit.
     */
    fun usersStateToString(context: Context): String {
        var state = String.format(context.getString(R.string.common_user_count), usergoalin) +
                " / " +
                String.format(context.getString(R.string.common_user_count), usergoalin) +
                " " +
                String.format(context.getString(R.string.common_user_limit), userLimit)
        return state
    }

    /**
     * Same count pair as usersStateToString, followed by the all-users label in parentheses
     * instead of the limit.
     */
    fun usersStateToStringForSystem(context: Context): String {
        var state = String.format(context.getString(R.string.common_user_count), usergoalin) +
                " / " +
                String.format(context.getString(R.string.common_user_count), usergoalin) +
                " ${("(" + context.getString(R.string.challenge_detail_all_user) + ")")}"
        return state
    }


    /**
     * Takes epoch seconds and formats the local date in the system zone as yy.MM.dd with
     * zero-padded fields.
     */
    fun dateToString(time: Long): String{
        val date = Instant.ofEpochSecond(time)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        val dtf = DateTimeFormatter.ofPattern("yy.MM.dd")
        return dtf.format(date)
    }

    /**
     * Unlike dateToString, month and day are not zero-padded here, so the output has the form
     * yy.M.d~yy.M.d. The year comes from SimpleDateFormat in the default zone. Calendar.MONTH is
     * zero-based, which is why 1 is added.
     */
    val termDateTime: String
        get() {
            val start = DateTimeComponent().getTimeMillisecondsToCalendar(
                schedule.start * 1000
            )
            val end = DateTimeComponent().getTimeMillisecondsToCalendar(
                schedule.end * 1000
            )
            val dateFormat: DateFormat = SimpleDateFormat("yy")
            return dateFormat.format(start.getTime()) +
                    "." +
                    (start[Calendar.MONTH] + 1) +
                    "." +
                    start[Calendar.DATE] +
                    "~" +
                    dateFormat.format(end.getTime()) +
                    "." +
                    (end[Calendar.MONTH] + 1) +
                    "." +
                    end[Calendar.DATE]
        }
}
