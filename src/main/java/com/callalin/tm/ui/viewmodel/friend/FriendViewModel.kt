/*
 * Holds friend screen state: whether the account is linked, and whether the linked friend fragment
 * is active, as set by the UI. The refresh button is enabled only when both flags are true.
 */
package com.callalin.tm.ui.viewmodel.friend

import androidx.lifecycle.LiveData
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FriendViewModel @Inject constructor(
    private val friendRepository: FriendRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository = authRepository) {

    private val _isLinkAccount = NotNullMutableLiveData(false)
    val isLinkAccount:LiveData<Boolean>
        get() = _isLinkAccount

    private fun setIsLinkAccount(){
        // Evaluated once from init, so later link changes are not picked up by this instance.
        _isLinkAccount.value = userRepository.isLinkedWithMapleStoryAccount()
    }

    // 메이플스토리 친구 프래그먼트 활성 여부 (리프래시 버튼 활성화 조건)
    private val _isMapleFriendFragmentEnabled = NotNullMutableLiveData(false)
    val isMapleFriendFragmentEnabled:LiveData<Boolean>
        get() = _isMapleFriendFragmentEnabled

    fun setMapleFriendFragmentEnabled(isEnable:Boolean){
        _isMapleFriendFragmentEnabled.value = isEnable
    }

    /**
     * Reads current values instead of observing them; both are non-null, so linked true with
     * fragment false returns false.
     */
    fun checkEnableMapleStoryFriendRefreshBtn() :Boolean {
        return _isLinkAccount.value && _isMapleFriendFragmentEnabled.value
    }

    /**
     * Runs after the property initializers above, so _isLinkAccount already exists when it is
     * written.
     */
    init {
        setIsLinkAccount()
    }
}
