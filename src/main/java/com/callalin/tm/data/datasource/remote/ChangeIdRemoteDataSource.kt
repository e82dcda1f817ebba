/*
 * Sends a new value to the server through one of two UserConfApi calls and returns the reply as a
 * NetworkResult. Each method first fetches the shared request parameters from
 * CommonRequestDataManager. It then builds a ConfChangeIdRequest from the new value, the bias
 * minutes and those parameters, and runs the call inside handleNetworkResult. The reply's code and
 * message are copied into local variables while the call runs, then passed with the result to
 * getAfterNetworkResult, which builds the returned value.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.UserConfApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.request.ConfChangeIdRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

class ChangeIdRemoteDataSource @Inject constructor(
    val userConfApi: UserConfApi, private val commonRequestDataManager: CommonRequestDataManager
) {
    companion object {
        const val ErrorCode_InvalidRequest = 4
        const val ErrorCode_NoChange = 15
        const val ErrorCode_TextClassifierNickTypeBad = 1012
        const val ErrorCode_TMNamingRuleViolation = 341
        const val ErrorCode_TMNameChangeCooltime = 342
        const val ErrorCode_TMPublicIdAlreadyExist = 343
    }

    /**
     * Submits newValue through setThemeId; the lambda yields only the response's data field as the
     * success payload.
     */
    suspend fun setThemeId(newValue: String): NetworkResult<Any> {
        // A timeout while gathering the common parameters ends the method early with a
        // TIMEOUT_CANCELLATION_EXCEPTION error, so the API is never called; catching it here
        // returns a result instead of letting the cancellation reach the caller.
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // These defaults reach getAfterNetworkResult unchanged if the request fails before the
        // reply is read, so it would receive code -1 with an empty message.
        var code: Long = -1
        var message: String = ""
        var networkResult: NetworkResult<Any>?

        networkResult = handleNetworkResult {
            // The arguments are positional, so their order must match the ConfChangeIdRequest
            // constructor: the new value, the bias minutes, then the common fields.
            val response = userConfApi.setThemeId(
                ConfChangeIdRequest(
                    newValue,
                    TimeUtil.getBiasMinutes(),
                    commonRequest.uuid,
                    commonRequest.adidoridfa,
                    commonRequest.appsetidoridfv,
                    commonRequest.npacode,
                    commonRequest.ngsmtoken,
                    commonRequest.ngsmVersion,
                    commonRequest.device,
                    commonRequest.market,
                    commonRequest.toycountrycode,
                    commonRequest.language,
                    commonRequest.accessId,
                    commonRequest.secretKey,
                    commonRequest.firstContact,
                    commonRequest.testAuth
                )
            )
            code = response.code
            message = response.message
            response.data
        }

        return networkResult.getAfterNetworkResult(code, message)
    }

    /**
     * Same flow as setThemeId but against setThemeNick, except that the lambda yields the whole
     * response object rather than its data field.
     */
    suspend fun setThemeNick(newValue: String): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code: Long = -1
        var message: String = ""
        var networkResult: NetworkResult<Any>?

        networkResult = handleNetworkResult {
            val response = userConfApi.setThemeNick(
                ConfChangeIdRequest(
                    newValue,
                    TimeUtil.getBiasMinutes(),
                    commonRequest.uuid,
                    commonRequest.adidoridfa,
                    commonRequest.appsetidoridfv,
                    commonRequest.npacode,
                    commonRequest.ngsmtoken,
                    commonRequest.ngsmVersion,
                    commonRequest.device,
                    commonRequest.market,
                    commonRequest.toycountrycode,
                    commonRequest.language,
                    commonRequest.accessId,
                    commonRequest.secretKey,
                    commonRequest.firstContact,
                    commonRequest.testAuth
                )
            )
            code = response.code
            message = response.message
            response
        }

        return networkResult.getAfterNetworkResult(code, message)
    }

}
