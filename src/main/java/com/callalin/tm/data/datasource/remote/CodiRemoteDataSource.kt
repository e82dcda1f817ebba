/*
 * Requests an OTP from the login API and returns it as a NetworkResult. It first gathers shared
 * request parameters, turning a timeout there into an early timeout error. It then builds an
 * OtpRequest from those parameters plus the current time bias and runs the call inside
 * handleNetworkResult. The server's code and message are captured during the call and handed to
 * getAfterNetworkResult afterwards.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.Otp
import com.callalin.tm.data.model.request.OtpRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import kotlinx.coroutines.TimeoutCancellationException
import javax.inject.Inject

class CodiRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {

    suspend fun getOtp(): NetworkResult<Otp> {
        val commonParam = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // Returns before any API call is made; code and networkResultCode both come from the
            // same TIMEOUT_CANCELLATION_EXCEPTION entry.
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // These defaults of -1 and an empty message remain if the lambda never reaches the also
        // block, for example when loginApi.getOtp throws.
        var serverCode: Long = -1
        var serverMessage: String = ""
        val networkResult = handleNetworkResult {
            // Inside with, the bare names below resolve to commonParam's properties; only bias is
            // computed here, at call time.
            with(commonParam) {
                loginApi.getOtp(
                    otpRequest = OtpRequest(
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
            }.also {
                // The code and message are captured before .data unwraps the response, because
                // only the data is returned to handleNetworkResult.
                serverCode = it.code
                serverMessage = it.message
            }.data
        }

        return networkResult.getAfterNetworkResult(serverCode, serverMessage)
    }
}
