package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeJoinRequest
import com.callalin.tm.data.model.response.challenge.ChallengeJoinInfo
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Joins a challenge by join code. The server's status reaches the caller through code and message.
 */
internal suspend fun ChallengeRemoteDataSource.joinChallengeNetworkResult(
    commonRequest: CommonRequest,
    joinCode: String,
    code : Ref.IntRef,
    message : Ref.ObjectRef<String?>
): ChallengeJoinInfo{
    val request = ChallengeJoinRequest(
        joinCode = joinCode,
        timezoneOffset = TimeUtil.getBiasMinutes(),
        uuid = commonRequest.uuid,
        adidorIdfa = commonRequest.adidoridfa,
        appsetidorIdfv = commonRequest.appsetidoridfv,
        npacode = commonRequest.npacode,
        ngsmToken = commonRequest.ngsmtoken,
        ngsmVersion = commonRequest.ngsmVersion,
        device = commonRequest.device,
        market = commonRequest.market,
        language = commonRequest.language,
        toycountrycode = commonRequest.toycountrycode,
        accessId = commonRequest.accessId,
        secretKey = commonRequest.secretKey,
        testAuth = commonRequest.testAuth,
        firstContact = commonRequest.firstContact
    )
    // A throw here skips both holder writes below.
    val response =challengeApi.joinChallenge(request)
    // These are written before data is returned, so every normal return leaves both holders set.
    code.element = response.code
    message.element = response.message
    return response.data
}
