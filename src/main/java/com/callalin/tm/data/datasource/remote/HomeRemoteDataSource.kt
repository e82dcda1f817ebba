/*
 * Fetches the home data from the remote API and wraps it in a NetworkResult. Shared request
 * parameters are loaded first from CommonRequestDataManager and copied into a HomeRequest along
 * with the bias minutes from TimeUtil. The response's code and message are recorded during the
 * call and passed, with the extracted data, to getAfterNetworkResult.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.HomeApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.HomeRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException

class HomeRemoteDataSource @Inject constructor(
    private val homeApi: HomeApi,
    private val commonRequestDataManager: CommonRequestDataManager,
) {

    suspend fun getHome(): NetworkResult<Home> {
        val commonRequest: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // Only a timeout while loading the parameters becomes an Error result, with an empty
            // message; any other exception from that call propagates to the caller.
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // Filled in from the API response once the request completes.
        var returnCode: Long = -1
        var returnMessage = ""

        // Arguments are evaluated left to right, so returnCode and returnMessage are read only
        // after handleNetworkResult returns; if the lambda has not run by then, the defaults -1
        // and an empty string are passed.
        return getAfterNetworkResult(handleNetworkResult {
            homeApi.getHome(
                HomeRequest(
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    market = commonRequest.market,
                    language = commonRequest.language,
                    toycountrycode = commonRequest.toycountrycode,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    firstContact = commonRequest.firstContact,
                    testAuth = commonRequest.testAuth
                )
            ).apply {
                // apply keeps the response object, so its code and message are recorded before
                // only its data field is returned from the lambda.
                returnCode = this.code
                returnMessage = this.message
            }.data
        }, returnCode, returnMessage)
    }
}
