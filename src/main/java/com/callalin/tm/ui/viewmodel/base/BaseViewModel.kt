/*
 * Shared base for view models that exposes network availability, a progress flag and a network
 * result code with its message, mostly as LiveData. Subclasses report a request outcome through
 * setNetworkResultCode and return to READY with resetNetworkResultCode once the UI has handled it.
 */
package com.callalin.tm.ui.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.AppUpdateType
import com.callalin.tm.util.NotNullMutableLiveData
import kotlinx.coroutines.launch

open class BaseViewModel(
    private val authRepository: AuthRepository,
) : ViewModel() {

    protected val afterNetworkDelayTime: Long = 500L

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val isNetworkAvailableLiveData: LiveData<Boolean> = authRepository.isNetworkAvailableFlow().asLiveData()

    val _progressing = NotNullMutableLiveData(false)
    val progressing: NotNullMutableLiveData<Boolean>
        get() = _progressing

    private val _networkResultCode = NotNullMutableLiveData(NetworkResultCode.READY)
    val networkResultCode: NotNullMutableLiveData<NetworkResultCode>
        get() = _networkResultCode
    var networkResultMessage = ""


    fun isNetworkAvailable(): Boolean {
        return authRepository.isNetworkAvailable()
    }

    suspend fun isRequireUpdate(): AppUpdateType {
        return authRepository.isRequireUpdate()
    }

    fun setProgressing(value: Boolean) {
        // Going through viewModelScope, which runs on the main dispatcher, lets callers on any
        // thread change the flag, since LiveData.value may only be assigned on the main thread.
        viewModelScope.launch { _progressing.value = value }
    }

    fun resetNetworkResultCode() {
        _networkResultCode.value = NetworkResultCode.READY
        networkResultMessage = ""
    }

    fun setNetworkResultCode(networkResultCode: NetworkResultCode = NetworkResultCode.ETC, message: String = "") {
        // The message is stored before the code so observers reacting to the new code already read
        // the matching message.
        networkResultMessage = message
        _networkResultCode.value = networkResultCode
    }

}
