/*
 * A settings-screen view model that holds a few toggle and text LiveData values and hands most
 * reads and writes to injected repositories and managers. On creation it loads the language list
 * and copies the local user's public id and nickname, and a network refresh copies them again
 * after it succeeds. Account deletion must follow an order: logout first, then local stores,
 * alarms, fortune history and tutorial state are cleared, and last the toy service is
 * unregistered. The toy service's callbacks report the outcome and end the shared progress flag.
 * Linked-account checks scan the local user's linked accounts for a numeric link type.
 */
package com.callalin.tm.ui.viewmodel.main

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.model.TMLanguage
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.data.repository.CharacterRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.PermissionRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.StandbyRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainSettingFragmentViewModel @Inject constructor(
    private val standbyRepository: StandbyRepository,
    private val permissionRepository: PermissionRepository,
    private val localeManager: LocaleManager,
    val userRepository: UserRepository,
    val widgetRepository: WidgetRepository,
    private val toyManager: ToyManager,
    private val characterRepository: CharacterRepository,
    private val faqRepository: FAQRepository,
    private val authRepository: AuthRepository,
    private val bgmRepository: BGMRepository,
    private val tmAlarmManager: TMAlarmManager,
    private val profileRepository: ProfileRepository,
    private val fortuneRepository: FortuneRepository,
    private val appStateManager: AppStateManager
) : BaseViewModel(authRepository) {

    /**
     * Starts false and changes only through setOverlay. Nothing here loads it from storage.
     */
    private val _overlay = NotNullMutableLiveData(false)

    private val _notification = NotNullMutableLiveData(false)

    private val _language = NotNullMutableLiveData<List<TMLanguage>>(mutableListOf())

    /**
     * Holds the local user's publicId after refresId runs. It falls back to an empty string when
     * there is no local user or the field is null.
     */
    private val _themeId = NotNullMutableLiveData("")

    private val _themeNick = NotNullMutableLiveData("")

    /**
     * Converts the repository flow with asLiveData, so the flow is collected only while the
     * LiveData has active observers.
     */
    val user: LiveData<User?> = userRepository.user.asLiveData()

    private val _myWidget = NotNullMutableLiveData(MyWidget())

    init {
        // Both steps read local data, and they run in order inside one coroutine, so the language
        // list is set before the id and nickname.
        viewModelScope.launch {
            _language.value = getTMLanguage()

            refresId()
        }
    }

    private fun getTMLanguage(): List<TMLanguage> {
        return localeManager.getTMLanguage()
    }

    private fun isLinkedWithAccount(accountType: Long): Boolean {
        // Returns true at the first account whose linkType equals the code. It returns false when
        // there is no local user, the list is null or nothing matches. For example, accounts of
        // types 310 and 311 checked with 311 return true on the second entry.
        getLocalUser()?.let { user ->
            user.linkedAccounts?.let { accounts ->
                for (account in accounts) {
                    if (account.linkType == accountType) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun refresId() {
        // Each getLocalUser call reads the repository again, so the id and the nickname come from
        // two separate reads.
        _themeId.value = getLocalUser()?.publicId ?: ""
        _themeNick.value = getLocalUser()?.themenick ?: ""
    }

    fun refreshMyWidget() {
        viewModelScope.launch {
            // Replaces the whole widget value, which the not-null holder requires to be non-null.
            _myWidget.value = widgetRepository.getMyWidget()
        }
    }

    fun refreshUserData() {
        // Set before the launch so the UI shows progress at once. Each of the two handled outcomes
        // below clears it.
        _progressing.value = true
        viewModelScope.launch {
            val result = userRepository.refreshUserData()
            if (result is NetworkResult.Error) {
                // Passes the error code to the base class before progress is cleared.
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            } else if (result is NetworkResult.Success) {
                // Copies the id and nickname again so they match the refreshed user.
                refresId()
                _progressing.value = false
            }
        }
    }

    /**
     * Returns the selected item's color when select finds an item whose color is non-null.
     * Otherwise it falls back to white.
     */
    suspend fun selectColor(id: String): String {
        profileRepository.select(id)?.let { tmItem ->
            tmItem.color?.let { color ->
                return color
            }
        }
        return "#FFFFFF"
    }

    /**
     * Returns the mutable holder itself, so callers can write to it directly.
     */
    fun getThemeId(): NotNullMutableLiveData<String> = _themeId

    fun getThemeNick(): NotNullMutableLiveData<String> = _themeNick

    fun getLocalUser(): User? {
        return userRepository.getUserFromLocal()
    }

    fun getLinkedWithNexonId(): String? {
        // Returns the masked id of the first matching account, which can be null if extend is
        // null. It returns null when there is no local user, the list is null or no account
        // matches.
        getLocalUser()?.let { user ->
            user.linkedAccounts?.let { accounts ->
                for (account in accounts) {
                    // 310: 넥슨 계정 연동 타입
                    if (account.linkType == 310L) {
                        return account.extend?.maskedNexonId
                    }
                }
            }
        }
        return null
    }

    fun getLinkedWithMapleId(): String? {
        return null
    }

    fun isLinkedWithNexonAccount(): Boolean = isLinkedWithAccount(310L)

    fun isLinkedWithMapleAccount(): Boolean = isLinkedWithAccount(311L)

    fun isKorea(): Boolean {
        return localeManager.isKorea()
    }

    fun getLanguage(): NotNullMutableLiveData<List<TMLanguage>> {
        return _language
    }

    /**
     * Each call builds a new LiveData from the flow, so a caller should observe the returned
     * instance instead of calling again.
     */
    fun getFollowerFaqAddr(): LiveData<String?> =
        faqRepository.followerFaqAddr.asLiveData()

    fun getFriendListFaqAddr(): LiveData<String?> =
        faqRepository.friendListFaqAddr.asLiveData()

    fun getStandbyFaqAddr(): LiveData<String?> =
        faqRepository.standbyFaqAddr.asLiveData()

    fun getMyRoomPublicScopeFaqAddr(): LiveData<String?> =
        faqRepository.myRoomPublicScopeFaqAddr.asLiveData()

    fun getMyWidget(): LiveData<MyWidget> = _myWidget

    fun getNotification(): NotNullMutableLiveData<Boolean> = _notification

    fun getOverlay(): NotNullMutableLiveData<Boolean> = _overlay

    fun isStandByOnOff(): Boolean = standbyRepository.isStandByOnOff()

    fun isEnabledMyRoomAnimation(): Boolean = widgetRepository.isEnabledMyRoomAnimation()

    fun isEnabledWidgetAnimation(): Boolean = widgetRepository.isEnabledWidgetAnimation()

    /**
     * These overloads write the setting, while the no-argument versions above read it.
     */
    fun isEnabledMyRoomAnimation(isEnabled: Boolean) = widgetRepository.isEnabledMyRoomAnimation(isEnabled)

    fun isEnabledWidgetAnimation(isEnabled: Boolean) = widgetRepository.isEnabledWidgetAnimation(isEnabled)

    fun setIsStandByOnOff(isActive: Boolean) {
        // The write runs in viewModelScope, so it does not block the caller and is cancelled if
        // the view model is cleared.
        viewModelScope.launch {
            standbyRepository.isStandByOnOff(isActive)
        }
    }

    fun setOverlay(overlay: Boolean) {
        _overlay.value = overlay
    }

    fun setNotification(notification: Boolean) {
        _notification.value = notification
    }

    fun plusNotificationDeniedCount() {
        permissionRepository.plusNotificationDeniedCount()
    }

    /**
     * 사용자가 알림 권한을 거절한 적이 있는지 확인
     * @return  false: 거절한적 없음
     * @return  true: 거절한적 한번 이상 있음
     */
    fun isRejectedMoreThanOnce(): Boolean {
        return permissionRepository.isNotificationRejectedMoreThanOnce()
    }

    /**
     * The callback gets exactly one result per call. Progress stays true until logout fails or the
     * toy unregister reports back.
     */
    fun deleteAccount(activity: Activity, onResult: (DeleteAccountType)->Unit) {
        _progressing.value = true
        viewModelScope.launch {
            // Logout must succeed before anything local is removed. On an error no local data is
            // touched.
            val result = userRepository.logout()
            if (result is NetworkResult.Success) {
                // 알람 설정 삭제
                bgmRepository.deleteAllDBTable()
                tmAlarmManager.clearAllAlarms()
                // 로컬 유저 정보 삭제
                userRepository.clearUser()
                // 친구 위젯 리스트 삭제
                widgetRepository.clearFriendWidgets()
                // 내 위젯 삭제
                widgetRepository.clearMyWidget()
                // Reloads after the friend and own widgets are cleared, so the displayed widgets
                // reflect the emptied stores.
                widgetRepository.reloadFriendWidget()
                // 친구 자동 매칭 활성화 여부 삭제
                widgetRepository.clearMatchingOnOff()
                // 지정 캐릭터 매칭 리스트 삭제
                widgetRepository.clearMatchWidget()
                // 위젯 애니메이션 초기화
                widgetRepository.initWidgetAnimation()
                // 운세 히스토리 삭제
                fortuneRepository.deleteAllFortuneHistory()
                // 튜토리얼 초기화
                appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
                // TOY 연동 삭제
                toyManager.unregisterService(activity, {
                    // Progress is cleared only inside these callbacks, after the toy service
                    // reports success or failure.
                    onResult(DeleteAccountType.SUCCESS)
                    _progressing.value = false
                }, {
                    onResult(DeleteAccountType.FAILURE_TOY_UNREGISTER)
                    _progressing.value = false
                })
            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
                // Reports the logout failure after the network code is stored, so observers of
                // that code see it first.
                onResult(DeleteAccountType.FAILURE_LOGOUT)
                _progressing.value = false
            }
        }
    }

    /**
     * Unlike deleteAccount, this skips logout and clears only the user and widget stores, and only
     * after the toy unregister succeeds. On failure all local data stays as it was. Alarms, BGM
     * tables, fortune history, tutorial state, matched widgets and widget animation are never
     * touched here.
     */
    fun unlinkAccount(activity: Activity, onResult: (DeleteAccountType)->Unit) {
        _progressing.value = true
        viewModelScope.launch {
            toyManager.unregisterService(activity, {
                // 로컬 유저 정보 삭제
                userRepository.clearUser()
                // 친구 위젯 리스트 삭제
                widgetRepository.clearFriendWidgets()
                // 내 위젯 삭제
                widgetRepository.clearMyWidget()
                // Reloads after clearing, as in deleteAccount, so the friend widgets show the
                // empty state.
                widgetRepository.reloadFriendWidget()
                // 친구 자동 매칭 활성화 여부 삭제
                widgetRepository.clearMatchingOnOff()

                onResult(DeleteAccountType.SUCCESS)
                _progressing.value = false
            }, {
                onResult(DeleteAccountType.FAILURE_TOY_UNREGISTER)
                _progressing.value = false
            })
        }
    }

    /**
     * SUCCESS means every step finished. FAILURE_LOGOUT means nothing local was cleared.
     * FAILURE_TOY_UNREGISTER in deleteAccount means local data was already cleared, while in
     * unlinkAccount it means nothing was cleared.
     */
    enum class DeleteAccountType {
        SUCCESS,
        FAILURE_LOGOUT,
        FAILURE_TOY_UNREGISTER,
    }
}
