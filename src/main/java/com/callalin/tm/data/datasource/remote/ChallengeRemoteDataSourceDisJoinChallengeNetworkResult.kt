package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeDisJoinRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

suspend fun ChallengeRemoteDataSource.disJoinChallengeNetworkResult(
    commonRequest: CommonRequest,
    joinCode: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): Long {
    commonRequest.run {
        val data = challengeApi.disJoinChallenge(
            ChallengeDisJoinRequest(
                joinCode = joinCode,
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
        // Written only after a successful call; a thrown error leaves both refs as they were.
        code.element = data.code
        message.element = data.message
        return data.data.toDoId
    }
}
