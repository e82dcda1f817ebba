package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoSetToDoTagRequest
import com.callalin.tm.data.model.response.ToDoTag
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Saves one to-do tag along with the shared fields copied from commonRequest. The code and message
 * go back through the refs, and the possibly null saved tag is returned.
 */
suspend fun ToDoRemoteDataSource.setToDoTagNetworkResult(
    commonRequest: CommonRequest,
    toDoTag: ToDoTag,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): ToDoTag? {
    val response = toDoApi.setToDoTag(
        ToDoSetToDoTagRequest(
            tag = toDoTag,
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
    // Both refs are filled before data is returned, so callers can read them even when data is
    // null.
    code.element = response.code
    message.element = response.message

    return response.data
}
