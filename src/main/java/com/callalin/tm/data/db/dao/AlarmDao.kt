/*
 * Room queries over the alarm table, comparing alarmTime and snoozeSettingTime as epoch
 * milliseconds; Flow reads re-emit whenever the table changes.
 */
package com.callalin.tm.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.callalin.tm.data.db.entity.AlarmEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AlarmDao {

    @Upsert
    suspend fun upsertAlarm(alarmEntity: AlarmEntity)

    @Update
    suspend fun updateAlarm(alarmEntity: AlarmEntity)

    /**
     * Runs updateAlarm once per element in order, and an element whose id has no row changes
     * nothing.
     */
    suspend fun updateAlarmList(alarmList: List<AlarmEntity>) {
        alarmList.forEach { updateAlarm(it) }
    }

    @Query("SELECT * FROM alarm")
    suspend fun getAllAlarms(): List<AlarmEntity>

    @Query("SELECT * FROM alarm WHERE id = :id")
    suspend fun getAlarmById(id: Int): AlarmEntity?

    @Query("DELETE FROM alarm WHERE id = :id")
    suspend fun deleteAlarmById(id: Int)

    @Query("SELECT * FROM alarm ORDER BY alarmTime ASC")
    fun getAllAlarmsWithFlow(): Flow<List<AlarmEntity>>

    // 🕘 AM/PM 및 시·분 순서대로 정렬
    @Query(
        """
SELECT * FROM alarm
ORDER BY strftime('%H:%M:%S', alarmTime/1000, 'unixepoch','localtime') ASC
"""
    )
    /**
     * Dividing by 1000 gives seconds, and only the local time of day is compared, so 07:30 on a
     * later day sorts before 09:00 today.
     */
    fun getAllOrderByTimeOfDayFlow(): Flow<List<AlarmEntity>>

    @Query("DELETE FROM alarm")
    suspend fun clearAll()

    /**
     * Snoozed alarms are keyed by snoozeSettingTime plus repeatIntervalMin minutes in ms, so a
     * value of 5 adds 300000, while other alarms are keyed by alarmTime; the Flow emits null when
     * no alarm qualifies.
     */
    @Query(
        """
            SELECT * FROM alarm
            WHERE (isAlarmOnOff = 1 OR snoozeSettingTime > 0) AND alarmTime > 0
            ORDER BY 
                CASE
                    WHEN snoozeSettingTime > 0 THEN snoozeSettingTime + (repeatIntervalMin * 60 * 1000)
                ELSE alarmTime
                    END ASC
            LIMIT 1
        """
    )
    fun getClosestTimeAlarmWithFlow(): Flow<AlarmEntity?>

    /**
     * COALESCE turns an empty table's NULL into 1, and ids 3 and 7 give 8.
     */
    @Query("SELECT COALESCE(MAX(id) + 1, 1) FROM alarm")
    suspend fun getNextAlarmId(): Int?

    // 오늘 날짜로 설정된 켜진 알람을 시간순으로 가져옴
    @Query("SELECT * FROM alarm WHERE isAlarmOnOff == 1 AND date(alarmTime / 1000, 'unixepoch', 'localtime') == date('now', 'localtime') ORDER BY alarmTime ASC")
    suspend fun getTodayAlarms(): List<AlarmEntity>
}
