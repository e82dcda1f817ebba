/*
 * Drives the login screens: it links the current account, logs in as a guest, or runs the
 * multi-step open-pass login, then reports back through callbacks or an inherited network result
 * code. Each flow sets the inherited progress flag to true before its first call and clears it in
 * its outcome handlers. Construction starts mirroring ToyManager's toyUser flow into a LiveData
 * for the UI. Failed open-pass steps usually call clearLoginData, which wipes local user, widget,
 * alarm, BGM and fortune data and resets the tutorial to its welcome step.
 */
package com.callalin.tm.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.model.ToyUser
import com.callalin.tm.data.model.User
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val widgetRepository: WidgetRepository,
    private val toyManager: ToyManager,
    private val localeManager: LocaleManager,
    private val appStateManager: AppStateManager,
    private val tmAlarmManager: TMAlarmManager,
    private val authRepository: AuthRepository,
    private val bgmRepository: BGMRepository,
    private val fortuneRepository: FortuneRepository
) : BaseViewModel(authRepository) {
    /**
     * Plain field, not LiveData, so nothing is notified when it changes; only setIsFirstLogin
     * writes it here, and only ever to true.
     */
    var isFirstLogin = false
    /**
     * Starts at DEFAULT; setLoginType is the only writer in this class.
     */
    private val _loginType = NotNullMutableLiveData(LoginType.DEFAULT)
    val loginType: NotNullMutableLiveData<LoginType> get() = _loginType

    /**
     * Holds a default ToyUser until collectToyUser delivers the first value from ToyManager.
     */
    private val _toyUser =
        NotNullMutableLiveData(
            ToyUser()
        )
    val toyUser: NotNullMutableLiveData<ToyUser> get() = _toyUser

    /**
     * Collection starts at construction and runs until viewModelScope is cancelled when the
     * ViewModel is cleared.
     */
    init {
        collectToyUser()
    }

    /**
     * Resets local state after a failed login step. Every step except the fortune-history deletion
     * runs synchronously. The deletion is launched in a coroutine, so it may still be running when
     * this method returns and the caller's onResult fires.
     */
    private fun clearLoginData() {
        userRepository.clearUser()
        widgetRepository.clearFriendWidgets()
        appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
        tmAlarmManager.clearAllAlarms()
        bgmRepository.deleteAllDBTable()
        widgetRepository.clearMyWidget()
        widgetRepository.clearMatchingOnOff()
        widgetRepository.clearMatchWidget()
        widgetRepository.initWidgetAnimation()
        widgetRepository.reloadFriendWidget()
        // deleteAllFortuneHistory is a suspend call, so it needs a coroutine here.
        viewModelScope.launch {
            fortuneRepository.deleteAllFortuneHistory()
        }
    }


    private fun collectToyUser() {
        viewModelScope.launch {
            // collectLatest cancels any unfinished block when a newer ToyUser arrives, so only the
            // latest value is written.
            toyManager.toyUser.collectLatest {
                _toyUser.value = it
            }
        }
    }

    /**
     * Read from local storage on every access, never cached; null means no one is logged in.
     */
    val user: User? get() = userRepository.getUserFromLocal()

    fun isLogin() = userRepository.getUserFromLocal() != null
    /**
     * True only when my widget's characterImageUrl is neither null nor empty.
     */
    fun isMyCharacterSet() = widgetRepository.getMyWidget().characterImageUrl.isNullOrEmpty()
        .not()

    /**
     * Outcomes passed to onResult by loginWithOpenPassProcess: one for success, one for a user
     * cancel, and one for each stage that can fail.
     */
    enum class OpenPassProcessType {
        SUCCESS,
        FAILURE_CHECK_TM_UID,
        FAILURE_TOY_UNREGISTER,
        FAILURE_TOY_GUEST_LOGIN,
        FAILURE_RE_LINK,
        FAILURE_OPEN_PASS_LOGIN,
        LOGIN_USER_CANCELED
    }

    /**
     * Passes three callbacks to a ToyManager call. The first links the account on the server. The
     * second records a default network result code. The third only clears progress. Progress stays
     * on until one of them runs.
     */
    fun likeAccount(activity: Activity, onSuccess: () -> Unit) {
        setProgressing(true)
        viewModelScope.launch {
            toyManager.getNexonSN(
                activity,
                {
                    // The ToyManager callback is not suspending, so the suspend link call needs
                    // its own coroutine.
                    viewModelScope.launch {
                        when (val result = userRepository.linkAccountWithToy()) {
                            is NetworkResult.Success -> {
                                // History is deleted before onSuccess, so the caller sees it
                                // already cleared.
                                fortuneRepository.deleteAllFortuneHistory()
                                onSuccess.invoke()
                                setProgressing(false)
                            }

                            is NetworkResult.Error -> {
                                // The numeric code is passed as a string alongside the result
                                // code.
                                setNetworkResultCode(result.networkResultCode, result.code.toString())
                                setProgressing(false)
                            }
                        }
                    }
                },
                {
                    setNetworkResultCode()
                    setProgressing(false)
                },
                {
                    setProgressing(false)
                }
            )
        }
    }

    /**
     * Links with an id and password. On success onSuccess runs first, then fortune history is
     * deleted, and progress stays visible for afterNetworkDelayTime before it clears.
     */
    fun linkAccountWithMapleStoryId(id: String, password: String, onSuccess: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = userRepository.linkAccountWithMapleStoryId(id, password)) {
                is NetworkResult.Success -> {
                    onSuccess.invoke()
                    fortuneRepository.deleteAllFortuneHistory()
                    delay(afterNetworkDelayTime)
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    // A null error message is passed as an empty string.
                    setNetworkResultCode(result.networkResultCode, result.message ?: "")
                    _progressing.value = false
                }
            }
        }
    }

    fun logInToGuestMode(onSuccess: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            // Called with FirstContactType.TRUE and true. On success, progress stays on for
            // afterNetworkDelayTime after onSuccess.
            when (val result = userRepository.logInToGuestMode(FirstContactType.TRUE, true)) {
                is NetworkResult.Success -> {
                    onSuccess.invoke()
                    delay(afterNetworkDelayTime)
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    /**
     * onFailure runs before the network code is recorded. This method is used on its own and as
     * the final step of loginWithOpenPassProcess.
     */
    fun loginWithOpenPass(
        tmUid: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = userRepository.loginWithOpenPass(tmUid)) {
                is NetworkResult.Success -> {
                    onSuccess()
                    delay(afterNetworkDelayTime)
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    onFailure()
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    /**
     * Steps run in a fixed order: checkTmUid, unregister the saved old temp toy info, enterToy,
     * toy guest login, linkNewToyInfo, then loginWithOpenPass. Each ToyManager step reports
     * through a callback, so each next step is nested inside the previous one. For example, if the
     * check and unregister succeed but guestLogin returns LOGIN_USER_CANCELED, clearLoginData runs
     * and onResult receives LOGIN_USER_CANCELED.
     */
    fun loginWithOpenPassProcess(
        activity: Activity,
        tmUid: String,
        onResult: (OpenPassProcessType) -> Unit
    ) {
        _progressing.value = true
        viewModelScope.launch {
            // Only an error from this check leads to FAILURE_CHECK_TM_UID, and that branch leaves
            // local data untouched.
            when (val oldTmUidResult = userRepository.checkTmUid(tmUid)) {
                is NetworkResult.Success -> {
                    toyManager.unregisterWithSavedOldTempToyInfo(activity, onSuccess = {
                        //토이 언레지스터 성공 시 로그인
                        toyManager.enterToy(activity, isCallGetUserInfo = false) {
                            toyManager.guestLogin(activity) {
                                when (it) {
                                    ToyManager.ToyResultType.SUCCESS -> {
                                        Timber.d("TOY guestLogin() SUCCESS")
                                        // linkNewToyInfo suspends, but this callback does not, so
                                        // a new coroutine is launched.
                                        viewModelScope.launch {
                                            when (val linkResult = userRepository.linkNewToyInfo()) {
                                                is NetworkResult.Success -> {
                                                    // loginWithOpenPass sets progress to true again. On
                                                    // success, both its own delayed clear and the
                                                    // coroutine in this onSuccess set progress back to
                                                    // false.
                                                    loginWithOpenPass(
                                                        tmUid = tmUid,
                                                        onSuccess = {
                                                            //오픈패스 로그인 성공시 데이터 삭제
                                                            widgetRepository.clearMatchingOnOff()
                                                            widgetRepository.clearFriendWidgets()
                                                            widgetRepository.initWidgetAnimation()
                                                            viewModelScope.launch {
                                                                fortuneRepository.deleteAllFortuneHistory()
                                                                // Called after history deletion and before SUCCESS
                                                                // is reported; its return value is not used here.
                                                                widgetRepository.getMyWidgetRoom()
                                                                onResult(OpenPassProcessType.SUCCESS)
                                                                _progressing.value = false
                                                            }
                                                        },
                                                        onFailure = {
                                                            clearLoginData()
                                                            onResult(OpenPassProcessType.FAILURE_OPEN_PASS_LOGIN)
                                                            _progressing.value = false
                                                        }
                                                    )
                                                }

                                                is NetworkResult.Error -> {
                                                    // Clears only the user, friend widgets, widget
                                                    // animation and fortune history; alarms, BGM tables
                                                    // and tutorial state are left as they are, unlike
                                                    // clearLoginData.
                                                    userRepository.clearUser()
                                                    widgetRepository.clearFriendWidgets()
                                                    widgetRepository.initWidgetAnimation()
                                                    fortuneRepository.deleteAllFortuneHistory()
                                                    onResult(OpenPassProcessType.FAILURE_RE_LINK)
                                                    _progressing.value = false
                                                } else -> {}
                                            }
                                        }
                                    }

                                    ToyManager.ToyResultType.LOGIN_USER_CANCELED -> {
                                        Timber.d("TOY guestLogin() LOGIN_USER_CANCELED")
                                        clearLoginData()
                                        onResult(OpenPassProcessType.LOGIN_USER_CANCELED)
                                        _progressing.value = false
                                    }

                                    else -> {
                                        clearLoginData()
                                        onResult(OpenPassProcessType.FAILURE_TOY_GUEST_LOGIN)
                                        _progressing.value = false
                                    }
                                }
                            }
                        }
                    }, onFailure = {
                        //토이 언레지스터 실패 시
                        Timber.d("TOY guestLogin() onFailure")
                        clearLoginData()
                        onResult(OpenPassProcessType.FAILURE_TOY_UNREGISTER)
                        _progressing.value = false
                    })
                }

                is NetworkResult.Error -> {
                    // onResult is called before the network result code is recorded.
                    Timber.d("networkerrortest : ${oldTmUidResult.networkResultCode}")
                    onResult(OpenPassProcessType.FAILURE_CHECK_TM_UID)
                    setNetworkResultCode(oldTmUidResult.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun isKorea(): Boolean {
        return localeManager.isKorea()
    }

    fun setLoginType(loginType: LoginType) {
        _loginType.value = loginType
    }

    /**
     * Values stored through setLoginType; this class only stores them and never branches on them.
     */
    enum class LoginType {
        DEFAULT, LINKING_ACCOUNT, LOGIN_WITH_MAPLE_ACCOUNT, LOGIN_WITH_OPEN_PASS, LOGIN_OPEN_PASS_VIEW
    }

    fun setIsFirstLogin() {
        isFirstLogin = true
    }

    /**
     * Stores the type's step value, the same way clearLoginData writes the WELCOME step.
     */
    fun setTutorialState(tutorialFragmentType: TutorialFragmentType) {
        appStateManager.setTutorialState(tutorialFragmentType.step)
    }

}
