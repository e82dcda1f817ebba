package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoDelTagRequest
import com.callalin.tm.data.model.response.TMToDoTagList
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Deletes the tag with tagId and returns the response data as TMToDoTagList, or null when the
 * response has no data.
 */
suspend fun ToDoRemoteDataSource.delToDoTagResult(
    commonRequest: CommonRequest,
    tagId: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): TMToDoTagList? {
    // A throw here skips both ref writes, so code and message keep whatever the caller put in
    // them.
    val response = toDoApi.delToDoTag(
        ToDoDelTagRequest(
            tagId,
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
