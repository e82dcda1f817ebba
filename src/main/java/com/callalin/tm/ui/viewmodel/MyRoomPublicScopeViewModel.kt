/*
 * Shows and changes who may see the user's room. The displayed scope starts from the value cached
 * in WidgetRepository. It is re-read from there after a user-data refresh succeeds, or taken from
 * the argument after a change is accepted. Both operations raise the progress flag around their
 * request and pass failures to setNetworkResultCode, leaving the displayed scope as it was.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.RoomPublicScopeType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyRoomPublicScopeViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Property initialisers and init blocks run in declaration order, so this cached value is read
     * before the refresh in init starts.
     */
    private val _myRoomPublicScopeType: NotNullMutableLiveData<RoomPublicScopeType> =
        NotNullMutableLiveData(currentMyRoomPublicScopeType())

    val myRoomPublicScopeType: LiveData<RoomPublicScopeType>
        get() = _myRoomPublicScopeType

    fun currentMyRoomPublicScopeType(): RoomPublicScopeType {
        return widgetRepository.getMyRoomPublicScopeType()
    }

    /**
     * Starts a refresh on creation with a no-op callback, so the cached scope is replaced once the
     * refreshed data arrives.
     */
    init {
        refreshUserData { }
    }

    fun refreshUserData(onResult: () -> Unit) {
        viewModelScope.launch {
            setProgressing(true)

            when (val result = userRepository.refreshUserData()) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
                is NetworkResult.Success -> {
                    _myRoomPublicScopeType.value = currentMyRoomPublicScopeType()
                }
            }

            // Runs after either branch, so callers are notified on failure as well as success, and
            // before the progress flag clears.
            onResult()
            setProgressing(false)
        }
    }

    fun sendMyRoomPublicScope(roomPublicScopeType: RoomPublicScopeType) {
        viewModelScope.launch {
            setProgressing(true)

            when (val result = widgetRepository.setMyRoomPublicScope(roomPublicScopeType)) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
                is NetworkResult.Success -> {
                    // Uses the requested value instead of re-reading the repository, so the
                    // LiveData matches what was sent.
                    _myRoomPublicScopeType.value = roomPublicScopeType
                }
            }
            setProgressing(false)
        }
    }
}
