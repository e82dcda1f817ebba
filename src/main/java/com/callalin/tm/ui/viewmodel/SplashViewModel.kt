/*
 * Forwards each call to one of its injected repositories or managers. Table, profile and FAQ loads
 * are launched in viewModelScope and their results are dropped, so callers cannot wait for them
 * and the jobs are cancelled when the view model is cleared. The login, character and update-time
 * getters ask their repository again on every read.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.VersionRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val versionRepository: VersionRepository,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val toyManager: ToyManager,
    private val fAQRepository: FAQRepository,
    private val widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val dataTableRepository: DataTableRepository
) : BaseViewModel(authRepository) {

    fun hasPreviousToyInfo(): Boolean {
        return toyManager.hasPreviousToyUser()
    }

    fun getWidgetBackgroundTable() {
        // launch returns at once, so anything that needs this table cannot rely on it being loaded
        // when this method returns.
        viewModelScope.launch {
            dataTableRepository.getWidgetBackgroundTable()
        }
    }

    fun getProfileInfo() {
        viewModelScope.launch {
            profileRepository.getTmItemsTable()
        }
    }

    fun initFirstContact() {
        commonRequestDataManager.initFirstContact()
    }

    fun getFAQInfo() {
        viewModelScope.launch {
            fAQRepository.getFAQInfo(true)
        }
    }

    fun getActionDurationTable() {
        viewModelScope.launch {
            dataTableRepository.getActionDurationTable()
        }
    }

    /**
     * Not cached, so a login that happens after construction shows up on the next read.
     */
    val isLogin: Boolean
        get() = userRepository.isLogin()

    fun setGoogleADID(id: String) {
        userRepository.setGoogleADID(id)
    }

    val isMyCharacterSet: Boolean
        get() = widgetRepository.getMyWidget().characterImageUrl.isNullOrEmpty().not()

    /**
     * The type is inferred from VersionRepository.getUpdateTime.
     */
    val updateTime
        get() = versionRepository.getUpdateTime()

    fun setCurrentUpdateTime() {
        versionRepository.setCurrentUpdateTime()
    }
}
