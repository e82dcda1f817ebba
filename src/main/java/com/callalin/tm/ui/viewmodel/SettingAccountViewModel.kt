/*
 * Backs an account settings screen by exposing the signed-in user, the user's own widget and two
 * character image URLs as LiveData, and by running repository requests inside viewModelScope. Most
 * requests set the shared _progressing flag before they start, clear it when they finish, and pass
 * failures to setNetworkResultCode. Construction refreshes the user data in the background and
 * reads the current widget at once. changeCodi hands off to getMyWidgetRoom so that myWidget picks
 * up the new selection. unlinkAccount clears local state only after the toy service unregisters.
 */
package com.callalin.tm.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.CodiRepository
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SettingAccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val widgetRepository: WidgetRepository,
    private val codiRepository: CodiRepository,
    private val toyManager: ToyManager,
    private val localeManager: LocaleManager,
    private val appStateManager: AppStateManager,
    private val tmAlarmManager: TMAlarmManager,
    private val authRepository: AuthRepository,
    private val bgmRepository: BGMRepository,
    private val profileRepository: ProfileRepository,
    private val fortuneRepository: FortuneRepository
) : BaseViewModel(authRepository) {
    /**
     * Turns the repository's user stream into LiveData, which collects it while it has active
     * observers.
     */
    val user = userRepository.user.asLiveData()

    /**
     * Starts from a default MyWidget so that the not-null holder always has a value, which
     * isCurrentMyCharacterUrl reads directly.
     */
    private val _myWidget: NotNullMutableLiveData<MyWidget> =
        NotNullMutableLiveData(MyWidget())
    val myWidget: LiveData<MyWidget> get() = _myWidget

    private val _themeCharacterUrl: NotNullMutableLiveData<String> = NotNullMutableLiveData("")
    val themeCharacterUrl: LiveData<String> get() = _themeCharacterUrl

    private val _mapleCharacterUrl: NotNullMutableLiveData<String> = NotNullMutableLiveData("")
    val mapleCharacterUrl: LiveData<String> get() = _mapleCharacterUrl
    /**
     * Set only when getCodiSelector succeeds, and false until then.
     */
    var isMapleCodiImageLinkContains = false

    /**
     * refreshUserData only launches a coroutine, so getMyWidget fills myWidget before the refresh
     * has returned.
     */
    init {
        refreshUserData()
        getMyWidget()
    }

    fun getMyWidget() {
        _myWidget.value = widgetRepository.getMyWidget()
    }

    fun getUser(): User? = userRepository.getUserFromLocal()

    /**
     * On success the progress flag is left set here, because getMyWidgetRoom sets it again and
     * clears it after its own request. onSuccess runs as soon as that reload is launched, not
     * after it completes.
     */
    fun changeCodi(isChoiceMapleCharacter: Boolean, onSuccess: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.changeCodi(isChoiceMapleCharacter)) {
                is NetworkResult.Success -> {
                    timber.log.Timber.d("getCodiSelector result.data ${result.data}")
                    getMyWidgetRoom()
                    onSuccess.invoke()
                }

                is NetworkResult.Error -> {
                    _progressing.value = false
                    setNetworkResultCode(result.networkResultCode)
                }
            }
        }
    }

    /**
     * onCallback runs after either outcome, and only once the progress flag has been cleared.
     */
    fun getCodiSelector(onCallback: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.getCodiSelector()) {
                is NetworkResult.Success -> {
                    isMapleCodiImageLinkContains = result.data.isMapleCodiImageLinkContains
                    // Falls back to an empty string if any link in the codi, extend and equipments
                    // chain is null.
                    val avatarImageUrl = result.data.codi?.extend?.equipments?.avatarImageUrl ?: ""
                    _themeCharacterUrl.value = avatarImageUrl
                    // Any exception while reading or setting the maple URL leaves it as an empty
                    // string instead.
                    try {
                        _mapleCharacterUrl.value = result.data.mapleCodiImageUrl
                    } catch (e: Exception) {
                        _mapleCharacterUrl.value = ""
                    }
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
            onCallback.invoke()
        }
    }

    /**
     * Returns the masked id of the first linked account whose linkType is 310, the same type that
     * isLinkedWithNexonAccount checks. Returns null when there is no local user, no linked
     * accounts or no match.
     */
    fun getLinkedWithNexonId(): String? {
        getUser()?.linkedAccounts?.forEach { linkedAccount ->
            if (linkedAccount.linkType == 310L) {
                return linkedAccount?.extend?.maskedNexonId
            }
        }
        return null
    }

    fun getLinkedWithMapleId(): String? {
        return null
    }

    /**
     * The success payload is ignored and myWidget is read again from widgetRepository once the
     * request returns.
     */
    fun getMyWidgetRoom() {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.getMyWidgetRoom()) {
                is NetworkResult.Success -> {
                    _myWidget.value = widgetRepository.getMyWidget()
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }

    /**
     * onResult is called only on success, so on an error the caller gets only the network result
     * code.
     */
    fun getOtp(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _progressing.value = true
            val result = codiRepository.getOtp()
            when (result) {
                is NetworkResult.Success -> {
                    onResult(result.data.onetimetoken)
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
     * Compares the URL with the current widget's URL exactly, so a default widget matches only its
     * own default characterImageUrl.
     */
    fun isCurrentMyCharacterUrl(url: String): Boolean {
        return _myWidget.value.characterImageUrl == url
    }

    fun isKorea(): Boolean {
        return localeManager.isKorea()
    }

    /**
     * Scans the local user's linked accounts in order and stops at the first matching linkType.
     * Returns false when there is no user or no list.
     */
    fun isLinkedWithAccount(id: Long): Boolean {
        getUser()?.linkedAccounts?.forEach {
            if (it.linkType == id) {
                return true
            }
        }
        return false
    }

    fun isLinkedWithMapleAccount() = isLinkedWithAccount(311)

    fun isLinkedWithNexonAccount() = isLinkedWithAccount(310)

    /**
     * tmUid 로 로그인하는 함수.
     */
    fun loginWithOpenPass(
        tmUid: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // On success the indicator stays up for afterNetworkDelayTime after onSuccess has already
        // run. On failure onFailure runs before the result code is recorded.
        _progressing.value = true
        viewModelScope.launch {
            when (val result = userRepository.loginWithOpenPass(tmUid)) {
                is NetworkResult.Success -> {
                    onSuccess.invoke()
                    delay(afterNetworkDelayTime)
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    onFailure.invoke()
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun refreshUserData() {
        viewModelScope.launch {
            // Uses setProgressing rather than writing _progressing directly. A success needs no
            // extra handling here.
            setProgressing(true)
            when (val result = userRepository.refreshUserData()) {
                is NetworkResult.Success -> {}
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            setProgressing(false)
        }
    }

    /**
     * Falls back to white when the profile lookup returns null or the profile has no color.
     */
    suspend fun selectColor(id: String): String =
        profileRepository.select(id)?.color ?: "#FFFFFF"

    fun unlinkAccount(
        activity: Activity,
        onResult: (MainSettingFragmentViewModel.DeleteAccountType) -> Unit
    ) {
        _progressing.value = true
        viewModelScope.launch {
            // Nothing local is cleared unless unregistering succeeds. The failure callback only
            // reports FAILURE_TOY_UNREGISTER.
            toyManager.unregisterService(activity, {
                bgmRepository.deleteAllDBTable()
                userRepository.clearUser()
                widgetRepository.clearFriendWidgets()
                widgetRepository.clearMyWidget()
                widgetRepository.reloadFriendWidget()
                widgetRepository.clearMatchingOnOff()
                widgetRepository.clearMatchWidget()
                widgetRepository.initWidgetAnimation()
                // Resets the tutorial to its WELCOME step so that the flow starts over after the
                // account is unlinked.
                appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
                tmAlarmManager.clearAllAlarms()
                // Fortune history is deleted in a separate coroutine, so SUCCESS is reported
                // without waiting for that deletion to finish.
                viewModelScope.launch {
                    fortuneRepository.deleteAllFortuneHistory()
                }
                onResult(MainSettingFragmentViewModel.DeleteAccountType.SUCCESS)
                _progressing.value = false
            }, {
                onResult(MainSettingFragmentViewModel.DeleteAccountType.FAILURE_TOY_UNREGISTER)
                _progressing.value = false
            })
        }
    }
}
