package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeInfoRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Fetches challenge info for one to-do and passes the server status out through code and message.
 */
internal suspend fun ChallengeRemoteDataSource.infoChallengeNetworkResult(
    commonRequest: CommonRequest,
    toDoId: Long,
    code : Ref.IntRef,
    message : Ref.ObjectRef<String?>
): TMChallengeInfo {
    // The offset is read at call time, so each request carries the device's current bias.
    val request = ChallengeInfoRequest(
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
    // A throw here leaves code and message untouched.
    val response = challengeApi.infoChallenge(request)
    code.element = response.code
    message.element = response.message
    return response.data
}
