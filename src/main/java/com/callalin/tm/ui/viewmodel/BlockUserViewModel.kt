/*
 * Keeps the user's block list for the UI and lets the user unblock someone. The list loads as soon
 * as the view model is created, and again after each successful removal. Every request sets the
 * shared progressing flag first, and whichever branch finishes the call clears it.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.repository.FriendBlockRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BlockUserViewModel @Inject constructor(
    private val friendBlockRepository: FriendBlockRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    /**
     * Starts as an empty list, so observers never see null. Each successful fetch replaces the
     * whole list.
     */
    private val _blockList = NotNullMutableLiveData<List<Friend>>(listOf())
    val blockList: NotNullMutableLiveData<List<Friend>> get() = _blockList

    init {
        loadBlockList()
    }

    fun loadBlockList() {
        _progressing.value = true
        viewModelScope.launch {
            getBlockList {}
        }
    }

    /**
     * Both branches clear progressing, but only a successful fetch runs the listener.
     */
    private suspend fun getBlockList(onSuccessListener: () -> Unit) {
        when (val result = friendBlockRepository.getBlockList()) {
            is NetworkResult.Success -> {
                _blockList.value = result.data
                _progressing.value = false
                onSuccessListener.invoke()
            }
            is NetworkResult.Error -> {
                // On error the previous list stays as it was.
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            }
        }
    }

    fun removeBlock(
        publicid: String,
        onSuccessListener: () -> Unit
    ) {
        // This is cleared later, either inside getBlockList or by the error branch below.
        _progressing.value = true
        viewModelScope.launch {
            when (val result = friendBlockRepository.removeBlock(publicid)) {
                is NetworkResult.Success -> {
                    // Refresh the list; the listener runs once the reload succeeds
                    getBlockList {
                        onSuccessListener.invoke()
                    }
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }
}
