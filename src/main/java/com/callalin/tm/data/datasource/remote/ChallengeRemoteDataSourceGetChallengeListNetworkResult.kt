package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeListRequest
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * reqType, lastToDoId and pageSize are passed to the server unchanged. No range check is made
 * here, so zero or negative values reach the request as given.
 */
suspend fun ChallengeRemoteDataSource.getChallengeListNetworkResult(
    commonRequest: CommonRequest,
    reqType: Int,
    lastToDoId: Int,
    pageSize: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): List<TMChallenge> {
    commonRequest.run {
        val data = challengeApi.getChallengeList(
            ChallengeListRequest(
                reqType = reqType,
                lastToDoId = lastToDoId,
                pageSize = pageSize,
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
        // run is inline, so this return exits the whole function with the list from the response
        // body.
        return data.data.challengeList
    }
}
