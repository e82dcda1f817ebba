/*
 * Fetches fortune time-log info by building the shared request parameters with first contact set
 * to FALSE, then calling TimeLogApi and turning the reply into a NetworkResult that carries the
 * server's code and message. A timeout while building the parameters ends early with a
 * TIMEOUT_CANCELLATION_EXCEPTION error and sends no request.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.TimeLogApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.TimeLogInfo
import com.callalin.tm.data.type.FirstContactType
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

class TimeLogRemoteDataSource @Inject constructor(
    private val timeLogApi: TimeLogApi,
    private val commonRequestDataManager: CommonRequestDataManager,
) {
    suspend fun getFortune(): NetworkResult<TimeLogInfo?> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(firstContactType = FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // Catching the timeout here returns it as an Error result instead of letting the
            // exception propagate to the caller.
            val errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(errorCode.code, networkResultCode = errorCode)
        }

        var code = -1L
        var message = ""

        return handleNetworkResult {
            timeLogApi.getFortune(
                commonRequest = commonRequest
            ).apply {
                code = this.code
                message = this.message
            }.data
        }.getAfterNetworkResult(code, message)
    }
}
