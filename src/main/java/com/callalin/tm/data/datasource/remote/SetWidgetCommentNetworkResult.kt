package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.comment.CommentData
import com.callalin.tm.data.model.comment.WidgetComment
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request and hands the server's code and message back through the refs.
suspend fun WidgetRemoteDataSource.setWidgetCommentNetworkResult(
    type: Int,
    note: String,
    commonRequest: CommonRequest,
    ownerPublicId: String,
    historyNo: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): WidgetComment {
    // Goes to commentApi. The comment body is built here from type and note, with the last two
    // fields fixed to 0L and null on every call.
    val response = commentApi.setWidgetComment(
        WidgetCommentRequest(
            ownerPublicId = ownerPublicId,
            historyno = historyNo,
            comment = CommentData(type, note, 0L, null),
            lbias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmversion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode  = commonRequest.toycountrycode,
            language = commonRequest.language,
            accesstoken = commonRequest.accessId,
            secrettoken = commonRequest.secretKey,
            firstcontact = commonRequest.firstContact,
            test_auth = commonRequest.testAuth
        )
    )
    // If setWidgetComplain or setWidgetComment throws, these lines never run and the refs keep
    // their earlier values.
    code.element = response.code
    message.element = response.message
    return response.data
}
