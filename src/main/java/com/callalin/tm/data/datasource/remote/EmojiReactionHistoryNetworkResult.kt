package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionHistoryRequest
import com.callalin.tm.data.model.response.EmojiReactionHistoryResponse
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Requests one page of emoji reactions. The server status goes into code and message, and the
 * payload is returned. If the call throws, neither ref is written.
 */
suspend fun WidgetRemoteDataSource.emojiReactionHistoryNetworkResult(
    commonRequest: CommonRequest,
    widgetHistoryOwnerPublicId: String,
    widgetHistoryNo: Long,
    commentId: Long,
    emojiContentsId: Int,
    toggleTs: Long,
    pageSize: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): EmojiReactionHistoryResponse {

    // Arguments are positional, so their order must match the EmojiReactionHistoryRequest
    // constructor. The bias is read fresh on every call.
    val response = widgetApi.getEmojiReactionHistory(
        EmojiReactionHistoryRequest(
            widgetHistoryOwnerPublicId,
            widgetHistoryNo,
            commentId,
            emojiContentsId,
            toggleTs,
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
