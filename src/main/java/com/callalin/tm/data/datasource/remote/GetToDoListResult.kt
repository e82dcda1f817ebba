package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoListRequest
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

suspend fun ToDoRemoteDataSource.getToDoListResult(
    commonRequest: CommonRequest,
    toDoReq: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): ToDoInfo? {
    val response = toDoApi.getToDoOList(
        ToDoListRequest(
            toDoReq,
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
