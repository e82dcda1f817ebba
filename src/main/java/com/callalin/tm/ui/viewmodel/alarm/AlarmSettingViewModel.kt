/*
 * Backs an alarm create/edit screen by holding one mutable Alarm that every setter changes in
 * place. A screen seeds it with setAlarm, either adopting an existing alarm or building a default
 * one. It then adjusts time, days, mission, sound and snooze, and finally calls saveAlarm, which
 * switches the alarm on and passes it to tmAlarmManager. Only the selected mission and the mission
 * and sound lists are exposed as LiveData. The CDN preview image fields are passed straight
 * through from the repository and are preloaded when the view model is created.
 */
package com.callalin.tm.ui.viewmodel.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMission
import com.callalin.tm.data.model.alarm.AlarmSound
import com.callalin.tm.data.repository.CDNImageRemoteRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.data.type.alarm.AlarmType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmSettingViewModel @Inject constructor(
    private val tmAlarmManager: TMAlarmManager,
    private val localeManager: LocaleManager,
    private val cdnImageRemoteRepository: CDNImageRemoteRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel(authRepository) {

    /**
     * getPreviewAlarm uses this in place of the alarm's own mission when it is non-null, so a
     * mission can be previewed without being selected.
     */
    var previewAlarmMission: AlarmMission? = null

    val previewBalrogLevel1 = cdnImageRemoteRepository.previewBalrogLevel1
    val previewBalrogLevel2 = cdnImageRemoteRepository.previewBalrogLevel2
    val previewBalrogLevel3 = cdnImageRemoteRepository.previewBalrogLevel3

    val previewCalculateLevel1 = cdnImageRemoteRepository.previewCalculateLevel1
    val previewCalculateLevel2 = cdnImageRemoteRepository.previewCalculateLevel2
    val previewCalculateLevel3 = cdnImageRemoteRepository.previewCalculateLevel3

    val previewFindSameLevel1 = cdnImageRemoteRepository.previewFindSameLevel1
    val previewFindSameLevel2 = cdnImageRemoteRepository.previewFindSameLevel2
    val previewFindSameLevel3 = cdnImageRemoteRepository.previewFindSameLevel3

    val previewPapulLevel1 = cdnImageRemoteRepository.previewPapulLevel1
    val previewPapulLevel2 = cdnImageRemoteRepository.previewPapulLevel2
    val previewPapulLevel3 = cdnImageRemoteRepository.previewPapulLevel3

    val previewRandomLevel1 = cdnImageRemoteRepository.previewRandomLevel1

    val previewRunLevel1 = cdnImageRemoteRepository.previewRunLevel1
    val previewRunLevel2 = cdnImageRemoteRepository.previewRunLevel2
    val previewRunLevel3 = cdnImageRemoteRepository.previewRunLevel3

    val previewFindSameCard1 = cdnImageRemoteRepository.previewFindSameCard1

    /**
     * setAlarm replaces this instance, and all other setters mutate it. getAlarm returns this same
     * object, so callers see later edits.
     */
    private var _alarm = Alarm()

    /**
     * Seeded once from the manager when the view model is constructed, and nothing here updates it
     * afterward.
     */
    private val _alarmMissions = NotNullMutableLiveData(tmAlarmManager.alarmMissions)
    private val _alarmMission = NotNullMutableLiveData(AlarmMission())
    private val _alarmSounds = NotNullMutableLiveData(tmAlarmManager.alarmSounds)
    /**
     * Starts at 0, and setAlarmMissionRepeat changes only the alarm's mission, not this value.
     */
    private val _alarmMissionRepeatCnt = NotNullMutableLiveData(0)

    val alarmSounds: LiveData<List<AlarmSound>> get() = _alarmSounds
    /**
     * Reads the manager on each access, unlike alarmSounds, which holds the list captured at
     * construction.
     */
    val allAlarmSounds: List<AlarmSound>
        get() = tmAlarmManager.alarmSounds

    init {
        tmAlarmManager.updateAlarmTime {
        }
        preloadCNDImage()
    }

    /**
     * getAlarm() is evaluated inside the coroutine, so it cancels whichever alarm instance is
     * current when the coroutine runs.
     */
    fun cancelSnooze() {
        viewModelScope.launch {
            tmAlarmManager.cancelSnooze(getAlarm())
        }
    }

    /**
     * Refuses a change that would leave no day selected. For example, if only index 1 is true and
     * week=1 is cleared, the stored list is left as it was and isAllFalse runs. A week outside the
     * list's indices throws.
     */
    fun checkSelectedWeekDay(week: Int, isSelected: Boolean, isAllFalse: () -> Unit) {
        val currSelectedWeek = _alarm.weekSelections.toMutableList()
        currSelectedWeek[week] = isSelected

        // 선택된 요일 중 하나라도 true가 있는지 확인
        val hasTrue = currSelectedWeek.any { it }
        if (hasTrue) {
            // 수정된 리스트로 업데이트
            setWeekSelections(currSelectedWeek)
        } else {
            // 모두 false일 때 콜백 호출
            isAllFalse.invoke()
        }
    }

    fun getAlarm(): Alarm {
        return this._alarm
    }

    fun getAlarmMission(): LiveData<AlarmMission> = _alarmMission
    fun getAlarmMissionRepeatCnt(): LiveData<Int> = _alarmMissionRepeatCnt
    fun getAlarmMissions(): LiveData<List<AlarmMission>> = _alarmMissions
    fun getAlarmMissionsIncludeNoneType() = tmAlarmManager.alarmMissionsIncludeNoneType

    fun getAlarmSound(): AlarmSound = _alarm.alarmSound

    /**
     * Falls back to the US locale when the manager has none stored.
     */
    fun getLocale(): LocaleType {
        val locale: LocaleType? = localeManager.getLocale()
        return locale ?: LocaleType.UnitedStatesOfAmerica
    }

    /**
     * The mission is assigned on the copy rather than on _alarm, so the edited alarm keeps its
     * chosen mission.
     */
    fun getPreviewAlarm(): Alarm {
        val copyAlarm = _alarm.copy()
        copyAlarm.alarmMission = previewAlarmMission
            ?: _alarm.alarmMission
        return copyAlarm
    }

    /**
     * Builds eight entries for indices 0..7: index 0 is false and indices 1 to 7 are true.
     */
    fun initSelectedWeekDay() {
        // 초기 selectedWeekDay를 (0번 인덱스는 false, 나머지는 true)로 생성
        _alarm.weekSelections = (0..7).map { it != 0 }
    }

    fun preloadCNDImage() {
        viewModelScope.launch {
            cdnImageRemoteRepository.preloadLevelUpIamages()
            cdnImageRemoteRepository.preloadMiniGamePreviewImages()
        }
    }

    /**
     * Sets the on flag and the type right before handing the alarm over, so the saved alarm is
     * always enabled.
     */
    fun saveAlarm(isWakeupAlarm: Boolean) {
        _alarm.isAlarmOnOff = true
        _alarm.alarmType = if (isWakeupAlarm) AlarmType.WAKEUP else AlarmType.DEFAULT
        tmAlarmManager.setAlarm(_alarm, true)
    }

    fun selectRepeatMode(isRepeat: Boolean) {
        if (isRepeat) {
            _alarm.alarmFrequency = AlarmFrequency.WEEKLY
        } else {
            _alarm.alarmFrequency = AlarmFrequency.SCHEDULED_ONCE
        }
    }

    /**
     * For null, a fresh Alarm takes the first sound and the first mission (including the none
     * type). Each lookup is wrapped so that an empty list just leaves Alarm's default. The time is
     * then moved one minute ahead. Only the non-null branch pushes the mission to _alarmMission.
     */
    fun setAlarm(alarm: Alarm?) {
        if (alarm == null) {
            val newAlarm = Alarm()

            try {
                newAlarm.alarmSound = tmAlarmManager.alarmSounds[0] // 첫번째 사운드를 기본값으로 설정
            } catch (_: Exception) {
            }

            try {
                newAlarm.alarmMission = tmAlarmManager.alarmMissionsIncludeNoneType[0]
            } catch (_: Exception) {
            }
            // Runs after the defaults are applied and mutates the new alarm's time component
            // directly.
            newAlarm.alarmDateTimeComponent.addOneMin()

            _alarm = newAlarm
        } else {
            _alarm = alarm
            _alarmMission.value = alarm.alarmMission
        }
    }

    fun setAlarmDateTime(year: Int, month: Int, day: Int) {
        _alarm.alarmDateTimeComponent.year = year
        _alarm.alarmDateTimeComponent.month = month
        _alarm.alarmDateTimeComponent.day = day
    }

    // 알람 미션 설정
    fun setAlarmMission(alarmMission: AlarmMission) {
        _alarm.alarmMission = alarmMission
        _alarmMission.value = alarmMission
    }

    /**
     * Rebuilds the mission with only balance replaced and keeps id, title, image and repeatCnt.
     * _alarmMission is not updated, so observers keep the previous object.
     */
    fun setAlarmMissionBalance(balance: Int) {
        val newAlarmMission = AlarmMission(
            _alarm.alarmMission.id,
            _alarm.alarmMission.title,
            _alarm.alarmMission.image,
            _alarm.alarmMission.repeatCnt,
            balance
        )
        _alarm.alarmMission = newAlarmMission
    }

    /**
     * Same pattern as setAlarmMissionBalance, but replaces only repeatCnt.
     */
    fun setAlarmMissionRepeat(repeat: Int) {
        val newAlarmMission = AlarmMission(
            _alarm.alarmMission.id,
            _alarm.alarmMission.title,
            _alarm.alarmMission.image,
            repeat,
            _alarm.alarmMission.balance
        )
        _alarm.alarmMission = newAlarmMission
    }

    fun setAlarmSound(alarmSound: AlarmSound) {
        _alarm.alarmSound = alarmSound // Update the alarm's sound
    }

    fun setAlarmSoundEnabled(isEnabled: Boolean) {
        _alarm.isAlarmSoundEnabled = isEnabled
    }

    fun setAlarmTime(hour: Int, minute: Int) {
        _alarm.alarmDateTimeComponent.hour = hour
        _alarm.alarmDateTimeComponent.minute = minute
    }

    fun setAlarmTitle(title: String) {
        _alarm.alarmTitle = title
    }

    fun setAlarmVolume(volume: Int) {
        // Mutates the alarm's current AlarmSound object in place rather than replacing it.
        _alarm.alarmSound.volume = volume
        timber.log.Timber.d("setAlarmVolume: ${volume}")
    }

    fun setInitAlarmMission() {
        // Takes index 1 of the list that includes the none type. Unlike setAlarm, there is no
        // catch here, so a list with fewer than two entries throws.
        _alarm.alarmMission = tmAlarmManager.alarmMissionsIncludeNoneType[1]
    }

    fun setInitRepeatDay() {
        // Leaves indices 0, 1 and 7 false and sets indices 2 through 6 to true, which gives five
        // selected entries.
        _alarm.weekSelections = (0..7).map { it != 0 && it != 1 && it != 7 }
    }

    /**
     * Unlike checkSelectedWeekDay, this stores the change even when it leaves every day false, and
     * then invokes the callback.
     */
    fun setSelectedWeekDay(week: Int, isSelected: Boolean, isAllFalse: () -> Unit) {
        // 기존 selectedWeekDay 리스트를 복사하여 수정
        val currSelectedWeek = _alarm.weekSelections.toMutableList()
        currSelectedWeek[week] = isSelected

        // 수정된 리스트로 업데이트
        setWeekSelections(currSelectedWeek)

        // 선택된 요일 중 하나라도 true가 있는지 확인
        val hasTrue = currSelectedWeek.any { it }
        if (!hasTrue) {
            // 모두 false일 때 콜백 호출
            isAllFalse.invoke()
        }
    }

    fun setSnoozeEnabled(isSnooze: Boolean) {
        _alarm.isSnoozeEnabled = isSnooze
    }

    fun setSnoozeMinutes(snoozeMinutes: Int) {
        _alarm.repeatIntervalMin = snoozeMinutes
    }

    fun setVibrationEnabled(isEnabled: Boolean) {
        _alarm.isVibrationEnabled = isEnabled
    }

    fun setWakeUpAlarm(isWakeUp: Boolean) {
        _alarm.alarmType = if (isWakeUp) AlarmType.WAKEUP else AlarmType.DEFAULT
    }

    /**
     * Replaces the list rather than editing it, because both callers build a modified copy first.
     */
    private fun setWeekSelections(currSelectedWeek: List<Boolean>) {
        _alarm.weekSelections = currSelectedWeek
    }
}
