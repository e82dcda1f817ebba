package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.comment.WidgetComments
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentsRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Requests one page of comments through commentApi rather than widgetApi. Code and message are set
 * only when the call returns normally.
 */
suspend fun WidgetRemoteDataSource.widgetCommentsNetworkResult(
    commonRequest: CommonRequest,
    widgetHistoryOwnerPublicId: String,
    widgetHistoryNo: Long,
    commentId: Long,
    pageSize: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): WidgetComments {

    // Positional order must match WidgetCommentsRequest. commentId and pageSize are passed on
    // exactly as given.
    val response = commentApi.getWidgetComments(
        WidgetCommentsRequest(
            widgetHistoryOwnerPublicId,
            widgetHistoryNo,
            commentId,
            pageSize,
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

    code.element = response.code
    message.element = response.message

    return response.data
}
