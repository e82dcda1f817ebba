/*
 * Holds session tasks for the base activity: a maintenance flag the activity can observe, a login
 * check based on the locally stored user, and a guest-mode login call. It also provides a reset
 * that wipes user, widget, BGM, alarm, tutorial and fortune data. The login call and the fortune
 * wipe run in viewModelScope, while every other reset step runs synchronously on the caller's
 * thread.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BaseActivityViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val widgetRepository: WidgetRepository,
    private val appStateManager: AppStateManager,
    private val tmAlarmManager: TMAlarmManager,
    private val authRepository: AuthRepository,
    private val fortuneRepository: FortuneRepository,
    private val bgmRepository: BGMRepository,
): BaseViewModel(authRepository = authRepository) {

    private val _isMaintenance = NotNullMutableLiveData(false)
    val isMaintenance: LiveData<Boolean> get() = _isMaintenance

    /**
     * Counts as logged in only when a local user exists and its tmUid is neither null nor empty.
     * For example, a stored user with tmUid "" gives false. The local user is read up to three
     * times, once per check.
     */
    fun isLogin(): Boolean {
        return if(userRepository.getUserFromLocal() != null) {
            userRepository.getUserFromLocal()?.tmUid != ""
                    && userRepository.getUserFromLocal()?.tmUid != null
        } else { false }
    }

    fun setMaintenance(isMaintenance: Boolean) { // 점검인 경우
        _isMaintenance.value = isMaintenance
    }

    /**
     * Does nothing unless isLogin is true. The call passes NXLOG_TRUE as the first contact type,
     * and its result is not inspected beyond clearing progressing on Success or Error.
     */
    fun sendForgroundToylogin() {
        if (isLogin()) {
            _progressing.value = true
            viewModelScope.launch {
                when (userRepository.logInToGuestMode(FirstContactType.NXLOG_TRUE)) {
                    is NetworkResult.Success -> {
                        _progressing.value = false
                    }
                    is NetworkResult.Error -> {
                        _progressing.value = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The steps run in the order written. reloadFriendWidget is called only after the friend
     * widgets are cleared, and the tutorial state is set back to the WELCOME step.
     */
    fun clearUserWidgetAlarmTutorialData() {
        bgmRepository.deleteAllDBTable()
        userRepository.clearUser()
        widgetRepository.clearFriendWidgets()
        widgetRepository.clearMyWidget()
        widgetRepository.reloadFriendWidget()
        widgetRepository.clearMatchingOnOff()
        widgetRepository.clearMatchWidget()
        widgetRepository.initWidgetAnimation()
        appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
        tmAlarmManager.clearAllAlarms()
        // Fortune history is deleted in a coroutine, so this method returns before that deletion
        // finishes. The deletion is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            fortuneRepository.deleteAllFortuneHistory()
        }
    }
}
