package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentDeleteRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * The payload type is Any?, so the result is passed through with no typed model. code and message
 * carry the status.
 */
internal suspend fun WidgetRemoteDataSource.deleteWidgetCommentNetworkResult(    ownerPublicId: String,
                                                                                 historyNo: Long,
                                                                                 commentId: Long,commonRequest: CommonRequest,
                                                                                 code: Ref.LongRef,
                                                                                 message: Ref.ObjectRef<String>):Any? {
    // This uses the same three identifiers as the complain request, without the complain value.
    // The other fields are copied one for one from commonRequest, with ngsmVersion sent as
    // version.
    val response = commentApi.deleteWidgetComment(
        WidgetCommentDeleteRequest(
            ownerPublicId,
            historyNo,
            commentId,
            bias = TimeUtil.biasMinutes,
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            version = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode = commonRequest.toycountrycode,
            language = commonRequest.language,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            firstContact = commonRequest.firstContact,
            testAuth = commonRequest.testAuth
        )
    )
    // These are written only if deleteWidgetComment returns. On an exception, the caller's
    // previous code and message stay in place.
    code.element = response.code
    message.element = response.message
    return response.data
}
