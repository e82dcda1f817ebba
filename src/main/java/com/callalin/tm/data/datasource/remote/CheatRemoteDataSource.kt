/*
 * Sends a cheat type and a client time to CheatApi and returns the server's
 * CheatChallengeCheatTime, wrapped in a NetworkResult. It follows the same order as the character
 * request: it loads the shared parameters, builds one request body from them plus the two
 * arguments and TimeUtil.biasMinutes, and records the response code and message. Those values go
 * to getAfterNetworkResult together with the payload.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.CheatApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.request.cheat.CheatChallengeCheatTimeRequest
import com.callalin.tm.data.model.widget.cheat.CheatChallengeCheatTime
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import kotlinx.coroutines.TimeoutCancellationException
import javax.inject.Inject

class CheatRemoteDataSource @Inject constructor(
    private val cheatApi: CheatApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    /**
     * The time argument is sent as testclienttime and cheattype is passed through unchanged.
     */
    suspend fun setChallengeCheatTime(
        cheattype: Int,
        time: Long
    ): NetworkResult<CheatChallengeCheatTime> {
        // This must run before the request body is built, since most of the body's fields come
        // from the returned parameters.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE) // 기존 유저
        } catch (e: TimeoutCancellationException) {
            // A timeout while loading the parameters becomes an Error with the
            // TIMEOUT_CANCELLATION_EXCEPTION code, and no request is sent.
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // These defaults of -1 and an empty message are what getAfterNetworkResult receives if no
        // response reaches the also block.
        var resultCode: Long = -1L
        var resultMsg: String = ""

        val response = handleNetworkResult {
            cheatApi.setChallengeCheatTime(
                cheatChallengeCheatTimeRequest = CheatChallengeCheatTimeRequest(
                    cheattype = cheattype,
                    testclienttime = time,
                    bias = TimeUtil.biasMinutes,
                    uuid = request.uuid,
                    adidoridfa = request.adidoridfa,
                    appsetidoridfv = request.appsetidoridfv,
                    npacode = request.npacode,
                    ngsmtoken = request.ngsmtoken,
                    ngsmVersion = request.ngsmVersion,
                    device = request.device,
                    market = request.market,
                    toycountrycode = request.toycountrycode,
                    language = request.language,
                    accessId = request.accessId,
                    secretKey = request.secretKey,
                    testAuth = request.testAuth,
                    firstContact = request.firstContact
                )
            ).also {
                // The code and message are captured as a side effect because the lambda returns
                // only the response's data.
                resultCode = it.code
                resultMsg = it.message
            }.data
        }
        return getAfterNetworkResult(response, resultCode, resultMsg)
    }
}
