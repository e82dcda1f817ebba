/*
 * Wraps one challenge search request as a callable object. Invoking it builds a
 * ChallengeSearchRequest from the search settings plus the shared common parameters, sends it
 * through the data source's challengeApi, and returns the reply's data. The reply's code and
 * message are written into the caller-supplied reference holders, so the caller can read them
 * after invoke returns.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.challenge.ChallengeSearchRequest
import com.callalin.tm.data.model.response.challenge.ChallengeSearchList
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

class SearchChallengeNetworkCall (
    private val source : ChallengeRemoteDataSource,
    private val commonRequest: CommonRequest,
    private val reqType: Int,
    private val keyword: String,
    private val pageSize: Int,
    private val code: Ref.LongRef,
    private val message: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(): ChallengeSearchList? {
        val tmDetailInfoResponse = source.challengeApi.searchChallenge(
            ChallengeSearchRequest(
                reqType, keyword, pageSize, TimeUtil.getBiasMinutes(),
                commonRequest.uuid, commonRequest.adidoridfa, commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken, commonRequest.ngsmVersion, commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode, commonRequest.language, commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact, commonRequest.testAuth
            )
        )
        // Written only after the call returns; if searchChallenge throws, both holders keep
        // whatever the caller put in them.
        code.element = tmDetailInfoResponse.code
        message.element = tmDetailInfoResponse.message
        return tmDetailInfoResponse.data
    }
}
