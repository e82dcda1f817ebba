/*
 * Backs a user search screen by running paged searches by ID or nickname, loading and removing
 * recommended friends, and adding friends by public ID. Results are not stored here: screens
 * observe the repositories' StateFlows exposed as searchUserResponse and recommendedFriends, while
 * this class toggles the shared progress flag and reports network error codes. Both search kinds
 * share the readPages counter. A fresh search resets it to 0, and each "More" call increments it
 * before requesting, so a fresh search should come before its "More" calls.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.data.model.SearchUserResponse
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.SearchIdRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.friend.ThemeFriendViewModel.AddFriendResultType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchUserViewModel @Inject constructor(
    private val searchIdRepository: SearchIdRepository,
    private val friendRepository: FriendRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    val searchUserResponse: StateFlow<SearchUserResponse> =
        searchIdRepository.searchUserResponse
    val recommendedFriends : StateFlow<List<Recommendee>> = friendRepository.recommendedFriends
    /**
     * Zero-based index of the most recently requested search page; for example, a new search
     * requests page 0, then two More calls request pages 1 and 2.
     */
    private var readPages: Int = 0

    /**
     * 초기 추천 유저 갯수
     */
    private val initialRequestCount = 10

    init {
        /**
         * 초기 데이터 로드
         */
        if (recommendedFriends.value.size != initialRequestCount) {
            getRecommendees()
        }
    }
    /**
     * Starts a new ID search from page 0; onResult runs after the request finishes, whether it
     * succeeds or fails.
     */
    fun searchThemeId(searchValue: String, onResult: () -> Unit) {
        readPages = 0
        searchThemeId(searchValue, readPages, onResult = onResult)
    }

    fun searchThemeNick(searchValue: String, onResult: () -> Unit) {
        readPages = 0
        searchThemeNick(searchValue, readPages, onResult = onResult)
    }

    fun searchThemeNickMore(searchValue: String) {
        // Pre-increments so the next page is requested; the counter stays advanced even if the
        // request fails.
        searchThemeNickMore(searchValue, ++readPages)
    }

    /**
     * Unlike the first-page searches, it takes no callback and only clears the progress flag when
     * the request completes.
     */
    private fun searchThemeNickMore(
        searchValue: String,
        readPages: Int = 0,
        rowsPerPage: Int = 50
    ) {
        _progressing.value = true
        viewModelScope.launch {
            when(val result = searchIdRepository.searchThemeNickMore(
                myPublicId = getMyPublicId(),
               searchvalue = searchValue,
                readpages = readPages,
                pagesize = rowsPerPage,
            )) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }

                is NetworkResult.Success -> {
                    _progressing.value = false
                }
            }
        }
    }

    /**
     * Serves both the first-page and the "More" ID searches; onResult, when given, runs after the
     * progress flag is cleared on success and on error.
     */
    private fun searchThemeId(
        searchValue: String,
        readPages: Int,
        rowsPerPage: Int = 50,
        onResult: (() -> Unit)? = null
    ) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = searchIdRepository.searchThemeId(
                myPublicId = getMyPublicId(),
                searchvalue = searchValue,
                readpages = readPages,
                pagesize = rowsPerPage,
            )) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                    onResult?.invoke()
                }

                is NetworkResult.Success -> {
                    _progressing.value = false
                    onResult?.invoke()
                }
            }
        }
    }

    private fun searchThemeNick(
        searchValue: String,
        readPages: Int = 0,
        rowsPerPage: Int = 50,
        onResult: (() -> Unit)? = null
    ) {
        _progressing.value = true
        viewModelScope.launch {
            when(val result = searchIdRepository.searchThemenick(
                myPublicId = getMyPublicId(),
                searchvalue = searchValue,
                readpages = readPages,
                pagesize = rowsPerPage,
            )) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                    onResult?.invoke()
                }

                is NetworkResult.Success -> {
                    _progressing.value = false
                    onResult?.invoke()
                }
            }
        }
    }

    private fun getMyPublicId(): String {
        // Falls back to an empty string when no local user is stored.
        return userRepository.getUserFromLocal()?.publicId ?: ""
    }

    fun checkAndAddThemeFriendWithPublicId(
        publicId: String,
        nickname: String,
        onAddFriendResult: (AddFriendResultType) -> Unit
    ) {
        // Adding your own public ID is rejected locally, before any network call.
        if (userRepository.getUserFromLocal()?.publicId == publicId) {
            onAddFriendResult(AddFriendResultType.INVALID)
            return
        }

        _progressing.value = true

        viewModelScope.launch {
            when(val result = friendRepository.addFriendWithPublicId(publicId, nickname)) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    onAddFriendResult(AddFriendResultType.FAIL)
                    _progressing.value = false
                }

                is NetworkResult.Success -> {
                    val addFriendResult = result.data

                    // A successful request with an addCount of 0 is reported as INVALID and ends
                    // the coroutine early, which skips the friend list refresh.
                    when (addFriendResult.addCount) {
                        0 -> {
                            onAddFriendResult(AddFriendResultType.INVALID)
                            _progressing.value = false
                            return@launch
                        }
                    }

                    // Reloads the friend list before reporting SUCCESS; if the reload fails, only
                    // the error code is set and onAddFriendResult is not called.
                    when (val result = friendRepository.getThemeFriends(FriendSourceType.None)) {
                        is NetworkResult.Error -> setNetworkResultCode(result.networkResultCode)
                        is NetworkResult.Success -> onAddFriendResult(AddFriendResultType.SUCCESS)
                    }

                    _progressing.value = false
                }
            }
        }
    }

    fun deleteRecommendedFriend(recommended: Recommendee) {
        // A null publicId is passed on as an empty string.
        friendRepository.deleteRecommendedFriend(recommended.publicId ?: "")
    }

    fun getRecommendees() {
        viewModelScope.launch {
            // Here progress is set inside the coroutine, while the searches set it before
            // launching.
            setProgressing(true)
            when(val result = friendRepository.getRecommendees(
            )){
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
                is NetworkResult.Success -> {
                }
            }
            setProgressing(false)
        }
    }

    /**
     * Continues paging with an ID search, using the same readPages counter as nickname paging.
     */
    fun searchThemeIdMore(searchValue: String) {
        searchThemeId(searchValue, ++readPages)
    }
}
