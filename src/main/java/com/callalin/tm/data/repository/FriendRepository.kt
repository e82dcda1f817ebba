/*
 * Holds the app's in-memory friend state as StateFlows: theme friends, followers, NPC friends,
 * recommendations and a three-entry placeholder list. The lists are filled from the remote data
 * sources and the data table repository. Loading methods fetch in parallel and write a list only
 * when its call succeeds. Mutating methods call the remote source first and then patch the local
 * lists, so observers see the change without a refetch. Most changes to theme friends or followers
 * end with checkRandomFriendListFlow, which rebuilds the placeholder list from whether those two
 * lists are empty.
 */
package com.callalin.tm.data.repository

import android.content.Context
import android.widget.Toast
import com.callalin.tm.R
import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.datasource.remote.FriendBlockRemoteDataSource
import com.callalin.tm.data.datasource.remote.FriendRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.friend.AddFriendResult
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.friend.RemoveFriend
import com.callalin.tm.data.model.request.friend.RefreshFriendObjectRequest
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.data.type.FriendType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * As a Hilt singleton, every injector shares one instance, so all screens observe the same flows.
 */
@Singleton
class FriendRepository @Inject  constructor(
    @ApplicationContext private val context: Context,
    private val friendRemoteDataSource: FriendRemoteDataSource,
    private val userLocalDatasource: UserLocalDatasource,
    private val dataTableRepository: DataTableRepository,
    private val friendBlockRemoteDataSource: FriendBlockRemoteDataSource
) {

    // 테마 친구(내가 팔로우 하는, 상호관계 모두)
    private val _themeFriends: MutableStateFlow<List<Friend>> = MutableStateFlow(emptyList())
    /**
     * The getter returns the MutableStateFlow itself, not a read-only view, so callers can also
     * write to it; the same holds for the other public flow getters below.
     */
    val themeFriends get() = _themeFriends

    private val _npcFriends: MutableStateFlow<List<Friend>> = MutableStateFlow(emptyList())

    // 내 친구
    private val _followers: MutableStateFlow<List<Friend>> = MutableStateFlow(emptyList())
    val followers get() = _followers

    val npcFriends get() = _npcFriends

    // 랜덤 친구 리스트( 팔로잉, 팔로워, 추천친구 )
    private val _randomFriendListFlow: MutableStateFlow<List<Friend>> = MutableStateFlow(emptyList())
    val randomFriendListFlow get() =  _randomFriendListFlow
    /**
     * The fixed friendNo values -1, -2 and -3 tell the three placeholder entries apart.
     */
    private val randomFlowing =
        Friend(
            friendNo = -1,
            publicId = "-1",
            friendType = FriendType.RandomThemeFriend,
            isblockuser = false
        )

    private val randomFlower =
        Friend(
            friendNo = -2,
            publicId = "-2",
            friendType = FriendType.RandomFollower,
            isblockuser = false
        )

    private val randomRecommendedFriend =
        Friend(
            friendNo = -3,
            publicId = "-3",
            friendType = FriendType.RandomRecommendationFriend,
            isblockuser = false
        )


    // 추천 친구 리스트
    private val _recommendedFriends: MutableStateFlow<List<Recommendee>> = MutableStateFlow(emptyList())
    val recommendedFriends get() = _recommendedFriends

    /**
     * Replaces each entry whose publicId matches with a copy carrying the new relation type and
     * keeps all other entries as they are; if no entry matches, the list content stays the same.
     * update retries the lambda if another writer changed the value meanwhile.
     */
    private fun setFollowerStatus(publicId: String, relationtype: FriendRelationType) {
        _followers.update { prevList ->
            prevList.map { friend ->
                if (friend.publicId == publicId) {
                    friend.copy(relationtype = relationtype)
                } else {
                    friend
                }
            }
        }
    }

    /**
     * apply returns the remote result unchanged, so a failure reaches the caller without touching
     * local state. On Success, every entry with that publicId is removed from theme friends,
     * followers and recommendations.
     */
    suspend fun addBlock(friendpublicid: String) : NetworkResult<Any?>{
        return friendBlockRemoteDataSource.addBlock(friendpublicid).apply {
            if (this is NetworkResult.Success) { // 성공 처리
                _themeFriends.update { prevList ->
                    prevList.toMutableList().apply {
                        removeAll { it.publicId == friendpublicid }
                    }
                }
                _followers.update { prevList ->
                    prevList.toMutableList().apply {
                        removeAll { it.publicId == friendpublicid }
                    }
                }
                // recommendedFriends is the same MutableStateFlow as _recommendedFriends, so this
                // update changes the backing list.
                recommendedFriends.update { prevList ->
                    prevList.toMutableList().apply {
                        removeAll { it.publicId == friendpublicid }
                    }
                }
                checkRandomFriendListFlow()
            }
        }
    }

    /**
     * On Success the matching theme friend is set to FollowerBack, whatever its previous relation
     * was; nickname is used only in the toast text.
     */
    suspend fun addFriendWithPublicId(publicId: String,nickname:String): NetworkResult<AddFriendResult> {
        return friendRemoteDataSource.addFriendWithPublicId(publicId).apply {
            if (this is NetworkResult.Success) {
                //친구 추가 성공 시, 친구목록에서 해당 친구의 RelationType 변경
                _themeFriends.value = _themeFriends.value.map { friend ->
                    if (friend.publicId == publicId) {
                        friend.copy(relationtype = FriendRelationType.FollowerBack)
                    } else {
                        friend
                    }
                }
                checkRandomFriendListFlow()
                Toast.makeText(context, context.getString(R.string.friendlist_alert_add_friend,nickname), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Uses the shared placeholder instances and sets their flags in place. Example: with two theme
     * friends and no followers, randomFlowing becomes active and randomFlower inactive. The
     * recommendation entry's flag is not recomputed here. The list is always emitted in the order
     * following, follower, recommendation.
     */
    fun checkRandomFriendListFlow(){
        randomFlowing.isRandomFriendActivate = themeFriends.value.isNotEmpty()
        randomFlower.isRandomFriendActivate = followers.value.isNotEmpty()
        _randomFriendListFlow.value = listOf(randomFlowing,randomFlower,randomRecommendedFriend)
    }

    /**
     * Not a suspend call, so the remote call runs on the caller's thread. No local list is changed
     * before the placeholders are recomputed.
     */
    fun deleteFriendWidget(friend: Friend) {
        friendRemoteDataSource.deleteFriendWidget(friend)
        checkRandomFriendListFlow()
    }

    /**
     * Only prunes the local list; no remote call is made.
     */
    fun deleteRecommendedFriend(publicId: String) {
        _recommendedFriends.update { prevList ->
            prevList.toMutableList().apply {
                removeAll { it.publicId == publicId }
            }
        }
    }

    // 테마친구 + 팔로워목록 + NPC목록
    suspend fun getAllFriends() {
        // coroutineScope returns only when all three children finish, and a throw in one cancels
        // the others. Each child writes its own flow only on success, so a failed fetch keeps the
        // previous values instead of clearing them.
        coroutineScope {
            // 테마친구
            val getFriends = async {
                getThemeFriends(FriendSourceType.None)
            }

            // 팔로워
            val getFollower = async {
                getFollower(FriendSourceType.PublicId)
            }

            // NPC 친구
            val getNpcFriends = async {
                val result = dataTableRepository.getDataTableWidgetNpcFriend()
                if (result is NetworkResult.Success) {
                    _npcFriends.value = result.data
                }
            }
            // The results are not used; awaitAll is there so that any child's exception is
            // rethrown here.
            awaitAll(getFriends,getNpcFriends,getFollower)
        }
    }

    suspend fun getBlockList() : NetworkResult<List<Friend>>{
        return friendBlockRemoteDataSource.getBlockList()
    }

    // 팔로워 목록
    suspend fun getFollower(friendSourceType: FriendSourceType): NetworkResult<List<Friend>> {
        return friendRemoteDataSource.getFriends(
            friendSourceType,
            FriendRelationType.Follower.type
        ).apply {
            // The check uses `== true`, so a null isblockuser counts as not blocked and the friend
            // stays in the list.
            if (this is NetworkResult.Success) { // 성공 처리, 차단된 유저는 제외
                _followers.value = data.filter { friend ->
                    !(friend.isblockuser == true)
                }
            }
        }
    }

    // 추천 친구 리스트
    suspend fun getRecommendees(): NetworkResult<List<Recommendee>> {
        return friendRemoteDataSource.getRecommendees().apply {
            // On Success the whole list is replaced, not merged.
            if (this is NetworkResult.Success) { // 성공 처리
                _recommendedFriends.value = data

            }
        }
    }

    /**
     * Returns null when no entry matches, including when theme friends have not been loaded yet.
     */
    fun getThemeFriend(publicId: String): Friend?{
        return themeFriends.value.firstOrNull { it.publicId == publicId }
    }

    // 테마친구 목록
    suspend fun getThemeFriends(friendSourceType: FriendSourceType): NetworkResult<List<Friend>> {
        return friendRemoteDataSource.getFriends(friendSourceType).also {
            if (it is NetworkResult.Success) { // 성공 처리
                _themeFriends.value = it.data
                // Recomputed after the write so the following placeholder reflects the new list.
                checkRandomFriendListFlow()
            }
        }
    }

    fun getUser(): User? {
        // Reads the cached user from local storage with no network call; null when none is stored.
        return userLocalDatasource.userValue
    }

    suspend fun initAllFriends() {
        coroutineScope {
            val themeList = async {
                // Unlike getAllFriends, the theme fetch passes Following explicitly, and any
                // failed fetch below becomes an empty list.
                val result = friendRemoteDataSource.getFriends(FriendSourceType.None,FriendRelationType.Following.type)
                if (result is NetworkResult.Success) {
                    result.data
                } else {
                    emptyList()
                }
            }

            val followerList = async {
                // 차단된 유저는 제외
                val result = friendRemoteDataSource.getFriends(FriendSourceType.PublicId, FriendRelationType.Follower.type)
                if (result is NetworkResult.Success) {
                    result.data.filter { friend -> !(friend.isblockuser == true) }
                } else {
                    emptyList()
                }
            }

            val npcList = async {
                val result = dataTableRepository.getDataTableWidgetNpcFriend()
                if (result is NetworkResult.Success) {
                    result.data
                } else {
                    emptyList()
                }
            }

            val themes = themeList.await()
            val followers = followerList.await()
            val npcs = npcList.await()

            // Assigned only after all three awaits return, so observers never see one list updated
            // while another is still loading. A failed fetch here clears that flow instead of
            // keeping old data.
            _themeFriends.value = themes
            _followers.value = followers
            _npcFriends.value = npcs

            checkRandomFriendListFlow()
        }
    }

    suspend fun refreshFriendWidgets(
        tempRefreshFriendObjectRequests: List<RefreshFriendObjectRequest>,
        isApp: Boolean
    ) : NetworkResult<List<Friend>>{
        // Plain pass-through; the returned friends are not written into any local flow.
        return  friendRemoteDataSource.refreshFriendWidgets(tempRefreshFriendObjectRequests, isApp)
    }

    suspend fun removeBlock(publicid: String) : NetworkResult<*> {
        // Unblocking changes no local list; the user reappears only after a later reload.
        return friendBlockRemoteDataSource.removeBlock(publicid)
    }

    // 내 친구목록의 항목 삭제 => 친구목록에서 해당 항목 삭제
    suspend fun removeFriend(publicId: String): NetworkResult<RemoveFriend> {
        // On Success every theme entry with that publicId is removed. Followers and the
        // placeholder list are not touched here.
        return friendRemoteDataSource.removeFriend(publicId).also {
            if (it is NetworkResult.Success) {
                _themeFriends.update { prevList ->
                    prevList.toMutableList().apply {
                        removeAll { it.publicId == publicId }
                    }
                }
            }
        }
    }

    // 프로필 아이콘에서 친구삭제 => 친구목록에서 해당 항목 삭제
    suspend fun removeFriendForProfile(publicId: String): NetworkResult<RemoveFriend> {
        return friendRemoteDataSource.removeFriend(publicId).also {
            if (it is NetworkResult.Success) {
                _themeFriends.update { prevList ->
                    prevList.toMutableList().apply {
                        // Removes only the first matching entry. If the id is absent, indexOfFirst
                        // gives -1 and the list is left as it was.
                        val index = indexOfFirst { it.publicId == publicId }

                        if (index != -1) {
                            removeAt(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * relationtype is the friend's current relation. For example, Follower becomes FollowerBack,
     * while None or Following becomes Following.
     */
    fun setFollowerStatusAddFriend(publicId: String, relationtype: FriendRelationType){
        // 친구 추가 시, RelationType을 Follower -> FollowerBack, 그 외 -> Following
        setFollowerStatus(
            publicId,
            if(relationtype == FriendRelationType.Follower){
                FriendRelationType.FollowerBack
            }
            else {
                FriendRelationType.Following
            }
        )
        checkRandomFriendListFlow()
    }


    // 친구 차단 시, 팔로워를 삭제
    fun setFollowerStatusBlockFriend(publicId: String){
        // 친구 차단 시, 목록에서 차단된 유저 삭제
        _followers.update { prevList ->
            prevList.toMutableList().apply {
                // Local only: no remote call is made, and entries are matched by publicId.
                removeAll { it.publicId == publicId }
            }
        }
        checkRandomFriendListFlow()
    }


    // 친구 삭제 시, RelationType을 FollowerBack -> Follower , 그 외 -> None
    fun setFollowerStatusDeleteFriend(publicId: String, relationtype: FriendRelationType){
        // Mirrors setFollowerStatusAddFriend. FollowerBack drops to Follower, and any other
        // current relation, such as Following, drops to None.
        setFollowerStatus(
            publicId,
            if(relationtype == FriendRelationType.FollowerBack){
                FriendRelationType.Follower
            }
            else {
                FriendRelationType.None
            }
        )
        checkRandomFriendListFlow()
    }
}
