/*
 * Converts between the stored AlarmEntity row and the Alarm model in both directions. Each
 * direction copies the same nineteen properties by name, with no transformation, defaults or
 * validation. The two functions mirror each other, so a field added to one type must be mapped in
 * both functions to survive a round trip through the database.
 */
package com.callalin.tm.data.db.mapper

import com.callalin.tm.data.db.entity.AlarmEntity
import com.callalin.tm.data.model.alarm.Alarm

/**
 * Builds the model from a stored row. Non-primitive values, such as the selection fields and
 * alarmTime, are the same object references as in the entity, so changing one of them in place is
 * seen through both.
 */
fun AlarmEntity.toAlarm(): Alarm {
    return Alarm(
        id = this.id,
        alarmTitle = this.alarmTitle,
        isAlarmOnOff = this.isAlarmOnOff,
        alarmType = this.alarmType,
        alarmMission = this.alarmMission,
        alarmFrequency = this.alarmFrequency,
        isAlarmSoundEnabled = this.isAlarmSoundEnabled,
        alarmSound = this.alarmSound,
        isVibrationEnabled = this.isVibrationEnabled,
        isSnoozeEnabled = this.isSnoozeEnabled,
        totalRepeatCount = this.totalRepeatCount,
        repeatCount = this.repeatCount,
        repeatIntervalMin = this.repeatIntervalMin,
        alarmDateTimeComponent = this.alarmDateTimeComponent,
        weekSelections = this.weekSelections,
        monthlySelections = this.monthlySelections,
        yearlySelections = this.yearlySelections,
        alarmTime = this.alarmTime,
        snoozeSettingTime = this.snoozeSettingTime
    )
}

/**
 * Inverse of toAlarm. The id is carried over unchanged, so the entity keeps the model's row
 * identity.
 */
fun Alarm.toEntity(): AlarmEntity {
    return AlarmEntity(
        id = id,
        alarmTitle = alarmTitle,
        isAlarmOnOff = isAlarmOnOff,
        alarmType = alarmType,
        alarmMission = alarmMission,
        alarmFrequency = alarmFrequency,
        isAlarmSoundEnabled = isAlarmSoundEnabled,
        alarmSound = alarmSound,
        isVibrationEnabled = isVibrationEnabled,
        isSnoozeEnabled = isSnoozeEnabled,
        totalRepeatCount = totalRepeatCount,
        repeatCount = repeatCount,
        repeatIntervalMin = repeatIntervalMin,
        alarmDateTimeComponent = alarmDateTimeComponent,
        weekSelections = weekSelections,
        monthlySelections = monthlySelections,
        yearlySelections = yearlySelections,
        alarmTime = alarmTime,
        snoozeSettingTime = snoozeSettingTime
    )
}
