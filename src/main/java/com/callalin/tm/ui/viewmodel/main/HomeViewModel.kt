/*
 * Holds the home screen's state. It exposes alarm and fortune streams and widget-guide settings
 * from injected repositories and managers, and it runs the one-time-token request while driving a
 * progress flag. The progress flag and the network result code come from BaseViewModel. getOtp
 * raises the flag before the request and lowers it on both outcomes. The fortune check is launched
 * once from init, so the fortune state is refreshed whenever the view model is created, and the
 * locale getters fall back to the United States locale when none is stored.
 */
package com.callalin.tm.ui.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.FortuneInfo
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.data.repository.CodiRepository
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.HomeRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val codiRepository: CodiRepository,
    private val localeManager: LocaleManager,
    private val widgetRepository: WidgetRepository,
    private val tmAlarmManager: TMAlarmManager,
    private val authRepository: AuthRepository,
    private val fortuneRepository: FortuneRepository,
) : BaseViewModel(authRepository) {


    // 알람이 설정된 여부를 LiveData 로 받기 위해 사용하는 TMAlarmManager
    val isSettingAlarm: LiveData<Pair<Alarm?, Boolean>> = tmAlarmManager.closestTimeAlarmFlow.asLiveData()

    // 오늘의 운세를 봤는지 여부 판별
    val isTodayFortuneChecked: StateFlow<Boolean?> = fortuneRepository.isTodayFortuneChecked

    // 오늘의 운세
    val todayFortune: Flow<FortuneInfo> = fortuneRepository.todayFortune

    // OTP 발급받아 일회용 토큰을 콜백으로 전달
    fun getOtp(onResult: (token: String) -> Unit) {
        viewModelScope.launch {
            // Raised before the suspending call so progress shows for the whole request; each
            // branch of the when lowers it again.
            _progressing.value = true
            val response = codiRepository.getOtp()
            when(response) {
                is NetworkResult.Error -> {
                    // On failure the callback is never invoked; only the error code is handed to
                    // the base class.
                    setNetworkResultCode(response.networkResultCode)
                    _progressing.value = false
                }
                is NetworkResult.Success -> {
                    // The callback runs inside the viewModelScope coroutine, before the progress
                    // flag is cleared.
                    onResult(response.data.onetimetoken)
                    _progressing.value = false
                }
            }
        }
    }

    // 홈에서 채택한 아이템 리스트를 저장
    fun saveHomeItemTypeList(homeItemTypeList: List<Int>) = homeRepository.saveHomeItemTypeList(homeItemTypeList)

    // 홈에서 화면에 보여줄 타입 리스트를 반환
    fun getHomeItemTypeList(): List<Int> = homeRepository.getHomeItemTypeList()

    // 로컬 언어 설정값 반환
    fun getLocale(): LocaleType = localeManager.getLocale() ?: LocaleType.UnitedStatesOfAmerica
    /**
     * Uses the same fallback as getLocale but returns the locale's webcodeLan string, so a missing
     * stored locale yields the United States value.
     */
    fun getLanguage(): String = localeManager.getLocale()?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan

    // 오늘의 운세 체크 값 갱신
    fun checkTodayFortune() {
        viewModelScope.launch { fortuneRepository.checkTodayFortune() }
    }

    // 오늘의 운세 텍스트 반환
    fun getFortuneText(): String = fortuneRepository.getFortuneText()

    // 해당 로직은 위젯 설치 가이드 안내 페이지를 얼마나 자주 보여줄지 결정함.
    fun getWidgetInstallationGuideTime(): Long {
        // Read directly from the repository property; the setter below writes its minute argument
        // into the same property.
        return widgetRepository.widgetInstasllationGuideTime
    }

    // 해당 로직은 위젯 설치 가이드 안내 페이지를 얼마나 자주 보여줄지 결정함.
    fun setWidgetInstallationGuideTime(minute: Long) {
        widgetRepository.widgetInstasllationGuideTime = minute
    }

    private val _toDoInfo = NotNullMutableLiveData(
        ToDoInfo(
            tagList = arrayListOf(),
            timeStamp = 0L,
            todoList = arrayListOf()
        )
    )
    val toDoInfo: NotNullMutableLiveData<ToDoInfo>
        get() = _toDoInfo

    /**
     * Runs after all the property initializers above, so the fortune check is launched once for
     * each view model instance.
     */
    init {
        checkTodayFortune()
    }
}
