/*
 * Presents the user's theme friends and handles blocking, adding by public ID and removing them.
 * `_themeFriends` has two writers: a one-shot server fetch in `loadThemeFriends`, and a long-lived
 * collection of the repository's `themeFriends` flow. Whichever writes last wins. Each mutating
 * call sets `_progressing` true, awaits a repository result, and on success refreshes the list
 * through `loadThemeFriends`. On a `NetworkResult.Error` it passes the result code to
 * `setNetworkResultCode` and clears progress.
 */
package com.callalin.tm.ui.viewmodel.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.repository.FriendBlockRepository
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class ThemeFriendViewModel @Inject constructor (private val friendRepository: FriendRepository,
                                                private val friendBlockRepository: FriendBlockRepository,
                                                private val userRepository: UserRepository,
                                                private val authRepository: AuthRepository
) : BaseViewModel(authRepository){
    /**
     * Starts as an empty list, so the not-null value can be read, for example by the duplicate
     * check, before the first load completes.
     */
    private val _themeFriends = NotNullMutableLiveData(emptyList<Friend>())
    val themeFriends: LiveData<List<Friend>>
        get() = _themeFriends

    /**
     * Both coroutines start as soon as the view model is created, so the screen needs no explicit
     * load call.
     */
    init {
        loadThemeFriends()
        collectThemeFriends()
    }

    /**
     * Clears `_progressing` only on `Success` or `Error`. On `Success` it replaces the whole list
     * with the server data.
     */
    private fun loadThemeFriends() {
        _progressing.value = true
        viewModelScope.launch {
            val result = friendRepository.getThemeFriends(FriendSourceType.None)
            if (result is NetworkResult.Success) {
                _themeFriends.value = result.data
                _progressing.value = false

            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            }
        }
    }

    /**
     * `collectLatest` drops an unfinished handler when a newer list arrives, so only the newest
     * emission is kept.
     */
    private fun collectThemeFriends() {
        viewModelScope.launch {
            friendRepository.themeFriends.collectLatest {
                _themeFriends.value = it
            }
        }
    }

    /**
     * `isLastFriend` is supplied by the caller. It decides whether the shared empty-state widget
     * entry is also deleted. `onSuccessListener` runs only after the block succeeds and the widget
     * cleanup calls return.
     */
    fun addBlock(friend: Friend,isLastFriend:Boolean,onSuccessListener: ()->Unit) {
        _progressing.value = true
        viewModelScope.launch {
            val result = friendBlockRepository.addBlock(friend.publicId)
            if (result is NetworkResult.Success) {
                if (isLastFriend) {
                    // friendNo -1 removes the widget entry used when no friend is left
                    val f = Friend(isEmpty = true)
                    f.friendNo = -1L
                    friendRepository.deleteFriendWidget(f)
                }
                // Separately removes the widget entry keyed by the blocked friend's own
                // `friendNo`.
                val f = Friend(isEmpty = true)
                f.friendNo = friend.friendNo
                friendRepository.deleteFriendWidget(f)
                // Starts a fresh fetch in its own coroutine rather than waiting for it.
                loadThemeFriends()
                _progressing.value = false
                onSuccessListener()
            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            }
        }
    }

    /**
     * `SUCCESS` means the server added at least one friend. `DUPLICATE` and `INVALID` can be
     * decided locally, `INVALID` also from the server, and `FAIL` means a network error.
     */
    enum class AddFriendResultType {
        SUCCESS,
        DUPLICATE,
        INVALID,
        FAIL
    }

    /**
     * [AddFriendResultType]
     * @param publicId 공개 ID
     * @param nickname 닉네임
     * @param onAddFriendResult 팔로잉 추가 결과 콜백
     */
    fun checkAndAddThemeFriendWithPublicId(
        publicId: String,
        nickname: String,
        onAddFriendResult: (AddFriendResultType) -> Unit
    ) {
        // When no local user exists, `me?.publicId` is null and never equals `publicId`, so the
        // self-check passes.
        val me = userRepository.getUserFromLocal()

        //자신의 publicId 입력한 경우
        if (me?.publicId == publicId) {
            onAddFriendResult(AddFriendResultType.INVALID)
            return
        }

        //이미 추가
        _themeFriends.value.forEach { theme ->
            if (theme.publicId == publicId && (theme.relationtype == FriendRelationType.Following || theme.relationtype == FriendRelationType.FollowerBack)) {
                // Only `Following` or `FollowerBack` entries count as already added; other
                // relation types still go to the server.
                onAddFriendResult(AddFriendResultType.DUPLICATE)
                return
            }
        }

        // Progress is shown only after both local checks pass, so the early returns leave it
        // untouched.
        _progressing.value = true

        viewModelScope.launch {

            val result = friendRepository.addFriendWithPublicId(publicId,nickname)
            if (result is NetworkResult.Success) {
                //성공
                if(result.data.addCount == 0)
                {
                    //publicId invalid => count == 0
                    onAddFriendResult(AddFriendResultType.INVALID)
                }else {
                    // For example, `addCount` 1 reports `SUCCESS` and then reloads the list, while
                    // `addCount` 0 reports `INVALID` with no reload.
                    onAddFriendResult(AddFriendResultType.SUCCESS)
                    loadThemeFriends()
                }
                _progressing.value = false
            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
                // The error code is recorded before the caller is told `FAIL`.
                onAddFriendResult(AddFriendResultType.FAIL)
                _progressing.value = false
            }
        }
    }

    /**
     * publicId 친구삭제
     * @param publicId 공개 ID
     */
    fun removeFriend(publicId: String, isLastFriend:Boolean) {
        // Same flow as `addBlock`, but only the last-friend widget entry is cleared and no
        // callback follows.
        _progressing.value = true

        viewModelScope.launch {
            val result = friendRepository.removeFriend(publicId)
            if (result is NetworkResult.Success) {
                if (isLastFriend) {
                    val f = Friend(isEmpty = true)
                    f.friendNo = -1L
                    friendRepository.deleteFriendWidget(f)
                }

                // Refreshes from the server so the removed friend disappears from `themeFriends`.
                loadThemeFriends()
                _progressing.value = false
            } else if (result is NetworkResult.Error) {
                setNetworkResultCode(result.networkResultCode)
                _progressing.value = false
            }
        }
    }
}
