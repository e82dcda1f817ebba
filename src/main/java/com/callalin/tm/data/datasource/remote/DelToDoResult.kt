package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoDelRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Deletes one to-do by id and hands back the response data untyped, while the refs receive the
 * result code and message.
 */
suspend fun ToDoRemoteDataSource.delToDoResult(
    commonRequest: CommonRequest,
    toDoId: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): Any? {
    // getBiasMinutes() is read fresh on each call. If this call throws, neither ref is written and
    // both keep the caller's values.
    val response = toDoApi.delToDo(
        ToDoDelRequest(
            toDoId,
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
