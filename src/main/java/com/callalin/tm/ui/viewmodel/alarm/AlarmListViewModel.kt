/*
 * Backs the alarm list screen by mirroring the alarm manager's time-ordered alarm stream into a
 * state flow and splitting out the wake-up alarm for separate display. Toggle, delete and
 * snooze-cancel actions are forwarded to the manager, and edit mode is non-null live data the
 * screen observes and sets.
 */
package com.callalin.tm.ui.viewmodel.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.alarm.AlarmType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmListViewModel @Inject constructor(
    private val tmAlarmManager: TMAlarmManager,
    private val localeManager: LocaleManager,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Eager sharing fills alarms.value as soon as the view model exists; until the first emission
     * it is an empty list.
     */
    val alarms: StateFlow<List<Alarm>> = tmAlarmManager.getAllOrderByTimeOfDayFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _isEditMode = NotNullMutableLiveData(false)
    val closestAlarm: LiveData<Pair<Alarm?, Boolean>> = tmAlarmManager.closestTimeAlarmFlow.asLiveData()

    /**
     * Works on the current snapshot, not reactively: with no WAKEUP alarm the full list comes back
     * unchanged, otherwise every WAKEUP alarm is filtered out and the first one found is returned
     * second.
     */
    fun partitionAlarmList(): Pair<List<Alarm>, Alarm?> = wakeUpAlarm.let { wakeUpAlarm ->
        Pair(
            if (wakeUpAlarm == null) alarms.value else withoutWakeupAlarm, wakeUpAlarm
        )
    }

    fun cancelSnooze(alarm: Alarm) {
        viewModelScope.launch {
            tmAlarmManager.cancelSnooze(alarm)
        }
    }

    private val wakeUpAlarm: Alarm?
        get() = alarms.value.find { it.alarmType == AlarmType.WAKEUP }

    private val withoutWakeupAlarm: List<Alarm>
        get() = alarms.value.filter { it.alarmType != AlarmType.WAKEUP }

    fun deleteAlarm(alarm: Alarm) {
        tmAlarmManager.deleteAlarm(alarm)
    }

    fun setAlarm(alarm: Alarm) {
        // Scheduling or cancelling runs at once, before the save coroutine starts.
        if (alarm.isAlarmOnOff) tmAlarmManager.setAlarm(alarm, true)
        else tmAlarmManager.cancelAlarm(alarm)
        viewModelScope.launch {
            tmAlarmManager.saveAlarm(alarm)
        }
    }

    /**
     * A null locale from the manager falls back to the United States.
     */
    fun getLocale(): LocaleType = localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica

    fun isEditMode() = _isEditMode

    fun setIsEditMode(isEditMode: Boolean) {
        _isEditMode.value = isEditMode
    }

}
