package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeInfoMemberRequest
import com.callalin.tm.data.model.response.challenge.ChallengeInfoMember
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Looks up member info by join code. The status code and message are returned through the holders.
 */
internal suspend fun ChallengeRemoteDataSource.infoMemberChallengeNetworkResult(
    commonRequest: CommonRequest,
    joinCode: String,
    code : Ref.IntRef,
    message : Ref.ObjectRef<String?>
): ChallengeInfoMember {
    val request = ChallengeInfoMemberRequest(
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
    // If this call throws, code and message are left as the caller set them.
    val response = challengeApi.infoMemberChallenge(request)
    // These are set before data is returned, so callers can check code once this returns.
    code.element = response.code
    message.element = response.message
    return response.data
}
