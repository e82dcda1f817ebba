package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoSetRequest
import com.callalin.tm.data.model.response.ToDo
import com.callalin.tm.data.model.response.ToDoResult
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

suspend fun ToDoRemoteDataSource.setToDoNetworkResult(
    commonRequest: CommonRequest,
    toDo: ToDo,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): ToDoResult? {
    val response = toDoApi.setToDo(
        ToDoSetRequest(
            todo = toDo,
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
    // Both refs are set before data is returned, so a null result can still be read together with
    // its code and message.
    code.element = response.code
    message.element = response.message

    return response.data
}
