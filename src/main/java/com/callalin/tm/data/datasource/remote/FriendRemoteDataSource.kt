/*
 * Wraps the friend-related server calls: friend lists, recommendees, adding a friend by public id,
 * removing a friend and refreshing the friends shown in widgets. Each suspend call first fetches
 * the common request parameters and returns a timeout Error at once if that step times out, before
 * any request is sent. It then builds an endpoint-specific request from those parameters plus
 * TimeUtil.biasMinutes, calls FriendApi inside handleNetworkResult and maps the response data.
 * Most calls record the server code and message for getAfterNetworkResult, while removeFriend
 * returns handleNetworkResult's result as is. Widget refresh rewrites the friend list kept in
 * WidgetPref, and the color merges read color values from TMItemLocalDataSource.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.FriendApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.mapper.convertToFriend
import com.callalin.tm.data.mapper.convertToFriendUsersResponseToFriends
import com.callalin.tm.data.mapper.mergeFriendListProfileInfo
import com.callalin.tm.data.model.Recommendee
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.friend.AddFriendResult
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.friend.RemoveFriend
import com.callalin.tm.data.model.request.friend.FriendRemoveRequest
import com.callalin.tm.data.model.request.friend.FriendRequest
import com.callalin.tm.data.model.request.friend.FriendRequestDataRequest
import com.callalin.tm.data.model.request.friend.RefreshFriendObjectRequest
import com.callalin.tm.data.model.request.friend.RefreshFriendRequest
import com.callalin.tm.data.pref.WidgetPref
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.util.TimeUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected; the class holds no state of its own besides them, and widget
 * state lives in widgetPref.
 */
class FriendRemoteDataSource @Inject constructor(
    private val friendApi: FriendApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val userLocalDatasource: UserLocalDatasource,
    private val tmItemLocalDataSource: TMItemLocalDataSource,
    private val widgetPref: WidgetPref,
) {
    /**
     * Reads the cached user straight from the local source with no network call; null is passed
     * through.
     */
    fun getUser(): User? {
        return userLocalDatasource.userValue
    }

    /**
     * relationType defaults to Following, and sourceType picks which list the server returns.
     */
    suspend fun getFriends(
        friendSourceType: FriendSourceType,
        relationType: Int = FriendRelationType.Following.type
    ): NetworkResult<List<Friend>> {
        // Set from the response inside the block; if no response arrives they keep these initial
        // values when handed to getAfterNetworkResult.
        var resultCode = -1L
        var message = ""
        // Only TimeoutCancellationException is turned into an Error here; any other exception from
        // this step propagates to the caller.
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (tie: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        return handleNetworkResult {
            val friendRequest = FriendRequest(
                sourceType = friendSourceType.type,
                relationType = relationType,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
            // also records code and message before the data is mapped, so they are set even if the
            // mapping below throws.
            val response = friendApi.getFriends(friendRequest).also {
                resultCode = it.code
                message = it.message
            }
            // The flag is true only for Follower lists. Colors are merged through the imported
            // list extension with tmItemLocalDataSource.
            response.data.friendUserList.convertToFriendUsersResponseToFriends(relationType == FriendRelationType.Follower.type).mergeFriendListProfileInfo(tmItemLocalDataSource)
        }.getAfterNetworkResult(resultCode, message)
    }

    /**
     * Sends the common parameters object itself as the request body, with no friend-specific
     * fields.
     */
    suspend fun getRecommendees(): NetworkResult<List<Recommendee>> {
        var resultCode = -1L
        var message = ""
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (tie: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        return handleNetworkResult {
            val response = friendApi.getRecommendees(commonRequest).also {
                resultCode = it.code
                message = it.message
            }
            // Resolves profile background and outline colors for each recommendee before
            // returning.
            mergeRecommendListProfileInfo(response.data.recommendeeList)
        }.getAfterNetworkResult(resultCode, message)
    }

    /**
     * No relationType is passed, so FriendRequest uses its own default for that field.
     */
    suspend fun addFriendWithPublicId(publicId: String): NetworkResult<AddFriendResult> {
        var resultCode = -1L
        var message = ""
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (tie: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // The request is built, filled with its single data entry, sent and unwrapped in one
        // chain, so a failure at any step is handled by handleNetworkResult.
        val networkResult = handleNetworkResult {
            FriendRequest(
                sourceType = FriendSourceType.PublicId.type,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            ).also { request ->
                request.setRequestData(mutableListOf<FriendRequestDataRequest>().apply {
                    // The public id is sent as source_val in a single request-data entry; name is a
                    // fixed string.
                    add(
                        FriendRequestDataRequest(sourceVal = publicId, name = "test")
                    )
                })
            }.let {
                // The response code and message are stored before data is returned, matching the
                // pattern in getFriends.
                val response = friendApi.addFriends(it).also { response ->
                    resultCode = response.code
                    message = response.message
                }
                response.data
            }
        }
        // Receives the server code and message captured in the block above.
        return networkResult.getAfterNetworkResult(resultCode, message)
    }

    /**
     * Unlike the other calls, no code or message is captured, and the handleNetworkResult result
     * is returned without getAfterNetworkResult.
     */
    suspend fun removeFriend(publicId: String): NetworkResult<RemoveFriend> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (tie: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        return handleNetworkResult {
            FriendRemoveRequest(
                publicId,
                bias = TimeUtil.biasMinutes,
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            ).let {
                // Only frno from the response data is kept, wrapped in RemoveFriend.
                friendApi.removeFriend(it)
            }.data.let { removeFriendResponse ->
                RemoveFriend(removeFriendResponse.frno)
            }
        }
    }

    /**
     * isApp and the per-friend objects are sent as the first two constructor arguments; the common
     * fields follow by position, so their order must match RefreshFriendRequest.
     */
    suspend fun refreshFriendWidgets(
        tempRefreshFriendObjectRequests: List<RefreshFriendObjectRequest>,
        isApp: Boolean
    ): NetworkResult<List<Friend>> {
        var resultCode = -1L
        var message = ""
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (tie: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // On success the stored widget list is overwritten and the same list is returned.
        val networkResult = handleNetworkResult {
            RefreshFriendRequest(
                isApp,
                tempRefreshFriendObjectRequests,
                TimeUtil.biasMinutes,
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            ).let {
                // Captures code and message first, then passes only data, which carries the
                // friends and fails lists, to the next step.
                friendApi.refreshFriendWidgets(it).also { response ->
                    resultCode = response.code
                    message = response.message
                }.data
            }.let {
                // A copy the same size as the stored list, so each index here matches the stored
                // entry at that index.
                val tempFriendWidgetList = widgetPref.friendWidgets.toMutableList()
                // Entries matching neither a fail nor a returned friend stay as they were.
                // Example: stored friendNos [5, 8] with friends containing 8 gives [old 5, new 8].
                widgetPref.friendWidgets.forEachIndexed { index, oldFriend ->
                    run {
                        // fails are applied before friends, so if one friendNo is in both lists,
                        // the returned friend wins.
                        it.fails.forEach { refreshFriendObjectFail ->
                            if (oldFriend.friendNo == refreshFriendObjectFail.friendNo) {
                                // a failure with reason 61 replaces the widget entry with a placeholder friend
                                if (refreshFriendObjectFail.reason == 61L) {
                                    tempFriendWidgetList[index] = Friend(isLeft = true)
                                }
                            }
                        }
                        // A matching returned friend is converted and replaces the slot by index.
                        it.friends.forEach { refreshObjectFriend ->
                            if (oldFriend.friendNo == refreshObjectFriend.friendNo) {
                                tempFriendWidgetList[index] = refreshObjectFriend.convertToFriend()
                            }
                        }
                    }
                }
                // Copies each stored entry's isLeft flag onto the new entry at the same index, so
                // every slot keeps the flag it had before the refresh.
                widgetPref.friendWidgets.forEachIndexed { index, friendWidget ->
                    tempFriendWidgetList[index].isLeft = friendWidget.isLeft
                }
                // Persists the merged list before it is returned, so later reads of friendWidgets
                // see the refreshed entries.
                widgetPref.friendWidgets = tempFriendWidgetList
                tempFriendWidgetList
            }
        }
        return networkResult.getAfterNetworkResult(resultCode, message)
    }

    /**
     * Delegates removal of a single widget entry to WidgetPref.
     */
    fun deleteFriendWidget(friend: Friend) {
        widgetPref.deleteFriendWidget(friend)
    }

    /**
     * Runs on Dispatchers.Default. Returns copies; the input list and its items are left
     * unchanged.
     */
    suspend fun mergeFriendListProfileInfo(friends: List<Friend>): List<Friend> {
        return withContext(Dispatchers.Default) {
            // Ids are made distinct so each color is queried once; three friends sharing one
            // background id give a single-entry id list.
            val colorBgIds = friends.map {
                it.codiItem?.profile?.background ?: "11001001"
            }.distinct()
            val colorOUtLineIds = friends.map {
                it.codiItem?.profile?.outLine ?: "10001001"
            }.distinct()
            val bgColorMap = tmItemLocalDataSource.getByIdsForColor(colorBgIds)
            val outLineColorMap = tmItemLocalDataSource.getByIdsForColor(colorOUtLineIds)
            // A friend whose id is missing from the map, or whose map is null, gets "#FFFFFF" for
            // that field.
            friends.map {
                it.copy(
                    profileBackground = bgColorMap?.get(it.codiItem?.profile?.background) ?: "#FFFFFF",
                    profileOutline = outLineColorMap?.get(it.codiItem?.profile?.outLine) ?: "#FFFFFF"
                )
            }
        }
    }

    /**
     * Same steps as mergeFriendListProfileInfo, reading codiInfo instead of codiItem.
     */
    suspend fun mergeRecommendListProfileInfo(friends: List<Recommendee>): List<Recommendee> {
        return withContext(Dispatchers.Default) {
            val colorBgIds = friends.map {
                it.codiInfo?.profile?.background ?: "11001001"
            }.distinct()
            val colorOUtLineIds = friends.map {
                it.codiInfo?.profile?.outLine ?: "10001001"
            }.distinct()
            val bgColorMap = tmItemLocalDataSource.getByIdsForColor(colorBgIds)
            val outLineColorMap = tmItemLocalDataSource.getByIdsForColor(colorOUtLineIds)
            // Each recommendee is copied with both colors set, falling back to "#FFFFFF" when no
            // color is found.
            friends.map {
                it.copy(profileBackground = bgColorMap?.get(it.codiInfo?.profile?.background) ?: "#FFFFFF", profileOutline = outLineColorMap?.get(it.codiInfo?.profile?.outLine) ?: "#FFFFFF")
            }
        }
    }
}
