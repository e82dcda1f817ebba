package com.callalin.tm.data.model.alarm

import com.callalin.tm.data.model.DateTimeComponent
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.data.type.alarm.AlarmType
import java.io.Serializable

/**
 * Serializable, so every property type must be serializable too. By default weekSelections has
 * index 0 false and indexes 1 to 7 true, monthlySelections holds 31 true entries (index 0 is day
 * 1), and totalRepeatCount is Int.MAX_VALUE.
 */
data class Alarm(
    var id: Int = -1,
    var alarmTitle: String = "",
    var isAlarmOnOff: Boolean = true,
    var alarmType: AlarmType = AlarmType.DEFAULT,
    var alarmMission: AlarmMission = AlarmMission(),
    var alarmFrequency: AlarmFrequency = AlarmFrequency.ONCE,
    var isAlarmSoundEnabled: Boolean = true, // 알람 사운드 여부
    var alarmSound: AlarmSound = AlarmSound(),
    var isVibrationEnabled: Boolean = true, // 알람 진동 여부
    var isSnoozeEnabled: Boolean = true, // 알람 다시 울림 (Y/N)
    var totalRepeatCount: Int = Int.MAX_VALUE,
    var repeatCount: Int = 0,
    var repeatIntervalMin: Int = 10, // min
    val alarmDateTimeComponent: DateTimeComponent = DateTimeComponent(),
    var weekSelections: List<Boolean> = List(8) { it != 0 }, // for week button selection, index 0 unused
    var monthlySelections: List<Boolean> = List(31) { true }, // for month day button selection, 0 ~ 30 = 1 ~ 31
    var yearlySelections: List<Pair<Int, Int>> = emptyList(), // for year day button selection
    var alarmTime: Long = -1,
    var isRepeatAlarm: Boolean = false,
    var snoozeSettingTime: Long = -1
) : Serializable
