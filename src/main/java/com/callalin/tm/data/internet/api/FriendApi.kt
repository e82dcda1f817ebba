package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.RecommendeeInfo
import com.callalin.tm.data.model.friend.AddFriendResult
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.friend.FriendForMaplePcRequest
import com.callalin.tm.data.model.request.friend.FriendRemoveRequest
import com.callalin.tm.data.model.request.friend.FriendRequest
import com.callalin.tm.data.model.request.friend.RefreshFriendRequest
import com.callalin.tm.data.model.response.RefreshFriendResponse
import com.callalin.tm.data.model.response.friend.FriendForMaplePcResponse
import com.callalin.tm.data.model.response.friend.FriendRemoveRequestDataResponse
import com.callalin.tm.data.model.response.friend.FriendResponse
import com.callalin.tm.data.model.response.share.Response

/**
 * addFriends and getFriends take the same FriendRequest and differ only in path, friendaddlist
 * versus friendgetlist, so changing FriendRequest affects both calls. refreshFriendWidgets sits
 * under /user/widget rather than /friend, and answers with RefreshFriendResponse. getRecommendees
 * takes the shared CommonRequest instead of a friend-specific type. Removal answers with
 * FriendRemoveRequestDataResponse.
 */
interface FriendApi {

    /**
     * @param friendRequest 친구 추가 요청.
     * @return 추가 되는 친구 정보.
     */
    @POST("/ml/maplethemebox/friend/friendaddlist")
    suspend fun addFriends(
        @Body friendRequest: FriendRequest
    ): Response<AddFriendResult>

    /**
     * @param friendRequest 친구 요청.
     * @return 친구 목록.
     */
    @POST("/ml/maplethemebox/friend/friendgetlist")
    suspend fun getFriends(
        @Body friendRequest: FriendRequest
    ): Response<FriendResponse>

    /**
     * @param friendForMaplePcRequest 메이플스토리 PC용 친구 리스트 요청.
     * @return 메이플스토리 PC용 친구 리스트.
     */
    @POST("/ml/maplethemebox/friend/friendgetlistformaplepc")
    suspend fun getFriendsForMaplePc(
        @Body friendForMaplePcRequest: FriendForMaplePcRequest
    ): Response<FriendForMaplePcResponse>

    /**
     * @param commonRequest 추천 친구 요청.
     * @return 추천 친구 정보.
     */
    @POST("/ml/maplethemebox/friend/recommendeegetlist")
    suspend fun getRecommendees(
        @Body commonRequest: CommonRequest
    ): Response<RecommendeeInfo>

    /**
     * @param refreshFriendRequest 친구 위젯 요청.
     * @return 친구 위젯 정보.
     */
    @POST("/ml/maplethemebox/user/widget")
    suspend fun refreshFriendWidgets(
        @Body refreshFriendRequest: RefreshFriendRequest
    ): Response<RefreshFriendResponse>

    /**
     * @param friendRemoveRequest 친구 삭제 목록 요청.
     */
    @POST("/ml/maplethemebox/friend/friendremove")
    suspend fun removeFriend(
        @Body friendRemoveRequest: FriendRemoveRequest
    ): Response<FriendRemoveRequestDataResponse>
}
