package com.callalin.tm.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callalin.tm.data.model.DateTimeComponent
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.data.type.alarm.AlarmType

/**
 * By default weekSelections holds 8 true flags, monthlySelections holds 31, yearlySelections is
 * empty, and both timestamps start at -1.
 */
@Entity(tableName = "alarm")
data class AlarmEntity(
    @PrimaryKey
    val id: Int,
    var alarmTitle: String = "",
    var isAlarmOnOff: Boolean = false,
    var alarmType: AlarmType = AlarmType.DEFAULT,
    var alarmMission: AlarmMission = AlarmMission(),
    val alarmFrequency: AlarmFrequency = AlarmFrequency.ONCE,
    var isAlarmSoundEnabled: Boolean = true,
    var alarmSound: AlarmSound = AlarmSound(),
    var isVibrationEnabled: Boolean = true,
    var isSnoozeEnabled: Boolean = true,
    var totalRepeatCount: Int = 0,
    var repeatCount: Int = 0, // Snooze 종료 이후 다시 울리는 경우 카운트
    var repeatIntervalMin: Int = 0, // Snooze 종료 이후 다시 울릴 때 타이머 [분단위]
    val alarmDateTimeComponent: DateTimeComponent = DateTimeComponent(),
    val weekSelections: List<Boolean> = MutableList(8) { true },
    val monthlySelections: List<Boolean> = MutableList(31) { true },
    val yearlySelections: List<Pair<Int, Int>> = emptyList(),
    var alarmTime: Long = -1L,
    var snoozeSettingTime: Long = -1L
)
