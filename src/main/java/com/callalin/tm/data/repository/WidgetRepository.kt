/*
 * Sits between widget screens and three sources: a local widget datasource, a remote widget
 * datasource and the local user store. Most remote calls are passed through unchanged.
 * getMyWidgetRoom, setWidgetPreset and randomPick also write what comes back into local storage.
 * Three StateFlows (room container, slot friend list, my widget) start from local reads when the
 * repository is built. They change only when this class assigns them, so direct datasource writes
 * such as randomPick's slot write or the clear calls do not reach them until a reload or setter
 * runs. A room load goes through runAfterSuccess, which updates my widget, the match widget and
 * the user event before the container is published.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.datasource.local.WidgetLocalDatasource
import com.callalin.tm.data.datasource.remote.WidgetRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.mapper.convertMatchedToMyWidget
import com.callalin.tm.data.mapper.convertToFriend
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.OwnerBrief
import com.callalin.tm.data.model.widget.UserEventData
import com.callalin.tm.data.model.widget.WidgetLikeContainer
import com.callalin.tm.data.model.widget.WidgetPreset
import com.callalin.tm.data.model.widget.WidgetPresets
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.data.type.RoomPublicScopeType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only one instance exists in the injection graph, so every injector shares the same flows and
 * in-memory state.
 */
@Singleton
class WidgetRepository @Inject constructor(
    private val widgetLocalDatasource: WidgetLocalDatasource,
    private val widgetRemoteDataSource: WidgetRemoteDataSource,
    private val userLocalDataSource: UserLocalDatasource,
    private val userRepository: UserRepository,
){
    /**
     * Exposed straight from the local datasource, with no flow or caching added here.
     */
    val widgets = widgetLocalDatasource.getWidgets()

    /**
     * Holds a placeholder of nulls and an empty OwnerBrief until getMyWidgetRoom publishes a real
     * container.
     */
    private val _myWidgetRoomContainer = MutableStateFlow(MyWidgetRoomContainer(null, null, null, OwnerBrief(), null))
    /**
     * Returns the same flow instance that getMyWidgetRoom assigns on offline and online success.
     */
    val myWidgetRoomContainer get() = _myWidgetRoomContainer

    /**
     * Pass-through property: each read and write goes to the local datasource, and nothing is
     * cached here.
     */
    var matchingOnOffTime: Long
        get() = widgetLocalDatasource.matchingOnOffTime
        set(onOffTime){
            widgetLocalDatasource.matchingOnOffTime = onOffTime
        }
    var matchingOnOff: Boolean
        get() = widgetLocalDatasource.matchingOnOff
        set(onOff){
            widgetLocalDatasource.matchingOnOff = onOff
        }

    /**
     * Pass-through to the local datasource, like the matching properties above.
     */
    var widgetInstasllationGuideTime: Long
        get() = widgetLocalDatasource.widgetInstasllationGuideTime
        set(time){
            widgetLocalDatasource.widgetInstasllationGuideTime = time
        }

    /**
     * Filled from the stored friend list when the repository is constructed.
     */
    private val _slotFriendWidgetList= MutableStateFlow<List<Friend>>(getFriendWidgets())
    val slotFriendWidgetList get() = _slotFriendWidgetList

    /**
     * randomPick and clearFriendWidgets write only to the local datasource, so this is how the
     * flow catches up with storage.
     */
    fun reloadFriendWidget(){
        _slotFriendWidgetList.value = getFriendWidgets()
    }

    /**
     * Copies only isLeft, by position, onto the stored list. With 3 stored and 2 given, the first
     * two take the new isLeft and the third keeps its own; extra given entries beyond the stored
     * size are dropped. The flow, however, receives the given list itself, not the merged one.
     */
    fun setFriendWidgetsIsLeft(friendWidgets : List<Friend>){
        val friendWidgetNow = widgetLocalDatasource.friendWidgets
        val friendWidgetsNew =
            friendWidgetNow.mapIndexed { index, friend ->
                if (index < friendWidgets.size)
                    friend.copy(isLeft = friendWidgets[index].isLeft)
                else
                    friend
            }

        widgetLocalDatasource.friendWidgets = friendWidgetsNew
        // StateFlow ignores a value equal to its current one, so emitting an empty list first
        // makes the next assignment a real change even when the lists are equal. A collector may
        // still see only the final value.
        _slotFriendWidgetList.value = listOf()
        _slotFriendWidgetList.value = friendWidgets
    }

    /**
     * Seeded from the stored widget at construction.
     */
    private val _myWidget = MutableStateFlow(getMyWidget())
    val myWidget get() = _myWidget
    /**
     * Reads the stored copy, not the flow; setMyWidget keeps the two in step.
     */
    fun getMyWidget(): MyWidget = widgetLocalDatasource.myWidget
    fun setMyWidget(myWidget: MyWidget){
        _myWidget.value = myWidget
        widgetLocalDatasource.myWidget = myWidget
    }
    /**
     * True only with a non-empty character image URL, imageAdd of 3 and exactly four durations
     * that are all 180. For example, [180,180,180,180] gives true, while [180,180,180,200] or only
     * three entries gives false. The size check keeps the index reads in range.
     */
    fun  isCharacterWorkMotion(): Boolean {
        return if (_myWidget.value.characterImageUrl.isNullOrEmpty()
            || _myWidget.value.imageAdd != 3L || _myWidget.value.imageDuration.size != 4
        ) {
            false
        } else _myWidget.value.imageDuration.get(0) == 180 && _myWidget.value.imageDuration
            .get(1) == 180 && _myWidget.value.imageDuration
            .get(2) == 180 && _myWidget.value.imageDuration.get(3) == 180
    }
    /**
     * A null event is stored as null, replacing any earlier event.
     */
    fun setMyWidgetUserEvent(match: UserEventData?) {
        widgetLocalDatasource.myWidgetUserEvent = match
    }

    /**
     * Clears storage only; the myWidget flow keeps its last value.
     */
    fun clearMyWidget(){
        widgetLocalDatasource.clearMyWidget()
    }

    /**
     * Reads storage on each call rather than the flow.
     */
    fun getFriendWidgets() = widgetLocalDatasource.friendWidgets
    /**
     * Persists first, then publishes through the same empty-list step as setFriendWidgetsIsLeft.
     */
    fun setFriendWidgets(friendWidgets: List<Friend>) {
        widgetLocalDatasource.friendWidgets = friendWidgets
        _slotFriendWidgetList.value = listOf()
        _slotFriendWidgetList.value = friendWidgets
    }

    /**
     * The slot flow is not cleared; it changes at the next reloadFriendWidget or setter.
     */
    fun clearFriendWidgets(){
        widgetLocalDatasource.clearFriendWidgets()
    }

    /**
     * runAfterSuccess overwrites this on every room load, with null when no match is present.
     */
    var matchWidget: MyWidget?
        get() = widgetLocalDatasource.matchWidget
        set(widget) {
            widgetLocalDatasource.matchWidget = widget
        }
    fun clearMatchWidget(){
        widgetLocalDatasource.clearMatchWidget()
    }

    fun clearMatchingOnOff(){
        widgetLocalDatasource.clearMatchingOnOff()
    }

    /**
     * Returns the remote result as is; no local state is changed.
     */
    suspend fun setMyRoomPublicScope(
        myRoomPublicScopeType: RoomPublicScopeType
    ) = widgetRemoteDataSource.setMyRoomPublicScope(myRoomPublicScopeType)

    /**
     * A room without widgetData leaves the current my widget in place, while the match widget and
     * the user event are always overwritten. A missing ownerBrief gives empty name and themeNick.
     */
    private fun runAfterSuccess(result:MyWidgetRoomContainer, isCached: Boolean = false){
        val myWidget = if(result.widgetData != null) {result.widgetData.convertToMyWidget(result.ownerBrief?.publicId ?: "",  result.ownerBrief?.themeNick ?: "") }else null
        myWidget?.name = result.ownerBrief?.publicId ?: ""
        myWidget?.themeNick = result.ownerBrief?.themeNick ?: ""

        if(myWidget != null)
            setMyWidget(myWidget)

        // matching 정보 설정
        matchWidget = if(result.matched != null)  result.matched.convertMatchedToMyWidget() else null

        // Event 정보 설정
        setMyWidgetUserEvent(result.userEvent)

        // 아이템 박스의 만료 시간을 계산하여 설정
        if (!isCached) result.userEvent?.itemBox?.let {
            // remainSecs arrives as seconds left and is rewritten in place as an absolute Unix
            // time in seconds. For example, 3600 becomes now + 3600. A cached container already
            // holds the absolute time, so the offline path skips this.
            val expiry = it.remainSecs
            it.remainSecs = expiry + System.currentTimeMillis() / 1000 // 초단위로 유닉스 타임
        }
    }

    /**
     * Offline, the cached container is used and IGNORE is returned when none is cached. Online, a
     * success is applied, then cached and published. An error comes back unchanged and
     * leaves local state alone.
     */
    suspend fun getMyWidgetRoom(isNetworkAvailable: Boolean = true): NetworkResult<MyWidgetRoomContainer>{
        //isNetworkAvailible이 false면 로컬에 저장해둔 값 사용
        if(!isNetworkAvailable){
            // With nothing cached, the IGNORE error is returned and no local state changes.
            val myWidgetRoomContainer = widgetLocalDatasource.getMyWidgetRoomContainer()
                ?: return NetworkResult.Error(NetworkResultCode.IGNORE.code, networkResultCode = NetworkResultCode.IGNORE)
            // isCached skips the item-box time conversion, because the cached value is already
            // absolute.
            runAfterSuccess(myWidgetRoomContainer, isCached = true)
            _myWidgetRoomContainer.value = myWidgetRoomContainer
            return NetworkResult.Success(myWidgetRoomContainer)
        }

        val networkResult = widgetRemoteDataSource.getMyWidgetRoom()

        if (networkResult is NetworkResult.Success) {
            // runAfterSuccess must run before caching so that the stored container holds the
            // converted item-box time.
            runAfterSuccess(networkResult.data)
            widgetLocalDatasource.setMyWidgetRoomContainer(networkResult.data)
            // Published last, so collectors reacting to it find my widget and the match widget
            // already updated.
            _myWidgetRoomContainer.value = networkResult.data
        } else if (networkResult is NetworkResult.Error) {
        }
        return networkResult
    }

    suspend fun getUserWidgetRoom(ownerPublicId: String) = widgetRemoteDataSource.getUserWidgetRoom(ownerPublicId)
    suspend fun openItemBox() = widgetRemoteDataSource.openItemBox()

    /**
     * Fetched on each call; presets are not cached.
     */
    suspend fun getWidgetPresets(): NetworkResult<WidgetPresets> {
        return widgetRemoteDataSource.getWidgetPresets()
    }

    /**
     * Only presetId and codiStyleType are sent from the preset. On success the returned user
     * replaces the stored user; an error is returned without local changes.
     */
    suspend fun setWidgetPreset(widgetPreset: WidgetPreset, widgetPresetMessage: String) : NetworkResult<User>{
        val networkResult = widgetRemoteDataSource.setWidgetPreset(widgetPreset.presetId, widgetPreset.codiStyleType, widgetPresetMessage)

        if (networkResult is NetworkResult.Success) {
            userLocalDataSource.setUser(networkResult.data)
        } else if (networkResult is NetworkResult.Error) {
        }
        return networkResult
    }

    suspend fun editProfile(profile: Profile) = widgetRemoteDataSource.editProfile(profile)

    suspend fun getWidgetComments(ownerPublicId: String, historyNo: Long, lastCommentId: Long, pageSize: Int) = widgetRemoteDataSource.getWidgetComments(ownerPublicId, historyNo, lastCommentId, pageSize)

    suspend fun setWidgetComment(ownerPublicId: String, historyNo: Long, type: Int, message: String) = widgetRemoteDataSource.setWidgetComment(ownerPublicId, historyNo, type, message)

    suspend fun deleteWidgetComment(ownerPublicId: String, historyNo: Long, commentId: Long) = widgetRemoteDataSource.deleteWidgetComment(ownerPublicId, historyNo, commentId)

    suspend fun setWidgetComplain(ownerPublicId: String, historyNo: Long, complain: Long) = widgetRemoteDataSource.setWidgetComplain(ownerPublicId, historyNo, complain)

    suspend fun commentComplain(ownerPublicId: String, historyNo: Long, commentId: Long, complain: Long) = widgetRemoteDataSource.commentComplain(ownerPublicId, historyNo, commentId, complain)

    /**
     * Pass-through; like counts are not stored here.
     */
    suspend fun setWidgetLike(ownerPublicId: String, historyNo: Long, commentId: Long): NetworkResult<WidgetLikeContainer>{
        return widgetRemoteDataSource.setWidgetLike(ownerPublicId, historyNo, commentId)
    }

    suspend fun setEmojiReaction(ownerPublicId: String, historyno: Long, commentid: Long, contentid: Int  ) = widgetRemoteDataSource.setEmojiReaction(ownerPublicId, historyno, commentid, contentid)
    suspend fun getEmojiReactionHistory(ownerPublicId: String, historyno: Long, commentid: Long, contentId: Int, lasttoggleTick: Long, pageSize: Int  ) = widgetRemoteDataSource.getEmojiReactionHistory(ownerPublicId, historyno, commentid, contentId, lasttoggleTick, pageSize)

    suspend fun setWidgetExtra(widgetid: String, widgettype: String) = widgetRemoteDataSource.setWidgetExtra(widgetid, widgettype)

    suspend fun getWidgetMine() = widgetRemoteDataSource.getWidgetMine()
    suspend fun getRandomPick(isfriendfollowing: Boolean, isfriendfollower: Boolean, isusersomeone: Boolean) = widgetRemoteDataSource.getRandomPick(isfriendfollowing, isfriendfollower, isusersomeone)

    /**
     * Flags are checked in order: following, then follower, then someone, so when several are true
     * the first one wins. On error nothing is stored and callback is not called; on success
     * callback always runs, even when no user came back.
     */
    suspend fun randomPick(isfriendfollowing: Boolean, isfriendfollower: Boolean, isusersomeone: Boolean, positon: Int, callback: () -> Unit) {
        val networkResult = getRandomPick(isfriendfollowing, isfriendfollower, isusersomeone)

        if (networkResult is NetworkResult.Error){

        }
        else if (networkResult is NetworkResult.Success){
            val randomUser = if (isfriendfollowing) {
                networkResult.data.friendfollowing
            } else if (isfriendfollower) {
                networkResult.data.friendfollower
            } else {
                networkResult.data.usersomeone
            }

            // A missing user gives a null friend, and the slot then receives only a placeholder
            // type.
            val friend = randomUser?.let { it.convertToFriend() }
            val placeholderType = if (isfriendfollowing) FriendType.RandomThemeFriend else if (isfriendfollower) FriendType.RandomFollower else FriendType.RandomRecommendationFriend

            // negative numbers mark randomly picked slot entries by pick kind
            val friendNo = if (isfriendfollowing) -1L else if (isfriendfollower) -2L else -3L

            if (friend != null) {
                // The returned friend's number is replaced by the negative pick marker.
                friend.friendNo = friendNo

                friend.friendType = placeholderType
                // Writes the slot only to storage; slotFriendWidgetList changes once
                // reloadFriendWidget or a setter runs.
                widgetLocalDatasource.setFriendWidget(friend, positon)
            } else {
                // The slot gets the placeholder type alone when the pick returned no user.
                widgetLocalDatasource.setFriendWidget(placeholderType, positon)
            }

            callback.invoke()
        }
    }

    suspend fun setCodiTextEdit(widgetid: String, widgettype: String) = widgetRemoteDataSource.setCodiTextEdit(widgetid, widgettype)
    suspend fun changeCodi(isChoiceMapleCharacter:Boolean) = widgetRemoteDataSource.changeCodi(isChoiceMapleCharacter)
    suspend fun getCodiSelector() = widgetRemoteDataSource.getCodiSelector()

    /**
     * Setter overload; the no-argument version of the same name reads the stored value.
     */
    fun isEnabledMyRoomAnimation(isEnabled: Boolean) {
        widgetLocalDatasource.isEnabledMyRoomAnimation(isEnabled)
    }

    fun isEnabledWidgetAnimation(isEnabled: Boolean) {
        widgetLocalDatasource.isEnabledWidgetAnimation(isEnabled)
    }

    fun isEnabledMyRoomAnimation() =
        widgetLocalDatasource.isEnabledMyRoomAnimation()

    fun isEnabledWidgetAnimation() =
        widgetLocalDatasource.isEnabledWidgetAnimation()

    /**
     * Delegates entirely to the local datasource.
     */
    fun initWidgetAnimation() =
        widgetLocalDatasource.initWidgetAnimation()

    /**
     * Scans the local user's linked accounts and returns the scope from the first one whose
     * linkType is 100. If that account has no extend, or there is no local user, no linked
     * accounts or no match, ALL is returned.
     */
    fun getMyRoomPublicScopeType(): RoomPublicScopeType {
        userRepository.getUserFromLocal()?.let {user->
            user.linkedAccounts?.forEach {
                if (it.linkType == 100L) {
                    return it.extend?.getMyRoomPublicScopeType() ?: RoomPublicScopeType.ALL
                }
            }
        }
        return RoomPublicScopeType.ALL
    }

    /**
     * Reads the user local datasource directly, not through userRepository.
     */
    fun getUser(): User? = userLocalDataSource.userValue
}
