/*
 * Maps AlarmDao rows into Alarm models for reading and Alarm models back into rows for writing,
 * and serves alarm sounds and the mission list. The two flows re-map their whole result on every
 * emission from the DAO, while the suspend calls map once. saveAlarm assigns an id to a new alarm
 * before writing it; update and deleteAlarm rely on an id already set. Sounds are read from the
 * BGM data source by blocking the calling thread, and missions come from a fixed list built with
 * the instance.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.R
import com.callalin.tm.data.db.dao.AlarmDao
import com.callalin.tm.data.db.entity.AlarmEntity
import com.callalin.tm.data.db.mapper.toAlarm
import com.callalin.tm.data.db.mapper.toEntity
import com.callalin.tm.data.mapper.mapToAlarmSound
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Alarms in the Room table "alarm" (rows mapped to Alarm through AlarmMapper), and the fixed list of
 * wake-up missions.
 */
class AlarmLocalDataSource @Inject constructor(
    private val alarmDao: AlarmDao,
    private val bgmLocalDataSource: BGMLocalDataSource,
    private val localeLocalDatasource: LocaleLocalDatasource,
) {
    /**
     * The next alarm to ring (snoozed ones included) paired with whether there is one.
     */
    val closestTimeAlarmFlow: Flow<Pair<Alarm?, Boolean>> =
        alarmDao.getClosestTimeAlarmWithFlow().map {
            // The explicit nullable type covers the empty case: with no alarm the flow emits
            // (null, false).
            val entity: AlarmEntity? = it
            val alarm = entity?.toAlarm()
            // The Boolean only mirrors alarm != null, so any alarm gives (alarm, true).
            alarm to (alarm != null)
        }

    /**
     * Mapping keeps the row order the DAO returns.
     */
    val allOrderByTimeOfDayFlow: Flow<List<Alarm>> =
        alarmDao.getAllOrderByTimeOfDayFlow().map { list -> list.map { it.toAlarm() } }

    suspend fun getAllAlarms(): List<Alarm> = alarmDao.getAllAlarms().map { it.toAlarm() }

    suspend fun getTodayAlarms(): List<Alarm> = alarmDao.getTodayAlarms().map { it.toAlarm() }

    /**
     * Null when no row has this id.
     */
    suspend fun getAlarmById(id: Int): Alarm? {
        val entity: AlarmEntity? = alarmDao.getAlarmById(id)
        return entity?.toAlarm()
    }

    /**
     * A new alarm (id below 0) gets the next free id first; the alarm itself carries the id
     * afterwards and is returned.
     */
    suspend fun saveAlarm(alarm: Alarm): Alarm {
        if (alarm.id < 0) {
            // When the DAO returns null, the id becomes 1; for example, an alarm saved with id -1
            // then gets id 1. The id is written into the passed alarm, so the caller's object
            // carries it too.
            alarm.id = alarmDao.getNextAlarmId() ?: 1
        }
        // The entity is built after the id is set, so the written row carries the assigned id.
        alarmDao.upsertAlarm(alarm.toEntity())
        return alarm
    }

    suspend fun update(alarm: Alarm) {
        alarmDao.updateAlarm(alarm.toEntity())
    }

    suspend fun deleteAlarm(alarm: Alarm) {
        // Only the id is used; no other field of the alarm affects which row goes.
        alarmDao.deleteAlarmById(alarm.id)
    }

    suspend fun clearAllAlarms() {
        alarmDao.clearAll()
    }

    /**
     * The tutorial's BGM tracks from the saved BGM container (Room bgm tables), titled in the app's
     * locale; the first is a new alarm's sound. Empty until the container has been loaded once.
     */
    fun getAlarmSounds(): List<AlarmSound> =
        runBlocking { bgmLocalDataSource.getBGMContainer() }?.getTutorialBgmInfoList().orEmpty()
            .map { it.mapToAlarmSound(localeLocalDatasource.locale ?: LocaleType.UnitedStatesOfAmerica, 50) }

    /**
     * Leaves out NONE and returns the same list instance on every call.
     */
    fun getAlarmMissions(): List<AlarmMission> = missions

    /**
     * NONE first, then the missions.
     */
    fun getAlarmMissionsIncludeNoneType(): List<AlarmMission> =
        listOf(
            AlarmMission(
                id = AlarmMissionType.NONE.id,
                title = R.string.popup_button_alarm_minigame_notset,
                image = R.drawable.img_minigame_thumbnail_00
            )
        ) + missions

    /**
     * BALOG and BALOG_SHAKE use the same title and thumbnail resources, but their ids differ. The
     * list is filled during construction, before any call can read it.
     */
    private val missions: List<AlarmMission> = listOf(
        AlarmMission(AlarmMissionType.SAME_ARROW.id, R.string.popup_button_alarm_minigame_number1, R.drawable.img_minigame_thumbnail_01),
        AlarmMission(AlarmMissionType.MUSHROOM_CENTURY.id, R.string.popup_button_alarm_minigame_number2, R.drawable.img_minigame_thumbnail_02),
        AlarmMission(AlarmMissionType.SAME_CARD.id, R.string.popup_button_alarm_minigame_number3, R.drawable.img_minigame_thumbnail_03),
        AlarmMission(AlarmMissionType.PLUS_INPUT.id, R.string.popup_button_alarm_minigame_number4, R.drawable.img_minigame_thumbnail_04),
        AlarmMission(AlarmMissionType.BALOG.id, R.string.popup_button_alarm_minigame_number5, R.drawable.img_minigame_thumbnail_05),
        AlarmMission(AlarmMissionType.BALOG_SHAKE.id, R.string.popup_button_alarm_minigame_number5, R.drawable.img_minigame_thumbnail_05),
        AlarmMission(AlarmMissionType.PAPULATUS.id, R.string.popup_button_alarm_minigame_number6, R.drawable.img_minigame_thumbnail_06),
        AlarmMission(AlarmMissionType.RANDOM.id, R.string.popup_button_alarm_minigame_random, R.drawable.icon_minigame_thumbnail_random),
    )
}
