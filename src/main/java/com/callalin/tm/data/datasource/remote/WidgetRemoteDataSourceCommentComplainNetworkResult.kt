package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.comment.WidgetComplain
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.comment.WidgetCommentComplainRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends a complain value for one comment, identified by ownerPublicId, historyNo and commentId,
 * and returns the payload. The status goes out through code and message.
 */
internal suspend fun WidgetRemoteDataSource.commentComplainNetworkResult(
    ownerPublicId: String, historyNo: Long, commentId: Long, complain: Long, commonRequest: CommonRequest,
    code: Ref.LongRef, message: Ref.ObjectRef<String>
):WidgetComplain? {
    // bias is read from TimeUtil when the request is built, so each call carries the offset
    // current at that moment.
    val response = commentApi.commentComplain(
        WidgetCommentComplainRequest(
            ownerPublicId,
            historyNo,
            commentId,
            complain,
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
    // Both refs are written only after commentComplain returns. A thrown exception leaves them
    // untouched.
    code.element = response.code
    message.element = response.message
    return response.data
}
