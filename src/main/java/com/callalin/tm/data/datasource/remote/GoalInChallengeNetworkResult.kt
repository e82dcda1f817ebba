package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeGoalInRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends a goal-in request for one to-do. The status code and message come back through the two
 * holders, not the return value.
 */
internal suspend fun ChallengeRemoteDataSource.goalInChallengeNetworkResult(
    commonRequest: CommonRequest,
    toDoId: Long,
    code : Ref.IntRef,
    message : Ref.ObjectRef<String?>
): TMChallengeInfo {
    // the completion flag is left at the request's default value
    val request = ChallengeGoalInRequest(
        toDoId = toDoId,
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
    // If this call throws, both holders keep the values the caller put in them.
    val response = challengeApi.goalInChallenge(request)
    // The holders are filled before returning, so a returned value always has them set.
    code.element = response.code
    message.element = response.message
    return response.data
}
