/*
 * Backs the main screen by holding the loaded home content and the selected bottom tab, and passes
 * other queries and settings straight to repositories. The constructor turns the progress flag on,
 * and getDataFromRemote turns it off once all of its parallel loads end: FAQ and fortune run only
 * when online, while the widget/NPC data table and home content always run. getHomeContent stores
 * a successful Home in _home, or clears it and records the error code. The getHomeData* helpers
 * read whatever _home holds at call time. The selected tab sits in a non-null LiveData, and
 * getTabId maps a stored index back to a tab.
 */
package com.callalin.tm.ui.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.R
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.HomeRepository
import com.callalin.tm.data.repository.PermissionRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.StandbyRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val standbyRepository: StandbyRepository,
    private val userRepository: UserRepository,
    private val friendRepository: FriendRepository,
    private val faqRepository: FAQRepository,
    private val widgetRepository: WidgetRepository,
    private val permissionRepository: PermissionRepository,
    private val dataTableRepository: DataTableRepository,
    private val homeRepository: HomeRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val toyLocalDataSource: ToyLocalDataSource,
    private val fortuneRepository: FortuneRepository
) :
    BaseViewModel(authRepository) {
    /**
     * Holds the last home result; it is set to null after a failed load, so observers must handle
     * null.
     */
    private val _home = MutableLiveData<Home>()
    /**
     * Starts on HOME, so the value is never null before any tab is chosen.
     */
    private val _selectedTabId = NotNullMutableLiveData(MainTabFragmentIndex.HOME)

    /**
     * The index values skip 2, and getTabId repeats this mapping, so the two must change together.
     */
    enum class MainTabFragmentIndex(val index: Int, val subIndex: Int, val layoutID: Int) {
        HOME(0, 0, R.id.menu_home),
        ALARM_LIST(1, 0, R.id.menu_alarm),
        MY_ROOM(3, 0, R.id.menu_my_room),
        MAPLE_THEME(4, 0, R.id.menu_theme),
    }

    init {
        // Progress starts on before any load; only getDataFromRemote's completion handler in this
        // class turns it off again.
        setProgressing(true)
    }

    suspend fun getDataTableWidgetNpcFriend(isNetworkAvailable: Boolean) {
        dataTableRepository.getDataTableWidgetNpcFriend(isNetworkAvailable)
    }

    fun getDataFromRemote(isNetworkAvailable: Boolean) {
        viewModelScope.launch {
            if (isNetworkAvailable) {
                launch {
                    getFaqs()
                }

                launch {
                    fortuneRepository.getFortuneTable()
                }
            }

            launch {
                getDataTableWidgetNpcFriend(isNetworkAvailable = isNetworkAvailable)
            }

            launch {
                // Progress handling is off here so that the home load alone cannot clear the
                // shared flag while the other child loads are still running.
                getHomeContent(isNetworkAvailable, isProgressEnabled = false)
            }
        }.invokeOnCompletion {
            // A launch completes only after its child launches, so the progress flag turns off
            // once FAQ, fortune, data table and home content have finished.
            setProgressing(false)
        }
    }

    suspend fun getFaqs() {
        faqRepository.getFAQInfo()
    }

    fun getHome(): LiveData<Home> = _home

    suspend fun getHomeContent(isNetworkAvailable: Boolean = true, isProgressEnabled: Boolean = true) {
        // Callers that pass false leave the flag to whoever set it, as getDataFromRemote does.
        if (isProgressEnabled) _progressing.value = true
        // The load runs in viewModelScope, and the function waits for it to end before returning.
        viewModelScope.launch {
            val home = homeRepository.getHome(isNetworkAvailable)

            when (home) {
                is NetworkResult.Success -> {
                    _home.value = home.data

                    if (isProgressEnabled) _progressing.value = false
                }
                is NetworkResult.Error -> {
                    // Clearing the value on error pushes null to observers, so a stale home is not
                    // kept on screen.
                    _home.value = null
                    setNetworkResultCode(home.networkResultCode)
                    if (isProgressEnabled) _progressing.value = false
                }
            }
        }.join()
    }

    fun getHomeDataCharacterUrl(): String {
        // Calling toString on a null chain gives the text "null", not an empty string. For
        // example, before any home loads this returns "null", and the next two helpers behave the
        // same way.
        return _home.value?.widget?.convertToMyWidget()?.characterImageUrl.toString()
    }

    fun getHomeDataCodiText(): String {
        return _home.value?.widget?.convertToMyWidget()?.codiText.toString()
    }

    fun getHomeDataFontSize(): String {
        return _home.value?.widget?.convertToMyWidget()?.fontsize.toString()
    }

    fun getMakeCharacterFaqAddr(): LiveData<String?> {
        return faqRepository.makeCharacterFaqAddr.asLiveData()
    }

    fun getMyWidget(): MyWidget {
        return widgetRepository.getMyWidget()
    }

    fun getProfileInfo() {
        viewModelScope.launch{
            profileRepository.getTmItemsTable()
        }
    }

    fun getSelectedTabId() = _selectedTabId

    /**
     * Any unknown index falls back to HOME. For example, 2 or -1 both give HOME.
     */
    fun getTabId(index: Int) =
        when (index) {
            0 -> MainTabFragmentIndex.HOME
            1 -> MainTabFragmentIndex.ALARM_LIST
            3 -> MainTabFragmentIndex.MY_ROOM
            4 -> MainTabFragmentIndex.MAPLE_THEME
            else -> MainTabFragmentIndex.HOME
        }

    fun getUser(): User? = userRepository.getUserFromLocal()

    fun isRejectedMoreThanOnce(): Boolean = permissionRepository.isNotificationRejectedMoreThanOnce()

    fun isStandByOnOff(): Boolean = standbyRepository.isStandbyOn()

    fun plusNotificationDeniedCount() {
        permissionRepository.plusNotificationDeniedCount()
    }

    fun refreshUserData() {
        // When offline this returns at once, with no request made and no error code recorded.
        if (!isNetworkAvailable()) {
            return
        }

        viewModelScope.launch {
            // A success needs no handling here; only an error forwards its code to the base class.
            when (val netRes = userRepository.refreshUserData()) {
                is NetworkResult.Success -> {}
                is NetworkResult.Error -> {
                    setNetworkResultCode(netRes.networkResultCode)
                }
            }
        }
    }

    /**
     * The result falls back to "#FFFFFF" when select returns null or the item has no color.
     */
    suspend fun selectColor(id: String) = profileRepository.select(id)?.color ?: "#FFFFFF"

    fun setSelectedTabId(currMainFragment: MainTabFragmentIndex) {
        _selectedTabId.value = currMainFragment
    }
}
