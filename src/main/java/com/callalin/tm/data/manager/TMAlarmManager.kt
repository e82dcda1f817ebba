/*
 * Schedules exact wake-up broadcasts for stored alarms through AlarmManager and keeps each alarm's
 * next trigger time in AlarmLocalDataSource. setAlarm takes the alarm's calendar, moves it with
 * the weekly, monthly or yearly helper, sets the hour and minute, then saves and registers it on a
 * background scope. handleAlarm runs when an alarm rings: it updates the stored alarm, starts the
 * sound service and an activity, and may call setAlarm again for the next occurrence. Snoozes are
 * registered under a derived id (Int.MAX_VALUE - 1000 - id) so they sit beside the main
 * registration, and checkHashedAlarm maps such ids back. Callers share the isAlarming flag and a
 * single Timer.
 */
package com.callalin.tm.data.manager

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.data.datasource.local.AlarmLocalDataSource
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.receiver.AlarmReceiver
import com.callalin.tm.service.AlarmSoundPlayService
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.toMillisOfDay
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalTime
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class TMAlarmManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val alarmLocalDataSource: AlarmLocalDataSource,
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so later saves and
     * registrations still run. All of them run on Dispatchers.Default.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Set by callers. When true, handleAlarm still updates the stored alarm but starts no service
     * or activity and does not reschedule.
     */
    var isAlarming = false
    /**
     * Holds at most one pending timer, because startTimer cancels the previous one before creating
     * a new one.
     */
    private var timer: Timer? = null

    val closestTimeAlarmFlow = alarmLocalDataSource.closestTimeAlarmFlow

    /**
     * Moves the calendar's day of month, and possibly its month, to the next selected day.
     * monthlySelections is indexed by day of month. The calendar's hour and minute at this point
     * drive the before-now checks, and setAlarm overwrites them afterward.
     */
    private fun alarmFrequencyMONTHLY(
        alarm: Alarm,
        _calendar: Calendar,
    ) {
        val monthlySelections = alarm.monthlySelections
        // With nothing selected, the calendar is left as it is, and setAlarm still sets its time
        // and may register it.
        if (!monthlySelections.any { it }) return
        val currentDay = _calendar.get(Calendar.DAY_OF_MONTH)
        var futureDay = 0 // 중간 날짜 중 가장 빠른 날짜
        var earliestDay = 0 // 전체 리스트에서 가장 빠른 날짜

        // Index 0 never qualifies, because isValidMonthlyDate rejects day 0. Days missing from the
        // calendar's month, such as 31 in April, are skipped.
        monthlySelections.forEachIndexed { index, isSelected ->
            val monthlyDate = index
            if (isSelected && isValidMonthlyDate(
                    _calendar.get(Calendar.YEAR),
                    _calendar.get(Calendar.MONTH) + 1,
                    monthlyDate,
                )
            ) {
                when {
                    // Today counts this month only while its alarm time is still ahead; otherwise
                    // it counts again next month. Days are visited in ascending order, so a later
                    // day never overwrites today's pick.
                    monthlyDate == currentDay -> {
                        val timeMilliInDay = alarm.alarmDateTimeComponent.todayTimeMilliseconds
                        val startTimeMilli = LocalTime.now().toMillisOfDay()
                        if (timeMilliInDay > startTimeMilli) {
                            futureDay = monthlyDate
                        } else if (earliestDay == 0) {
                            earliestDay = monthlyDate
                        }
                    }

                    monthlyDate > currentDay -> {
                        if (futureDay == 0) futureDay = monthlyDate
                    }

                    else -> {
                        if (earliestDay == 0) earliestDay = monthlyDate
                    }
                }
            }
        }
        // futureDay is the first selected day still ahead this month. earliestDay is the first
        // selected day already reached, kept for next month.
        _calendar.set(Calendar.DAY_OF_MONTH, if (futureDay != 0) futureDay else earliestDay)
        // If the chosen day is already past, the first selected day after today is used.
        // Otherwise the earliest one in the following month is used.
        if (_calendar.before(Calendar.getInstance())) {
            // Example: days 5 and 20 are selected and today is the 25th. Then futureDay is 0 and
            // earliestDay is 5, so the 5th of this month is past. No selected day is above 25, so
            // validDate is 5 and one month is added, giving the 5th of next month.
            val validDate =
                monthlySelections.mapIndexed { index, isSelected -> index to isSelected }
                    .filter { (index, isSelected) ->
                        index > currentDay && isSelected && isValidMonthlyDate(
                            _calendar.get(Calendar.YEAR),
                            _calendar.get(Calendar.MONTH) + 1,
                            index,
                        )
                    }
                    .minByOrNull { it.first }?.first ?: earliestDay
            _calendar.set(Calendar.DAY_OF_MONTH, validDate)
            _calendar.add(
                Calendar.MONTH,
                if (validDate > currentDay) 0 else 1,
            )
        }
    }

    /**
     * weekSelections is indexed by Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday), and index 0
     * is ignored by the guard. currentDay comes from the clock, not from the passed calendar.
     */
    private fun alarmFrequencyWEEKLY(
        alarm: Alarm,
        _calendar: Calendar,
    ) {
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        if (!alarm.weekSelections.drop(1).any { it }) return
        var futureDay = 0 // 중간 요일 중 가장 빠른 요일
        var earliestDay = 0 // 전체 리스트에서 가장 빠른 요일

        alarm.weekSelections.forEachIndexed { index, isSelected ->
            if (isSelected) {
                when {
                    index == currentDay -> {
                        val timeMilliInDay = alarm.alarmDateTimeComponent.todayTimeMilliseconds
                        val startTimeMilli = LocalTime.now().toMillisOfDay()
                        if (timeMilliInDay > startTimeMilli) {
                            futureDay = index
                        } else if (earliestDay == 0) {
                            // Today's time has passed: today counts again next week.
                            earliestDay = index
                        }
                    }

                    index > currentDay -> {
                        if (futureDay == 0) futureDay = index
                    }

                    else -> {
                        if (earliestDay == 0) earliestDay = index
                    }
                }
            }
        }
        val validDay = if (futureDay != 0) futureDay else earliestDay
        // Setting DAY_OF_WEEK keeps the calendar within its current week, so an earlier weekday
        // lands in the past and is caught by the check below.
        _calendar.set(Calendar.DAY_OF_WEEK, validDay)
        if (_calendar.before(Calendar.getInstance())) {
            val validDate =
                alarm.weekSelections.mapIndexed { index, isSelected -> index to isSelected }
                    .filter { (index, isSelected) -> index > currentDay && isSelected }
                    .minByOrNull { it.first }?.first ?: earliestDay
            _calendar.set(Calendar.DAY_OF_WEEK, validDate)
            // Example: today is Wednesday (4) and only Monday (2) is selected. earliestDay is 2,
            // so Monday of this week is past. Nothing above 4 is selected, so validDate is 2 and 7
            // days are added, giving next Monday.
            _calendar.add(Calendar.DAY_OF_MONTH, if (validDate > currentDay) 0 else 7)
        }
    }

    /**
     * yearlySelections holds (month, day) pairs with 1-based months. Validity, including Feb 29,
     * is checked against the calendar's current year.
     */
    private fun alarmFrequencyYEARLY(
        alarm: Alarm,
        _calendar: Calendar,
    ) {
        if (alarm.yearlySelections.isEmpty()) return
        val currentMonth = _calendar.get(Calendar.MONTH) + 1
        val currentDay = _calendar.get(Calendar.DAY_OF_MONTH)
        var futureMonth: Pair<Int, Int>? = null
        var earliestMonth: Pair<Int, Int>? = null

        alarm.yearlySelections.forEach {
            val month: Int = it.first
            val day: Int = it.second
            if (isValidMonthlyDate(_calendar.get(Calendar.YEAR), month, day)) {
                when {
                    // Dates before today become candidates for next year. Today's date itself
                    // counts as upcoming whatever its time, and the final check pushes it a year
                    // if that time has passed.
                    month < currentMonth || (month == currentMonth && day < currentDay) -> {
                        if (earliestMonth == null || (month < earliestMonth.first ||
                                (month == earliestMonth.first && day < earliestMonth.second))
                        ) {
                            earliestMonth = month to day
                        }
                    }

                    else -> {
                        if (futureMonth == null || (month < futureMonth.first ||
                                (month == futureMonth.first && day < futureMonth.second))
                        ) {
                            futureMonth = month to day
                        }
                    }
                }
            }
        }

        // With no upcoming date, the year is advanced before the earliest date is applied.
        // Example: today is Dec 10 and only (3, 1) is selected, giving March 1 of next year.
        val resultDate = futureMonth ?: run {
            _calendar.add(Calendar.YEAR, 1)
            earliestMonth
        }

        // If every pair is invalid, both are null and only the year shift above applies.
        resultDate?.let { (month, day) ->
            _calendar.set(Calendar.MONTH, month - 1) // 월은 0부터 시작
            _calendar.set(Calendar.DAY_OF_MONTH, day)
        }

        if (_calendar.before(Calendar.getInstance())) {
            _calendar.add(Calendar.YEAR, 1)
        }
    }

    /**
     * Compares the stored copy's snooze time plus repeatIntervalMin (minutes to ms) with now. Once
     * that point has passed, it clears the snooze on the passed alarm and saves it.
     */
    private suspend fun deletePastSnooze(alarm: Alarm) {
        getAlarmById(alarm.id)?.let {
            val nextRepeatTime = it.snoozeSettingTime + alarm.repeatIntervalMin * 60 * 1000
            if (System.currentTimeMillis() >= nextRepeatTime) {
                alarm.snoozeSettingTime = -1
                saveAlarm(alarm)
            }
        }
    }

    /**
     * 단순 알람만 가져오는 거라 등록 시킬순 없음
     * ex) 해시 된 알람은 알람이 아닌데 등록시키면 안됨,
     * 재등록 할 때는 반드시 setAlarm 에서 새롭게 생성된 알람을 사용
     */
    private suspend fun getAlarmById(id: Int): Alarm? {
        return alarmLocalDataSource.getAlarmById(id)
    }

    /**
     * Example: id 5 gives 2147482642. The derived id is used as the PendingIntent request code, so
     * a snooze never replaces the main registration under id 5.
     */
    private fun getHashedAlarmForRepeat(alarm: Alarm): Alarm {
        val ret = alarm.copy()
        ret.id = Int.MAX_VALUE - 1000 - alarm.id
        ret.isRepeatAlarm = true
        return ret
    }

    /**
     * Returns null unless the alarm is WEEKLY with at least one day 1..7 selected. Otherwise it
     * returns now plus the offset in days to the nearest selected day, at the alarm's hour and
     * minute.
     */
    private fun getNextWeeklyAlarmTime(alarm: Alarm): Calendar? {
        if (alarm.alarmFrequency != AlarmFrequency.WEEKLY) return null

        if (!alarm.weekSelections.drop(1).any { it }) return null
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val todayTimeMilli = alarm.alarmDateTimeComponent.todayTimeMilliseconds

        // 다음 알람 시간을 결정하기 위해 조건에 맞는 가장 가까운 요일을 찾기
        var minOffset: Int? = null
        for (i in 1..8) { // 1부터 8까지 확인 (1은 오늘, 8은 일주일 후 같은 요일)
            // This is the day i - 1 days after currentDay on Calendar's 1..7 scale, wrapping 7 back
            // to 1, so i 1 is today and i 8 is today next week. For example, currentDay 7 and i 2
            // give 1. The offset applied below is i - 1.
            val checkDay = (currentDay + i - 2) % 7 + 1 // 다음 요일 계산 (1=일요일, ..., 7=토요일)

            // i 1 is today. Today is used only while the alarm time is still ahead, so a passed
            // time falls through to later days and up to i 8, today next week (offset 7).
            val isTomorrow = i == 1
            // 조건을 만족하는 요일을 찾았을 때
            if (alarm.weekSelections.getOrNull(checkDay) ?: false) {
                // 요일이 같은 경우 (내일인 경우 제외)
                if (!isTomorrow) {
                    minOffset = i - 1
                    break
                }
                // 요일이 같은 경우 (내일인 경우) 해당 조건이 현재 시간보다 이른 경우 포함 시킴
                if (todayTimeMilli > LocalTime.now().toMillisOfDay()) {
                    minOffset = 0
                    break
                }
            }
        }

        // todayTimeMilliseconds is milliseconds since midnight. For example, 27,000,000 gives hour
        // 7 and minute 30.
        return minOffset?.let {
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, it)
                // todayTimeMilli에서 시간과 분 추출
                val hour = (todayTimeMilli / (1000 * 60 * 60)).toInt()
                val minute = ((todayTimeMilli / (1000 * 60)) % 60).toInt()
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
    }

    /**
     * The year matters only for February, where leap years follow the Gregorian rule: 2024 allows
     * 29, 2023 does not, and 30 never does. Other months are checked against the current year's
     * calendar.
     */
    private fun isValidMonthlyDate(
        year: Int,
        month: Int,
        day: Int,
    ): Boolean {
        if (month == 2 && day > 28) {
            val isLeapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
            return day == 29 && isLeapYear
        }
        // A non-lenient calendar throws on an impossible field, such as April 31 or day 0, when it
        // is read. The catch turns that into false.
        return try {
            val calendar =
                Calendar.getInstance().apply {
                    isLenient = false
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, day)
                }
            calendar.get(Calendar.MONTH) == month - 1 && calendar.get(Calendar.DAY_OF_MONTH) == day
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true for any SCHEDULED_ONCE alarm, so setAlarm stops, and returns false for every
     * other frequency. It registers only when includeCurrentTime is true and the stored date-time
     * is still ahead.
     */
    private fun setScheduledOnceAlarm(
        alarm: Alarm,
        includeCurrentTime: Boolean,
    ): Boolean {
        val frequency = alarm.alarmFrequency
        if (frequency == AlarmFrequency.SCHEDULED_ONCE) {
            // The call from handleAlarm passes false, so a rung one-time alarm is not registered
            // again here.
            if (!includeCurrentTime) {
                return true
            }
            if (alarm.alarmDateTimeComponent.isPast()) {
                Timber.d("No valid scheduled once alarm time found")
            } else {
                scope.launch {
                    alarm.alarmDateTimeComponent.calendar =
                        alarm.alarmDateTimeComponent.calendar
                    alarm.alarmTime = alarm.alarmDateTimeComponent.timeMilliseconds
                    // Registration uses the alarm returned by the save, so its stored id becomes
                    // the request code.
                    val savedAlarm = alarmLocalDataSource.saveAlarm(alarm)
                    registerAlarm(alarm.alarmDateTimeComponent.timeMilliseconds, savedAlarm)
                }
            }
            return true
        }
        return false
    }

    /**
     * Cancels both the main registration (alarm.id) and the snooze registration (derived id),
     * because either may be pending.
     */
    fun cancelAlarm(alarm: Alarm) {
        //일반 알람 취소
        val intent = AlarmReceiver.getIntent(context, alarm)
        // The flags are distinct bits, so + acts as a bitwise or. A PendingIntent only matches for
        // cancel when its request code and intent equal those used by registerAlarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)

        //다시 울리기 설정된 알람 취소
        val hashedAlarm = getHashedAlarmForRepeat(alarm)
        val hashedIntent = AlarmReceiver.getIntent(context, hashedAlarm)
        val hashedPendingIntent =
            PendingIntent.getBroadcast(
                context,
                hashedAlarm.id,
                hashedIntent,
                PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT,
            )
        alarmManager.cancel(hashedPendingIntent)
    }

    suspend fun cancelSnooze(parentAlarm: Alarm) {
        // Maps a hashed id back to the stored id for the save; the snooze itself is registered
        // under the hashed id (setSnoozeSettingTime), so that registration is the one cancelled.
        val alarm = checkHashedAlarm(parentAlarm)
        val intent = AlarmReceiver.getIntent(context, alarm)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            getHashedAlarmForRepeat(alarm).id,
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
        // The cleared snooze time is saved under the stored id that checkHashedAlarm restored.
        alarm.snoozeSettingTime = -1
        saveAlarm(alarm)
    }

    /**
     * Ids below 10000 are treated as stored ids and returned as they are. Larger ids are reversed:
     * 2147482642 gives (2147482642 - 2147482647) * -1 = 5.
     */
    fun checkHashedAlarm(alarm: Alarm): Alarm {
        if (alarm.id < 10000) return alarm

        val ret = alarm.copy()
        ret.id = (alarm.id - (Int.MAX_VALUE - 1000)) * (-1)
        return ret
    }

    fun clearAllAlarms() {
        scope.launch {
            // Registrations are cancelled before the rows are cleared, because the alarms to
            // cancel are read from storage.
            alarmLocalDataSource.getAllAlarms().forEach { cancelAlarm(it) }
            alarmLocalDataSource.clearAllAlarms()
        }
    }

    fun deleteAlarm(alarm: Alarm) {
        scope.launch {
            alarmLocalDataSource.deleteAlarm(alarm)
            cancelAlarm(alarm)
        }
    }

    /**
     * These getters have no backing field, so each access calls the data source again.
     */
    val alarmMissions: List<AlarmMission>
        get() = alarmLocalDataSource.getAlarmMissions()

    val alarmMissionsIncludeNoneType: List<AlarmMission>
        get() = alarmLocalDataSource.getAlarmMissionsIncludeNoneType()

    val alarmSounds: List<AlarmSound>
        get() = alarmLocalDataSource.getAlarmSounds()

    suspend fun getAllAlarms(): List<Alarm> {
        return alarmLocalDataSource.getAllAlarms()
    }

    fun getAllOrderByTimeOfDayFlow(): Flow<List<Alarm>> {
        return alarmLocalDataSource.allOrderByTimeOfDayFlow
    }

    suspend fun getTodayAlarms(): List<Alarm> {
        return alarmLocalDataSource.getTodayAlarms()
    }

    /**
     * Runs when an alarm rings. It updates the alarm's stored schedule, clears its snooze, and
     * then, unless isAlarming is set, starts the sound service and an activity. The update is
     * launched but not awaited, so the steps after it run before it finishes.
     */
    @OptIn(UnstableApi::class)
    fun handleAlarm(alarm: Alarm) {
        //1회용 알람일 경우 내일로 갱신
        if (alarm.alarmFrequency == AlarmFrequency.SCHEDULED_ONCE) {
            // A negative snoozeSettingTime means this was not a snooze ring, so the one-time date
            // moves a day ahead. Either way the alarm is switched off.
            if (alarm.snoozeSettingTime < 0) {
                alarm.alarmDateTimeComponent.addOneDay()
            }
            alarm.isAlarmOnOff = false
        } else {
            // Only weekly alarms get a nonzero alarmTime here. Other frequencies get 0, because
            // getNextWeeklyAlarmTime returns null for them.
            alarm.alarmTime = getNextWeeklyAlarmTime(alarm)?.timeInMillis ?: 0
        }

        //울린 알람의 다시 울기 타임 갱신
        if (alarm.snoozeSettingTime > 0) {
            alarm.snoozeSettingTime = -1
        }

        //알람 업데이트
        scope.launch {
            alarmLocalDataSource.update(alarm)
        }

        if (isAlarming) return

        //서비스 및 액티비티 실행
        if (EtcUtil.getNotificationsEnable(context)) {
            context.getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_JUST_AFTER_REBOOT", false).apply()

            AlarmSoundPlayService.startAlarmService(context, alarm)
            // Alarms with these three mission types open MiniGameActivity, and all others open
            // AlarmActivity.
            if (alarm.alarmMission.id == AlarmMissionType.BALOG.id
                || alarm.alarmMission.id == AlarmMissionType.PAPULATUS.id
                || alarm.alarmMission.id == AlarmMissionType.BALOG_SHAKE.id
            ) {
                MiniGameActivity.startActivity(context, alarm)
            } else {
                AlarmActivity.startActivity(context, alarm)
            }

            //반복 알람이 아닌경우 다시 울기 설정에 따라 알람 재등록
            if (alarm.repeatCount <= 0) {
                // setAlarm with includeCurrentTime false returns at once for ONCE and
                // SCHEDULED_ONCE, and computes the next occurrence for the rest.
                setAlarm(alarm)
            }
        }
    }

    /**
     * Registers an exact RTC wake-up that may fire in Doze. Registering again with the same
     * request code and matching intent replaces the earlier alarm. No exact-alarm permission is
     * checked here, and where the platform requires one, the call can throw SecurityException.
     */
    @SuppressLint("MissingPermission", "ScheduleExactAlarm")
    fun registerAlarm(
        alarmTime: Long,
        alarm: Alarm,
    ) {
        val intent = AlarmReceiver.getIntent(context, alarm)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTime,
            pendingIntent
        )
    }

    suspend fun saveAlarm(alarm: Alarm) {
        alarmLocalDataSource.saveAlarm(alarm)
    }

    /**
     * With includeCurrentTime false, as when called after a ring, the base calendar first moves 2
     * minutes ahead. Hour and minute are reset below, so that shift matters only to the before-now
     * checks in the helpers or when it crosses midnight.
     */
    fun setAlarm(
        alarm: Alarm,
        includeCurrentTime: Boolean = false,
    ) {
        if (setScheduledOnceAlarm(alarm, includeCurrentTime)) return

        val calendar = alarm.alarmDateTimeComponent.calendar
        if (!includeCurrentTime) { // 다시 울기 케이스 시 현재 시각을 기준이 됨
            when (alarm.alarmFrequency) {
                AlarmFrequency.ONCE -> return
                AlarmFrequency.DAILY -> calendar.add(Calendar.MINUTE, 2)
                AlarmFrequency.WEEKLY -> calendar.add(Calendar.MINUTE, 2)
                AlarmFrequency.MONTHLY -> calendar.add(Calendar.MINUTE, 2)
                AlarmFrequency.YEARLY -> calendar.add(Calendar.MINUTE, 2)
                AlarmFrequency.SCHEDULED_ONCE -> return
                else -> {}
            }
        }

        when (alarm.alarmFrequency) {
            AlarmFrequency.DAILY -> {}
            AlarmFrequency.WEEKLY -> alarmFrequencyWEEKLY(alarm, calendar)
            AlarmFrequency.MONTHLY -> alarmFrequencyMONTHLY(alarm, calendar)
            AlarmFrequency.YEARLY -> alarmFrequencyYEARLY(alarm, calendar)
            else -> {}
        }

        // Seconds are zeroed, but milliseconds keep whatever the calendar held.
        calendar.set(
            Calendar.HOUR_OF_DAY,
            (alarm.alarmDateTimeComponent.todayTimeMilliseconds / (1000 * 60 * 60)).toInt(),
        )
        calendar.set(
            Calendar.MINUTE,
            ((alarm.alarmDateTimeComponent.todayTimeMilliseconds / (1000 * 60)) % 60).toInt(),
        )
        calendar.set(Calendar.SECOND, 0)
        // Example: a daily alarm at 07:00 that just rang at 07:00 is not after now, so it moves to
        // 07:00 tomorrow. With includeCurrentTime true, a passed daily time is not moved and ends
        // in the log branch.
        if (!includeCurrentTime && alarm.alarmFrequency == AlarmFrequency.DAILY &&
            !calendar.after(Calendar.getInstance())
        ) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // The time must be strictly after now. Saving happens before registration, so the request
        // code is the saved alarm's id.
        if (calendar.after(Calendar.getInstance())) {
            scope.launch {
                alarm.alarmDateTimeComponent.calendar = calendar
                alarm.alarmTime = calendar.timeInMillis
                val savedAlarm = alarmLocalDataSource.saveAlarm(alarm)
                registerAlarm(calendar.timeInMillis, savedAlarm)
            }
        } else {
            Timber.d("No valid alarm time found")
        }
    }

    /**
     * A first snooze (repeatCount 0) is registered under the derived id, so the main registration
     * stays in place. It registers only and saves nothing. Example: at 07:00 with
     * repeatIntervalMin 5, it fires at 07:05 and returns that time formatted by TimeUtil.
     */
    fun setSnoozeSettingTime(_alarm: Alarm): String {
        val alarm =
            if (_alarm.repeatCount == 0) {
                //해시로 등록 시켜서 새로 만듬
                getHashedAlarmForRepeat(_alarm)
            } else {
                _alarm
            }
        alarm.repeatCount++
        val newCalendar = Calendar.getInstance()
        newCalendar.add(Calendar.MINUTE, alarm.repeatIntervalMin)
        registerAlarm(newCalendar.timeInMillis, alarm)
        return TimeUtil.timeToString(newCalendar)
    }

    /**
     * The default delay is 30 minutes (1,800,000 ms). onFinish runs on the Timer's own background
     * thread, not the main thread.
     */
    fun startTimer(
        delay: Long = (1000 * 60 * 30).toLong(),
        onFinish: () -> Unit,
    ) {
        stopTimer()
        timer = Timer()
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    onFinish.invoke()
                }
            },
            delay,
        )
    }

    fun stopTimer() {
        // Cancelling discards the task if it has not run yet.
        timer?.cancel()
        timer = null
    }

    /**
     * 저장된 모든 알람들 가져와서 예정되어 있는 알람 등록, 지난 일회용 알람 갱신, 지난 스누즈 설정 알람 삭제
     */
    fun updateAlarmTime(callback: () -> Unit) {
        // For each stored alarm: a past one-time alarm is moved to the current day and switched
        // off, an enabled alarm still ahead is registered at its stored time, and an expired
        // snooze is cleared. Each alarm is registered under its own id, replacing any earlier
        // registration.
        scope.launch {
            val alarms = alarmLocalDataSource.getAllAlarms()
            alarms.forEach { alarm ->
                // 지난 일회용 알람 설정(내일로 갱신) (앱이 꺼져 있을 때 울린 알람들 처리)
                if (alarm.alarmFrequency == AlarmFrequency.SCHEDULED_ONCE
                    && alarm.alarmDateTimeComponent.isPast()
                ) {
                    alarm.alarmDateTimeComponent.setCurrentDay()
                    alarm.isAlarmOnOff = false
                    alarmLocalDataSource.update(alarm)
                }
                // A one-time alarm just switched off above fails the isAlarmOnOff check and is not
                // registered.
                if (!alarm.alarmDateTimeComponent.isPast() && alarm.isAlarmOnOff) {
                    registerAlarm(
                        alarm.alarmDateTimeComponent.timeMilliseconds,
                        alarm,
                    )
                }
                deletePastSnooze(alarm)
            }
            // Runs on the Default dispatcher only after every suspend call in the loop has
            // returned.
            callback.invoke()
        }
    }
}
