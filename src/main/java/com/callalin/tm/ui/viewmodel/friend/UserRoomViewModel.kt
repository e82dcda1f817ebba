/*
 * Backs the screen for viewing another user's widget room. It loads the room, pages the guestbook
 * comments, and posts, likes, reports and deletes them. It also manages emoji reactions and their
 * per-emoji history, and adds, removes or blocks the room owner. Each action raises the progress
 * flag, launches in viewModelScope and calls a repository, then publishes the outcome through
 * LiveData, the comment StateFlow or caller callbacks, with errors handed to setNetworkResultCode.
 * The comment list is shared state: getWidgetComments fills or extends it, deleteWidgetComment and
 * swapList edit it in place, and clear empties it. Emoji history starts with initEmojiHistoryList,
 * which resets the map and sets emojiContentIds, before getEmojiReactionHistory loads more per
 * emoji.
 */
package com.callalin.tm.ui.viewmodel.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.mapper.convertToEmojiHistoryData
import com.callalin.tm.data.model.EmojiHistoryData
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.comment.Reaction
import com.callalin.tm.data.model.request.friend.RefreshFriendObjectRequest
import com.callalin.tm.data.model.response.Emoji
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.FriendBlockRepository
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.SearchIdRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.data.type.RoomPublicScopeType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Hilt injects all repositories, and authRepository is also passed up to BaseViewModel.
 */
@HiltViewModel
class UserRoomViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val friendRepository: FriendRepository,
    private val friendBlockRepository: FriendBlockRepository,
    private val userRepository: UserRepository,
    private val dataTableRepository: DataTableRepository,
    private val faqRepository: FAQRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val searchIdRepository: SearchIdRepository,
    private val tmItemLocalDataSource: TMItemLocalDataSource
) : BaseViewModel(authRepository) {

    /**
     * Starts with an empty container (nulls, zero and empty strings), so this non-null LiveData
     * has a value before the first load. getUserWidgetRoom replaces it only when the room may be
     * viewed.
     */
    private val _userWidgetRoomContainer =
        NotNullMutableLiveData(UserWidgetRoomContainer(null, null, 0, null, "", ""))
    /**
     * Guestbook comments of the room: replaced by the first page, extended by later pages, and
     * edited locally by deleteWidgetComment and swapList.
     */
    private val _widgetComments = MutableStateFlow<List<FootprintData>>(emptyList())
    /**
     * setWidgetComplain sets this to false when a request starts and to true only on success, so
     * each successful report gives observers a new false-to-true change.
     */
    private val _widgetComplainSuccess = NotNullMutableLiveData(false)

    /**
     * Same reset-then-set pattern as the complaint flag, used by setWidgetComment and
     * setWidgetLike to tell the screen to reload after a successful request.
     */
    private val _isUserRoomReload = NotNullMutableLiveData(false)

    private val _emojis = NotNullMutableLiveData(emptyList<Emoji>())
    val emojis: NotNullMutableLiveData<List<Emoji>> get() = _emojis
    /**
     * Maps an emoji content id to its loaded reaction history. Key 0 holds the unfiltered history
     * loaded by initEmojiHistoryList. The same map object is edited in place and then assigned
     * back.
     */
    private val _emojiHistoryAllListMap =
        NotNullMutableLiveData(mutableMapOf<Int, List<EmojiHistoryData>>())
    val emojiHistoryAllListMap get() = _emojiHistoryAllListMap

    /**
     * Each read calls asLiveData again and so returns a new LiveData over the repository flow.
     */
    val friendWidgetFaqAddr: LiveData<String?>
        get() = faqRepository.friendWidgetFaqAddr.asLiveData()

    /**
     * Read from the repository on every access; nothing is cached here.
     */
    val myWidget: MyWidget get() = widgetRepository.getMyWidget()

    /**
     * Read from local storage on every access, so it can be null when no user is stored.
     */
    val user: User? get() = userRepository.getUserFromLocal()

    val userWidgetRoomContainer
        get(): NotNullMutableLiveData<UserWidgetRoomContainer> = _userWidgetRoomContainer

     val widgetComments: MutableStateFlow<List<FootprintData>>
        get() = _widgetComments

    /**
     * Copied from hasMore of the last page loaded successfully. A failed page keeps the old value,
     * and clear sets it back to false.
     */
    var commendHasMore = false

     val widgetComplainSuccess: NotNullMutableLiveData<Boolean>
        get() = _widgetComplainSuccess

    val isUserRoomReload: NotNullMutableLiveData<Boolean>
        get() = _isUserRoomReload

    /**
     * Null until initEmojiHistoryList succeeds. When the server returns more than one id, 0 is put
     * in front, so [3, 7] becomes [0, 3, 7]. A single id such as [3] stays [3].
     */
    var emojiContentIds: List<Int>? = null

    /**
     * The emoji table is requested once, as soon as the view model is created.
     */
    init {
        fetchEmojis()
    }

    /**
     * On success the emoji list is replaced. On error the code is recorded and the old list stays.
     * Other result kinds change nothing, and progress is turned off in every case.
     */
    fun fetchEmojis() {
        viewModelScope.launch {
            setProgressing(true)
            when (val result = dataTableRepository.getEmojis()) {
                is NetworkResult.Success -> _emojis.value = result.data
                is NetworkResult.Error -> setNetworkResultCode(result.networkResultCode)
                else -> {
                }
            }
            setProgressing(false)
        }
    }

    /**
     * Publishes the container only when the room is viewable: scope ALL, or scope FRIEND with
     * relation Follower or FollowerBack. Scope NO, or FRIEND with any other relation, calls
     * onNoPublic and keeps the previous container. Other scopes do nothing.
     */
    fun getUserWidgetRoom(
        ownerPublicId: String,
        onNoPublic: (() -> Unit)? = null,
        onBlockUser: (() -> Unit)? = null

    ) {
        // Set before launching, so loading shows at once rather than after the coroutine starts.
        _progressing.value = true

        viewModelScope.launch {
            when (val result = widgetRepository.getUserWidgetRoom(ownerPublicId)) {
                is NetworkResult.Success -> {
                    val data = result.data
                    when (data.roomPublicScopeType) {
                        RoomPublicScopeType.ALL -> {
                            _userWidgetRoomContainer.value = data
                        }

                        RoomPublicScopeType.FRIEND -> {
                            val relation = data.friendRelationType
                            // Example: scope FRIEND with relation Block reaches onNoPublic, and
                            // the screen keeps whatever container it had.
                            if (relation == FriendRelationType.Follower || relation == FriendRelationType.FollowerBack) {
                                _userWidgetRoomContainer.value = data
                            } else {
                                onNoPublic?.invoke()
                            }
                        }

                        RoomPublicScopeType.NO -> {
                            onNoPublic?.invoke()
                        }

                        else -> {}
                    }
                }

                is NetworkResult.Error -> {
                    // Compares the raw result code with the code of each enum entry. The first
                    // blocked code means the viewer is blocked; the second is treated like a
                    // closed room.
                    when (result.code) {
                        NetworkResultCode.MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED.code -> {
                            onBlockUser?.invoke()
                        }
                        NetworkResultCode.MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED2.code -> {
                            onNoPublic?.invoke()
                        }
                        else -> {
                            setNetworkResultCode(result.networkResultCode)
                        }
                    }

                }

                else -> {}
            }
            // Cleared after every branch, including those that only call a callback.
            _progressing.value = false
        }
    }

    /**
     * lastCommentId 0 requests the first page and replaces the list. Any other value appends the
     * returned page to the current list.
     */
    fun getWidgetComments(
        ownerPublicId: String,
        historyNo: Long,
        lastCommentId: Long,
        pageSize: Int
    ) {
        _progressing.value = true

        viewModelScope.launch() {
            val result =
                widgetRepository.getWidgetComments(
                    ownerPublicId,
                    historyNo,
                    lastCommentId,
                    pageSize
                )
            when (result) {
                is NetworkResult.Success -> {
                    // Mapping runs on Dispatchers.Default. The coroutine then resumes on
                    // viewModelScope's dispatcher before the list and paging flag are written.
                    val footprintModels = withContext(Dispatchers.Default)
                    {
                        mapWidgetComments(result, tmItemLocalDataSource)
                    }

                    commendHasMore = result.data.hasMore

                    if (lastCommentId == 0L) {
                        _widgetComments.value = footprintModels
                    } else {
                        // update appends to the list as it is when the page arrives, so a delete
                        // or reaction toggle made during the request is kept.
                        _widgetComments.update { oldList -> oldList + footprintModels }
                    }
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                else -> {}
            }
            _progressing.value = false
        }
    }

    /**
     * The local comment list is not touched here. Success flips the reload flag and calls
     * onSuccess, so the screen can fetch the comments again.
     */
    fun setWidgetComment(
        ownerPublicId: String,
        historyNo: Long,
        type: Int,
        message: String,
        onSuccess: (() -> Unit)? = null
    ) {
        _progressing.value = true

        viewModelScope.launch {
            // Reset before the request, so a second successful post still produces a false-to-true
            // change.
            _isUserRoomReload.value = false
            val result =
                widgetRepository.setWidgetComment(ownerPublicId, historyNo, type, message)
            when (result) {
                is NetworkResult.Success -> {
                    _isUserRoomReload.value = true
                    onSuccess?.invoke()
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                else -> {}
            }
            _progressing.value = false
        }
    }

    // 방명록 좋아요 토글
    fun setWidgetLike(
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long,
    ) {
        // Only the reload flag reacts to success; the like count in the local list is not edited
        // here.
        _progressing.value = true

        viewModelScope.launch {
            _isUserRoomReload.value = false
            val result =
                widgetRepository.setWidgetLike(ownerPublicId, historyNo, commentId)
            when (result) {
                is NetworkResult.Success -> {
                    _isUserRoomReload.value = true
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                else -> {}
            }
            _progressing.value = false
        }
    }


    /**
     * The complain value is passed back unchanged to onSuccess. Progress is cleared inside the
     * Success and Error branches only.
     */
    fun commentComplain(
        ownerPublicId: String,
        historyNo: Long,
        commentId: Long,
        complain: Long,
        onSuccess: (Long) -> Unit,
    ) {
        _progressing.value = true

        viewModelScope.launch {
            val result =
                widgetRepository.commentComplain(ownerPublicId, historyNo, commentId, complain)
            when (result) {
                is NetworkResult.Success -> {
                    onSuccess.invoke(complain)
                    _progressing.value = false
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
     * On success the comment is removed locally by matching commentId, with no refetch. On error
     * the list stays as it was.
     */
    fun deleteWidgetComment(ownerPublicId: String, historyNo: Long, commentId: Long) {
        _progressing.value = true

        viewModelScope.launch {
            val result =
                widgetRepository.deleteWidgetComment(ownerPublicId, historyNo, commentId)
            when (result) {
                is NetworkResult.Success -> {
                    _widgetComments.update { oldList ->
                        oldList.filterNot { it.commentId == commentId }
                    }
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                else -> {}
            }
            _progressing.value = false
        }
    }

    /**
     * Reports the whole widget. On success it also asks the server to refresh the friend widgets
     * that have a source.
     */
    fun setWidgetComplain(ownerPublicId: String, historyNo: Long, complain: Long) {
        _progressing.value = true

        viewModelScope.launch {
            _widgetComplainSuccess.value = false
            when (val result =
                widgetRepository.setWidgetComplain(ownerPublicId, historyNo, complain)) {
                is NetworkResult.Success -> {
                    _widgetComplainSuccess.value = true

                    // One refresh request for every friend widget whose sourceType is not None.
                    // Each request carries the friend number, the sourceType ordinal as a Long,
                    // and the FriendWidget id as a string.
                    val complaineWriters = mutableListOf<RefreshFriendObjectRequest>()
                    widgetRepository.getFriendWidgets().forEach { item ->
                        if (item.sourceType != FriendSourceType.None) {
                            complaineWriters.add(
                                RefreshFriendObjectRequest(
                                    item.friendNo,
                                    item.sourceType.ordinal.toLong(),
                                    NativeWidgetID.FriendWidget.id.toString()
                                )
                            )
                        }
                    }

                    // The refresh call is skipped when no friend widget has a source.
                    if (complaineWriters.isNotEmpty())
                        friendRepository.refreshFriendWidgets(
                            complaineWriters,
                            true
                        )
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                else -> {}
            }
            _progressing.value = false
        }
    }

    /**
     * Only the comment list and paging flag are reset; the room container and emoji data stay as
     * they are.
     */
    fun clear() {
        _widgetComments.value = emptyList()
        commendHasMore = false
    }

    /**
     * Only sends the reaction; the local list is left alone. swapList applies the matching local
     * change. onSuccess runs after progress is cleared.
     */
    fun setEmojiReaction(
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        contentid: Int,
        onSuccess: () -> Unit
    ) {
        _progressing.value = true

        viewModelScope.launch {
            val result = widgetRepository.setEmojiReaction(
                ownerPublicId,
                historyno,
                commentid,
                contentid
            )
            when (result) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    onSuccess.invoke()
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
     * Loads one page of reaction history for contentId; 0 is the default id. With isAdd true, the
     * page is appended to the list already stored for that id; otherwise it replaces that list.
     * Example: with {0:[a,b]}, a call for id 5 and isAdd false gives {0:[a,b], 5:[new page]}.
     */
    fun getEmojiReactionHistory(
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        lasttoggleTick: Long,
        contentId: Int = 0,
        pageSize: Int = 50,
        isAdd: Boolean = false,
        onSuccess: () -> Unit

    ) {
        _progressing.value = true
        viewModelScope.launch {
            val result = widgetRepository.getEmojiReactionHistory(
                ownerPublicId, historyno, commentid, contentId, lasttoggleTick, pageSize
            )
            if (result is NetworkResult.Success) {

                // This is the live map object, not a copy, so the writes below change the current
                // value directly.
                val currentMap = _emojiHistoryAllListMap.value

                if (isAdd) {
                    val existingList =
                        (currentMap[contentId] ?: mutableListOf()) as MutableList<EmojiHistoryData>
                    val emojiList = result.data.convertToEmojiHistoryData()
                    existingList.addAll(emojiList)
                    currentMap[contentId] = existingList
                    // Assigning the edited map back is what signals the change; editing it in
                    // place sets nothing.
                    _emojiHistoryAllListMap.value = currentMap
                } else {
                    currentMap[contentId] = result.data.convertToEmojiHistoryData()
                    _emojiHistoryAllListMap.value = currentMap
                }
                onSuccess.invoke()
            } else {
                if (result is NetworkResult.Error) {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }



    /**
     * The map and content ids are cleared synchronously, before the request, so history from a
     * previous comment is gone even if this load fails.
     */
    fun initEmojiHistoryList(
        ownerPublicId: String,
        historyno: Long,
        commentid: Long,
        pageSize: Int = 50,
        onSuccess: () -> Unit
    ) {
        _progressing.value = true
        _emojiHistoryAllListMap.value = mutableMapOf()
        emojiContentIds = null
        viewModelScope.launch {
            // contentId 0 and tick 0L request the first page across all emojis.
            val result = widgetRepository.getEmojiReactionHistory(
                ownerPublicId, historyno, commentid, 0, 0L, pageSize
            )
            if (result is NetworkResult.Success) {

                emojiContentIds = if(result.data.contentIds!= null &&((result.data.contentIds ?: emptyList()).size ?:0) > 1){
                    mutableListOf(0).apply {
                        addAll(result.data.contentIds ?:emptyList())
                    }
                } else {
                    result.data.contentIds?.toMutableList()
                }

                Timber.d("devtest emojiContentIds : $emojiContentIds" )

                val currentMap = _emojiHistoryAllListMap.value
                // Stored under key 0, the same id put at the front of emojiContentIds.
                currentMap[0] = result.data.convertToEmojiHistoryData()
                _emojiHistoryAllListMap.value = currentMap
                onSuccess.invoke()
            } else {
                if (result is NetworkResult.Error) {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }


     /**
      * Applies a local toggle of emojiId's reaction to the listed comment with the same commentId,
      * so the count changes without a refetch. The whole stored comment is replaced by the toggled
      * copy of newComment.
      */
     fun swapList(emojiId: Int, newComment: FootprintData) {

        // Id 0 is the all-emojis entry, not a real reaction, so nothing is toggled.
        if (emojiId == 0) return
        val updatedComment = newComment.let { comment ->
            if (comment.reactions.isNullOrEmpty()) {
                // A comment with no reactions gets a single reaction for this emoji, with count 1
                // and marked as the user's.
                comment.copy(reactions = listOf(Reaction(emojiId, 1, 1)))

            } else {
                comment.copy(
                    reactions = updateReaction(
                        comment.reactions!!,
                        emojiId
                    )
                )
            }
        }


        _widgetComments.update { oldList ->
            oldList.map { item ->
                if (item.commentId == newComment.commentId) {
                    updatedComment
                } else {
                    item
                }
            }
        }
    }

    /**
     * Toggles the user's reaction and keeps the other reactions in their order. If the user's
     * reaction is present (includedIn 1), the count drops by one, floored at 0, and the reaction
     * is removed when it reaches 0. Otherwise the count rises by one and includedIn becomes 1. An
     * absent emoji is appended with count 1. Examples: count 3 included becomes 2 not included;
     * count 1 included is dropped; count 2 not included becomes 3 included.
     */
    private fun updateReaction(reactions: List<Reaction>, contentId: Int): List<Reaction> {
        val existingIndex = reactions.indexOfFirst { it.contentId == contentId }

        return if (existingIndex != -1) {
            reactions.mapIndexedNotNull { index, reaction ->
                if (index == existingIndex) {
                    if (reaction.includedIn == 1L) {
                        val newCount = (reaction.count - 1L).coerceAtLeast(0L)
                        if (newCount == 0L) {
                            null
                        } else {
                            reaction.copy(count = newCount, includedIn = 0L)
                        }
                    } else {
                        reaction.copy(count = reaction.count + 1L, includedIn = 1L)
                    }
                } else {
                    reaction
                }
            }
        } else {
            reactions + Reaction(
                contentId = contentId,
                count = 1,
                includedIn = 1
            )
        }
    }

    fun checkAndAddThemeFriendWithPublicId(
        publicId: String,
        nickname: String,
        onAddFriendResult: (ThemeFriendViewModel.AddFriendResultType) -> Unit
    ) {
        val user = userRepository.getUserFromLocal()
        // The user's own publicId is rejected locally with INVALID, before any network call or
        // progress change.
        if (user?.publicId == publicId) {
            onAddFriendResult.invoke(ThemeFriendViewModel.AddFriendResultType.INVALID)
            return
        }

        _progressing.value = true
        viewModelScope.launch {
            when (val result = friendRepository.addFriendWithPublicId(publicId, nickname)) {
                is NetworkResult.Success -> {
                    // A success that added no one is reported as INVALID, not FAIL.
                    if (result.data.addCount == 0) {
                        onAddFriendResult.invoke(ThemeFriendViewModel.AddFriendResultType.INVALID)
                    } else {
                        onAddFriendResult.invoke(ThemeFriendViewModel.AddFriendResultType.SUCCESS)
                        // setUserFriendStatus launches its own coroutine and does not wait.
                        // deleteRecommendedFriend runs right after, in this coroutine.
                        setUserFriendStatus(
                            publicId,
                            FriendRelationType.FollowerBack.type
                        )
                        friendRepository.deleteRecommendedFriend(publicId)
                    }
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    onAddFriendResult.invoke(ThemeFriendViewModel.AddFriendResultType.FAIL)
                    _progressing.value = false
                }

                else -> {
                }
            }
        }
    }

    /**
     * The outcome only goes through onResult; no local state is changed.
     */
    fun removeFriend(publicId: String, onResult: (success: Boolean) -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = friendRepository.removeFriend(publicId)) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    onResult.invoke(true)
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                    onResult.invoke(false)
                }

                else -> {}
            }
        }
    }

    /**
     * onSuccessListener runs first. Then, in order, the search status is set to Block, the
     * recommendation is deleted, and the follower status is updated.
     */
    fun addBlock(friendpublicid: String, onSuccessListener: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = friendBlockRepository.addBlock(friendpublicid)) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    onSuccessListener.invoke()
                    setUserFriendStatus(friendpublicid, FriendRelationType.Block.type)
                    friendRepository.deleteRecommendedFriend(friendpublicid)
                    // 차단시 상태값 업데이트
                    friendRepository.setFollowerStatusBlockFriend(friendpublicid)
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
     * Fire-and-forget: callers continue before the search status is written.
     */
    private fun setUserFriendStatus(publicId: String, relation: Int) {
        viewModelScope.launch {
            searchIdRepository.setSearchUserFriendStatus(
                publicId, relation
            )
        }
    }

    /**
     * Returns the stored color for id, or "#FFFFFF" when there is no record or its color is null.
     */
    suspend fun selectColor(id: String): String {
        return profileRepository.select(id)?.color ?: "#FFFFFF"
    }
}
