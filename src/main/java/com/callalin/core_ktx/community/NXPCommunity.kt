/*
 * A process-wide object that sends community requests and keeps two pieces of in-memory state.
 * fetchCommunityInfo and fetchThreads go through NXPCommunityRequestManager, while
 * fetchNewRecordNum goes through NXPInfaceRequestManager. All three return at once and deliver the
 * reply to the callback. The two vars are plain, unsynchronized fields that are lost when the
 * process ends.
 */
package com.callalin.core_ktx.community

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.community.NXPCommunityRequestManager
import com.callalin.core_ktx.core.networking.rpcs.community.request.NXPGetCommunityRequest
import com.callalin.core_ktx.core.networking.rpcs.community.request.NXPGetCommunityThreadsRequest
import com.callalin.core_ktx.core.networking.rpcs.community.response.NXPGetCommunityResponse
import com.callalin.core_ktx.core.networking.rpcs.community.response.NXPGetCommunityThreadsResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestManager
import com.callalin.core_ktx.core.networking.rpcs.inface.boara.request.NXPNewRecordNumRequest
import com.callalin.core_ktx.core.networking.rpcs.inface.boara.response.NXPNewRecordNumResponse

/**
 * Reads the game's community from the Community server, and its new-post count from the Boara
 * server. Also remembers the community last shown and whether the region-change alert was shown.
 */
object NXPCommunity {
    /**
     * Id of the community last moved to; 0 before any.
     */
    var lastAccessCommunityId: Long = 0L

    /**
     * Starts false in every new process.
     */
    var regionChangeAlertShown: Boolean = false

    /**
     * Fetches the community for the country: the one with communityId when it is positive, and
     * the board or thread named in metaData when there is one.
     */
    fun fetchCommunityInfo(
        countryCode: String,
        communityId: Long = 0L,
        metaData: Map<String, String> = mapOf(),
        callback: NXPNetworkCallback<NXPGetCommunityResponse>
    ) {
        // The client id is read from the config manager on each call. communityId travels as
        // moveId and metaData as meta.
        val request = NXPGetCommunityRequest(
            clientId = NXPApplicationConfigManager.getInstance().clientId,
            countryCode = countryCode,
            moveId = communityId,
            meta = metaData
        )
        // A new manager is made for each call. The reply is parsed into NXPGetCommunityResponse
        // and handed to callback.
        NXPCommunityRequestManager().enqueue(request, NXPGetCommunityResponse::class.java, callback)
    }

    /**
     * Fetches how many new posts the community has, with the Boara server's API key.
     */
    fun fetchNewRecordNum(
        communityId: Long,
        apiKey: String,
        callback: NXPNetworkCallback<NXPNewRecordNumResponse>
    ) {
        // The id is sent as decimal text, so 1024 becomes "1024".
        val request = NXPNewRecordNumRequest(senderIds = communityId.toString(), apiKey = apiKey)
        NXPInfaceRequestManager().enqueue(request, NXPNewRecordNumResponse::class.java, callback)
    }

    /**
     * Fetches the first page of the board's threads.
     */
    fun fetchThreads(boardId: Long, callback: NXPNetworkCallback<NXPGetCommunityThreadsResponse>) {
        NXPCommunityRequestManager().enqueue(
            NXPGetCommunityThreadsRequest(boardId),
            NXPGetCommunityThreadsResponse::class.java,
            callback
        )
    }
}
