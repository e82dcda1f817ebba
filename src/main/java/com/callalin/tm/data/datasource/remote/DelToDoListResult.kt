package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoDelListRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

suspend fun ToDoRemoteDataSource.delToDoListResult(
    commonRequest: CommonRequest,
    toDoIdList: List<Long>,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): Any? {
    // If this call throws, the refs are left untouched.
    val response = toDoApi.delToDoList(
        ToDoDelListRequest(
            toDoIdList,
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
