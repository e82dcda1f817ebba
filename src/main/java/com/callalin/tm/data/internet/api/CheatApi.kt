package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.request.cheat.CheatChallengeCheatTimeRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.data.model.widget.cheat.CheatChallengeCheatTime

/**
 * The challenge time cheat shares the user challenge path prefix with ChallengeApi, but answers
 * with CheatChallengeCheatTime instead of TMChallengeInfo.
 */
interface CheatApi {

    /**
     * @param cheatChallengeCheatTimeRequest 도전 과제 시간 치트 요청.
     * @return 도전 과제 시간 치트 결과.
     */
    @POST("/ml/maplethemebox/user/challenge/cheat/time")
    suspend fun setChallengeCheatTime(
        @Body cheatChallengeCheatTimeRequest: CheatChallengeCheatTimeRequest
    ): Response<CheatChallengeCheatTime>
}
