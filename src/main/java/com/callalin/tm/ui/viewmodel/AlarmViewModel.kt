/*
 * Backs the alarm-ringing screen by holding the current alarm, posting the chosen sound to
 * playingBgm, and saving snooze changes through TMAlarmManager. A step counter and a running
 * seconds counter feed the mission log that sendNxLog sends. The level-up animation loads once at
 * construction, and all async work runs in viewModelScope.
 */
package com.callalin.tm.ui.viewmodel

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.CDNImageRemoteRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.type.LocaleType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmViewModel @Inject constructor(
    internal val tmAlarmManager: TMAlarmManager,
    private val widgetRepository: WidgetRepository,
    private val nxLogManager: NxLogManager,
    private val localeManager: LocaleManager,
    private val cdnImageRemoteRepository: CDNImageRemoteRepository,
    private val bgmRepository: BGMRepository,
) : ViewModel() {

    var alarm: Alarm? = null

    /**
     * Pre-incremented by getGameStep, so the first logged step is 1.
     */
    private var gameStep: Int = 0
    private var gameTime: Int = 0
    private var gameTimeStarted: Boolean = false
    var miniGameRepeatCnt = 3
    var miniGameBalance: Int = 0
    private val _playingBgm: MutableLiveData<BgmInfo> = MutableLiveData()
    val playingBgm : LiveData<BgmInfo> = _playingBgm

    var pcLevelUpDrawable : AnimationDrawable? = null

    private fun getGameStep(): Int = ++gameStep

    // Starts a per-second counter and returns the seconds counted so far, then resets them.
    fun getGameTime(): Int {

        // Only the first call starts the loop, which runs until viewModelScope is cancelled.
        if (!gameTimeStarted) {
            gameTimeStarted = true
            viewModelScope.launch {
                while (true){
                    delay(1000L)
                    gameTime++
                }
            }
        }

        // Yields the seconds since the previous call: the first call returns 0, and a call five
        // seconds later returns about 5.
        return gameTime.also { gameTime = 0 }
    }

    init {
        viewModelScope.launch {
            // Stays null until this load finishes, so readers must handle null.
            pcLevelUpDrawable = cdnImageRemoteRepository.createLevelUpAnimationDrawable()
        }
    }

    fun createLevelUpAnimationDrawable() {
        viewModelScope.launch {
            cdnImageRemoteRepository.createLevelUpAnimationDrawable()
        }
    }
    fun endSnooze(_alarm: Alarm) {
        val alarm: Alarm = tmAlarmManager.checkHashedAlarm(_alarm)

        viewModelScope.launch {
            // -1 marks the snooze as ended, and the copy returned by checkHashedAlarm is what gets
            // saved.
            alarm.snoozeSettingTime = -1
            tmAlarmManager.saveAlarm(alarm)
        }
    }
    fun getAlarmSoundId(alarmSoundId: Int) {
        // Ids 2 to 5 map to fixed BGM ids, for example 3 becomes "1006001", and any other id is
        // used as its own string.
        val selectedId = when (alarmSoundId.toString()) {
            "2" -> "1005001"
            "3" -> "1006001"
            "4" -> "1001001"
            "5" -> "1003001"
            else -> alarmSoundId.toString()
        }
        viewModelScope.launch {
            _playingBgm.value = bgmRepository.getBgmInfo(selectedId)
        }
    }
    fun getLocale(): LocaleType {
        // Falls back to UnitedStatesOfAmerica when the manager returns null.
        return localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica
    }
    fun getMyWidget(): MyWidget {
        return widgetRepository.getMyWidget()
    }
    fun isAlarming(): Boolean {
        return tmAlarmManager.isAlarming
    }
    fun isCharacterWorkMotion(): Boolean {
        return widgetRepository.isCharacterWorkMotion()
    }
    fun isUS(): Boolean {
        return localeManager.isUS()
    }
    fun isVibrationEnabled(): Boolean {
        // With no alarm set, vibration defaults to on.
        return alarm?.isVibrationEnabled ?: true
    }
    fun sendNxLog() {
        try {
            // With no alarm, neither counter is advanced or reset, and any exception from logging
            // is swallowed.
            alarm?.let {
                nxLogManager.sendNxLogForAlarmMission(it, getGameStep(), getGameTime())
            }
        } catch (ignored: Exception) {
        }
    }
    fun setSnoozeSettingTime(_alarm: Alarm): String {
        val alarm: Alarm = tmAlarmManager.checkHashedAlarm(_alarm)

        viewModelScope.launch {
            // Stores the snooze start time in epoch milliseconds, while the returned string comes
            // from the manager call below.
            alarm.snoozeSettingTime = System.currentTimeMillis()
            tmAlarmManager.saveAlarm(alarm)
        }

        return tmAlarmManager.setSnoozeSettingTime(alarm)
    }
}
