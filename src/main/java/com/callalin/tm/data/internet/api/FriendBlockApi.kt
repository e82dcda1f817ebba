package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.request.friend.block.FriendBlockAddRequest
import com.callalin.tm.data.model.request.friend.block.FriendBlockListRequest
import com.callalin.tm.data.model.request.friend.block.FriendBlockRemoveRequest
import com.callalin.tm.data.model.response.friend.FriendResponse
import com.callalin.tm.data.model.response.friend.block.FriendBlockAddResponse
import com.callalin.tm.data.model.response.friend.block.FriendBlockRemoveResponse
import com.callalin.tm.data.model.response.share.Response

/**
 * 친구 차단.
 */
interface FriendBlockApi {

    /**
     * @param friendRequest 블럭 추가 요청.
     */
    @POST("/ml/maplethemebox/friend/block/add")
    suspend fun addBlock(
        @Body friendRequest: FriendBlockAddRequest
    ): Response<FriendBlockAddResponse>

    /**
     * @param friendForMaplePcRequest 블럭 목록 요청.
     * @return 블럭 목록.
     */
    @POST("/ml/maplethemebox/friend/block/getlist")
    suspend fun getBlockList(
        @Body friendForMaplePcRequest: FriendBlockListRequest
    ): Response<FriendResponse>

    /**
     * @param friendRequest 블럭 삭제 요청.
     */
    @POST("/ml/maplethemebox/friend/block/remove")
    suspend fun removeBlock(
        @Body friendRequest: FriendBlockRemoveRequest
    ): Response<FriendBlockRemoveResponse>
}
