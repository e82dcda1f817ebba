package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.WidgetLikeRequest
import com.callalin.tm.data.model.widget.WidgetLikeContainer
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends a like and returns only the payload; the server's result code and message come back
 * through the two refs, so callers must read them after this returns.
 */
internal suspend fun WidgetRemoteDataSource.setWidgetLikeNetworkResult(
    commonRequest: CommonRequest,
    ownerPublicId: String,
    historyNo: Long,
    commentId: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): WidgetLikeContainer {

    // Arguments are positional and must follow WidgetLikeRequest's constructor order. The fourth
    // is always true here.
    val setWidgetLikeRequest = likeApi.setWidgetLike(
        WidgetLikeRequest(
            ownerPublicId,
            historyNo,
            commentId,
            true,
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

    // The refs are set only after the call returns; if setWidgetLike throws, they keep the
    // caller's values.
    code.element = setWidgetLikeRequest.code
    message.element = setWidgetLikeRequest.message

    return setWidgetLikeRequest.data
}
