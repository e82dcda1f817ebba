package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeCreateCheckRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Uses the same fields as the create call, minus the challenge body. The whole Response is
 * returned, so code and message reach the caller both here and through the refs.
 */
suspend fun ChallengeRemoteDataSource.createCheckChallengeNetworkResult(
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): Response<Any> {
    // Inside run, bare names such as uuid and secretKey are read from commonRequest.
    commonRequest.run {
        val data = challengeApi.createCheckChallenge(
            ChallengeCreateCheckRequest(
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
        code.element = data.code
        message.element = data.message
        return data
    }
}
