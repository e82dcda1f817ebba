/*
 * ViewModel behind a friend picker for widget slots: it exposes the repositories' flows of theme
 * friends, followers, NPC friends, recommended friends, random friends and the slot widget list,
 * and starts loading all friends and recommendees as soon as it is built. The isSlotSelectMode
 * flag, fixed at construction through the assisted Factory, decides which lists getListFlow
 * merges. Replacing a slot takes two calls in order: setSelectedFriendWidget, then
 * setNewFriendWidget. Network calls toggle the shared progress flag and pass error codes to
 * setNetworkResultCode.
 */
package com.callalin.tm.ui.viewmodel.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.repository.FriendBlockRepository
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Dagger injects the repositories; only isSlotSelectMode comes from the caller, through
 * Factory.create.
 */
class FriendsForWidgetViewModel @AssistedInject constructor(
    private val widgetRepository: WidgetRepository,
    private val friendRepository: FriendRepository,
    private val userRepository: UserRepository,
    @Assisted val isSlotSelectMode: Boolean,    // true: 슬롯 선택 모드, false: 팔로워 모드
    private val authRepository: AuthRepository,
    private val friendBlockRepository: FriendBlockRepository
) : BaseViewModel(authRepository = authRepository) {

    /**
     * Same repository flow that friendWidgets also exposes, typed here as a StateFlow so callers
     * can read its current value.
     */
    val slotFriendWidgetList: StateFlow<List<Friend>> =
        widgetRepository.slotFriendWidgetList

    val themeFriendListFlow: Flow<List<Friend>>
    val npcListFlow: Flow<List<Friend>>
    val recommendedFriends: Flow<List<Recommendee>>
    val followerFriendListFlow: Flow<List<Friend>>
    val randomFriendListFlow: Flow<List<Friend>>
    val friendWidgets: Flow<List<Friend>>
    /**
     * Starts at -1. setNewFriendWidget uses it as a list index, so it must first be set to an
     * existing slot; -1 or an out-of-range value makes that assignment throw.
     */
    var selectedFriendWidgetIndex: Int
        private set

    /**
     * The flows are assigned before the two loads start, so collectors see the repository flows
     * from the first frame; both loads run in their own coroutines and aren't awaited here.
     */
    init {
        themeFriendListFlow = friendRepository.themeFriends
        followerFriendListFlow = friendRepository.followers
        npcListFlow = friendRepository.npcFriends
        recommendedFriends = friendRepository.recommendedFriends
        randomFriendListFlow = friendRepository.randomFriendListFlow
        friendWidgets = widgetRepository.slotFriendWidgetList
        selectedFriendWidgetIndex = -1
        initAllFriends()
        getRecommendees()
    }

    /**
     * Only the error result is acted on here. Progress is cleared after either outcome.
     */
    private fun getRecommendees() {
        viewModelScope.launch {
            setProgressing(true)
            when (val result = friendRepository.getRecommendees()) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                is NetworkResult.Success -> {

                }

                else -> {}
            }
            setProgressing(false)
        }
    }

    /**
     * Blocks by publicId, then on success clears the friend's widget, reloads all friends and
     * calls onSuccessListener. The progress flag is raised right away, before the coroutine
     * starts.
     */
    fun addBlock(friend: Friend, isLastFriend: Boolean, onSuccessListener: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = friendBlockRepository.addBlock(friend.publicId)) {
                is NetworkResult.Success -> {
                    // The placeholder passed to deleteFriendWidget is an empty Friend. Blocking
                    // friendNo 7 when it isn't the last friend gives a placeholder with friendNo
                    // 7; when it is the last friend, friendNo is -1.
                    val friendTemp = if (isLastFriend) {
                        Friend(isEmpty = true).also {
                            it.friendNo = -1
                        }
                    } else {
                        Friend(isEmpty = true).also {
                            it.friendNo = friend.friendNo
                        }
                    }
                    friendRepository.deleteFriendWidget(friendTemp)
                    // getAllFriends launches its own coroutine, so onSuccessListener runs without
                    // waiting for the reload to finish.
                    getAllFriends()
                    _progressing.value = false
                    onSuccessListener.invoke()
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
                else -> {}
            }
        }
    }


    /**
     * A user can't add themselves: that case reports INVALID with no network call. If no local
     * user is stored, userPublicId is null and the add goes ahead.
     */
    fun checkAndAddThemeFriendWithPublicId(
        publicId: String,
        nickname: String,
        relationtype: FriendRelationType,
        onAddFriendResult: ((ThemeFriendViewModel.AddFriendResultType) -> Unit)? = null
    ) {
        val userPublicId = userRepository.getUserFromLocal()?.publicId
        if (userPublicId == publicId) {
            onAddFriendResult?.invoke(ThemeFriendViewModel.AddFriendResultType.INVALID)
            return
        }
        _progressing.value = true
        viewModelScope.launch {
            val friendResult = friendRepository.addFriendWithPublicId(
                publicId,
                nickname
            )
            when (friendResult) {
                is NetworkResult.Success -> {
                    // An addCount of 0 is reported as INVALID. Otherwise SUCCESS is reported later
                    // by getThemeFriends, once the theme list has been refetched.
                    if (friendResult.data.addCount == 0) {
                        onAddFriendResult?.invoke(ThemeFriendViewModel.AddFriendResultType.INVALID)
                    } else {
                        getThemeFriends(publicId, relationtype, onAddFriendResult)
                    }
                    // getThemeFriends only launches a coroutine, so progress is cleared before its
                    // refetch completes.
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(friendResult.networkResultCode)
                    onAddFriendResult?.invoke(ThemeFriendViewModel.AddFriendResultType.FAIL)
                    _progressing.value = false
                }

                else -> {}
            }
        }
    }

    fun deleteRecommendedFriend(recommended: Recommendee) {
        friendRepository.deleteRecommendedFriend(recommended.publicId ?: "")
    }

    fun getAllFriends() {
        viewModelScope.launch {
            _progressing.value = true
            friendRepository.getAllFriends()
            _progressing.value = false
        }
    }

    /**
     * Modes THEME, FOLLOWER and NPC return the matching repository flow. Any other value returns a
     * merge of four flows. Progress is set and cleared in the same call, around building the flow
     * rather than loading data.
     */
    fun getListFlow(mode: Int): Flow<List<Friend>> {
        _progressing.value = true
        val flow = if (mode == FriendListMode.THEME.type) {
            themeFriendListFlow
        } else if (mode == FriendListMode.FOLLOWER.type) {
            followerFriendListFlow
        } else if (mode == FriendListMode.NPC.type) {
            npcListFlow
        } else {
            // In slot-select mode the list is random + theme, otherwise theme + followers. NPC
            // friends are appended after duplicates are removed. Example: random [A,B], theme
            // [B,C], npc [N] gives [A,B,C,N].
            combine(
                randomFriendListFlow,
                themeFriendListFlow,
                followerFriendListFlow,
                npcListFlow
            ) { randomFriendTypeList: List<Friend>, themeFriendTypeList: List<Friend>, followartypeList: List<Friend>, npcTypeList: List<Friend> ->
                val friends = if (isSlotSelectMode) {
                    //슬롯 선택 모드
                    randomFriendTypeList + themeFriendTypeList
                } else {
                    //팔로워 모드
                    themeFriendTypeList + followartypeList
                }

                // distinctBy keeps the first occurrence, so the random copy (slot mode) or the
                // theme copy (follower mode) of a duplicate wins. All friends with a null publicId
                // share one key and collapse to one entry.
                val filteredByPublicId = friends.distinctBy { friend ->
                    friend.publicId
                }
                // NPC entries skip the duplicate removal, and debounce(200) passes on only the
                // latest merged list once the sources have been quiet for 200 ms.
                filteredByPublicId + npcTypeList
            }.debounce(200)
        }
        _progressing.value = false
        return flow
    }

    /**
     * Refetches theme friends with FriendSourceType.None. On success it reports SUCCESS and then
     * updates the follower status of the added publicId with the given relation type; on error
     * only the code is recorded and the callback isn't called.
     */
    fun getThemeFriends(
        publicId: String,
        relationtype: FriendRelationType,
        onAddFriendResult: ((ThemeFriendViewModel.AddFriendResultType) -> Unit)? = null
    ) {
        viewModelScope.launch {
            when (val result =
                friendRepository.getThemeFriends(friendSourceType = FriendSourceType.None)) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                is NetworkResult.Success -> {
                    onAddFriendResult?.invoke(ThemeFriendViewModel.AddFriendResultType.SUCCESS)
                    // 추가한 친구의 팔로워 상태 갱신
                    friendRepository.setFollowerStatusAddFriend(publicId, relationtype);
                }

                else -> {

                }
            }
        }
    }

    fun getUser(): User? {
        return userRepository.getUserFromLocal()
    }

    fun initAllFriends() {
        viewModelScope.launch {
            _progressing.value = true
            friendRepository.initAllFriends()
            _progressing.value = false
        }
    }

    /**
     * Passes the flags and slot position to widgetRepository.randomPick along with callback, so
     * the repository decides when callback runs.
     */
    fun randomPick(
        isFriendFollowing: Boolean, // 내가 팔로우한 친구를 랜덤으로 가져올지
        isFriendFollower: Boolean, // 나를 팔로우한 친구를 랜덤으로 가져올지
        isUserSomeone: Boolean,
        position: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            widgetRepository.randomPick(
                isfriendfollowing = isFriendFollowing,
                isfriendfollower = isFriendFollower,
                isusersomeone = isUserSomeone,
                positon = position,
                callback = callback
            )
        }
    }

    /**
     * Copies the repository's widget list into a new mutable list, replaces the selected slot, and
     * writes the whole list back. The list from getFriendWidgets isn't changed in place.
     */
    fun setNewFriendWidget(friend: Friend) {
        val friendWidgetList = mutableListOf<Friend>().also {
            it.addAll(widgetRepository.getFriendWidgets())
        }

        // 선택된 슬롯 위치의 위젯을 교체
        friendWidgetList[selectedFriendWidgetIndex] = friend
        widgetRepository.setFriendWidgets(friendWidgetList)
    }

    fun setSelectedFriendWidget(index: Int) {
        selectedFriendWidgetIndex = index
    }

    @AssistedFactory
    interface Factory {
        fun create(isSlotSelectMode: Boolean): FriendsForWidgetViewModel
    }

    companion object {
        /**
         * Wraps the assisted Factory so it can be used with ViewModelProvider. modelClass is
         * ignored, and the unchecked cast only holds when this ViewModel type is requested.
         */
        fun provideViewModelFactory(
            factory: Factory,
            isSlotSelectMode: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return factory.create(isSlotSelectMode) as T
                }
            }
        }
    }
}
