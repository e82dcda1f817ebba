/*
 * Reads room rankings: getRankingBundle sends only the shared CommonRequest and returns a
 * RankingBundle, while getRanking sends a RankingRequest to the select path and returns a
 * SelectedRanking. Both are suspend POSTs.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.RankingBundle
import com.callalin.tm.data.model.SelectedRanking
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.RankingRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomApi {
    @POST("/ml/maplethemebox/user/room/ranking")
    suspend fun getRankingBundle(@Body commonRequest: CommonRequest) : Response<RankingBundle>

    @POST("/ml/maplethemebox/user/room/ranking/select")
    suspend fun getRanking(@Body rankingRequest: RankingRequest) : Response<SelectedRanking>
}
