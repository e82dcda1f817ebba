package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeDelRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

suspend fun ChallengeRemoteDataSource.delChallengeNetworkResult(
    commonRequest: CommonRequest,
    toDoId: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): Long {
    commonRequest.run {
        // bias is read from TimeUtil on each call, so every request carries the offset in effect
        // when it is sent.
        val data = challengeApi.delChallenge(
            ChallengeDelRequest(
                toDoId = toDoId,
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
        return data.data.toDoId
    }
}
