package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoSetSortRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends the new to-do order as a list of ids. The result code and message are written into the
 * caller's refs, and only the payload is returned.
 */
suspend fun ToDoRemoteDataSource.setSortToDoNetworkResult(
    commonRequest: CommonRequest,
    toDoIdList: List<Long>,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): Any? {
    val response = toDoApi.setSortTodo(
        ToDoSetSortRequest(
            toDoIdList = toDoIdList,
            timezon = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmversion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode = commonRequest.toycountrycode,
            language = commonRequest.language,
            accessId = commonRequest.accessId,
            secret_key = commonRequest.secretKey,
            firstContact = commonRequest.firstContact,
            testAuth = commonRequest.testAuth
        )
    )
    // Both refs are filled before data is returned, so callers can still read them when data is
    // null.
    code.element = response.code
    message.element = response.message

    return response.data
}
