package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengePushOnOffRequest
import com.callalin.tm.data.model.response.challenge.ChallengePushOnOffResponse
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Turns push on or off for one to-do's challenge and returns the to-do id taken from the response.
 */
internal suspend fun ChallengeRemoteDataSource.pushOnOffChallengeNetworkResult(
    commonRequest: CommonRequest,
    toDoId: Long,
    onOff: Int,
    code : Ref.IntRef,
    message : Ref.ObjectRef<String?>
): Long{
    // onOff is passed through unchanged as the push flag.
    val request = ChallengePushOnOffRequest(
        toDoId = toDoId,
        pushOnOffFlag = onOff,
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
    val response = challengeApi.pushOnOffChallenge(request)
    code.element = response.code
    message.element = response.message
    // The cast throws if data is not a ChallengePushOnOffResponse, and code and message are
    // already set by then.
    return (response.data as ChallengePushOnOffResponse).toDoId
}
