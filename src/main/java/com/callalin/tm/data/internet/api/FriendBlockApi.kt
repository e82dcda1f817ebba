package com.callalin.tm.data.internet.api

import retrofit2.http.POST as o
import retrofit2.http.Body as a_2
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
    @o("/ml/maplethemebox/friend/block/add")
    suspend fun addBlock(
        @a_2 friendRequest: FriendBlockAddRequest
    ): Response<FriendBlockAddResponse>

    /**
     * @param friendForMaplePcRequest 블럭 목록 요청.
     * @return 블럭 목록.
     */
    @o("/ml/maplethemebox/friend/block/getlist")
    suspend fun getBlockList(
        @a_2 friendForMaplePcRequest: FriendBlockListRequest
    ): Response<FriendResponse>

    /**
     * @param friendRequest 블럭 삭제 요청.
     */
    @o("/ml/maplethemebox/friend/block/remove")
    suspend fun removeBlock(
        @a_2 friendRequest: FriendBlockRemoveRequest
    ): Response<FriendBlockRemoveResponse>
}
