/*
 * Runs two repository calls on viewModelScope and reports their outcomes through caller-supplied
 * callbacks rather than observable state. Both calls raise _progressing while waiting and lower it
 * on either outcome. A failure passes its networkResultCode to setNetworkResultCode and skips the
 * callback.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.repository.CodiRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeStudioViewModel @Inject constructor(
    private val codiRepository: CodiRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository) {
    /**
     * On success, onResult receives the onetimetoken while _progressing is still true, because the
     * flag is cleared only afterwards.
     */
    fun getOtp(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _progressing.value = true
            when (val result = codiRepository.getOtp()) {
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

    fun refreshUserData(onSuccess: () -> Unit) {
        // The flag is raised synchronously, before the coroutine starts, so observers see progress
        // as soon as this call returns.
        _progressing.value = true
        viewModelScope.launch {
            when (val result = userRepository.refreshUserData()) {
                is NetworkResult.Success -> {
                    onSuccess.invoke()
                    // Progress stays visible for afterNetworkDelayTime after onSuccess has run, so
                    // the indicator outlasts whatever the callback starts.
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
}
