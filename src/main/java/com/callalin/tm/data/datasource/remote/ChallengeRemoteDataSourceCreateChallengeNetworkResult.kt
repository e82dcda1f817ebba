package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeCreateRequest
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends one create call. The server's code and message come back through the two refs, because the
 * return value carries only the challenge.
 */
suspend fun ChallengeRemoteDataSource.createChallengeNetworkResult(
    commonRequest: CommonRequest,
    challenge: TMChallenge,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): TMChallenge {
    commonRequest.run {
        val data = challengeApi.createChallenge(
            ChallengeCreateRequest(
                challenge = challenge,
                bias = TimeUtil.getBiasMinutes(),
                uuid = uuid,
                adidoridfa = adidoridfa,
                appsetidoridfv = appsetidoridfv,
                npacode = npacode,
                ngsmtoken = ngsmtoken,
                ngsmVersion = ngsmVersion,
                device = device,
                market = market,
                toycountrycode = toycountrycode,
                language = language,
                accessId = accessId,
                secretKey = secretKey,
                firstContact = firstContact,
                testAuth = testAuth
            )
        )
        // The refs are set only after the call returns. If it throws, they keep whatever the
        // caller put in them.
        code.element = data.code
        message.element = data.message
        return data.data.challenge
    }
}
