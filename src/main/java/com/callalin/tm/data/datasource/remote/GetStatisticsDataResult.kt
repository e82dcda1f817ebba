package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.todo.TodoStatistics
import com.callalin.tm.data.model.todo.TodoStatisticsRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Fetches to-do statistics for baseTime. baseTime is sent unchanged; getBiasMinutes() is read at
 * call time and sent alongside it, with no local time conversion.
 */
suspend fun ToDoRemoteDataSource.getStatisticsDataResult(
    commonRequest: CommonRequest,
    baseTime: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): TodoStatistics? {
    // If this call throws, neither ref is written.
    val response = toDoApi.getStatisticsData(
        TodoStatisticsRequest(
            baseTime,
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

    // The server's result code and message go back to the caller through the refs.
    code.element = response.code
    message.element = response.message
    return response.data
}
