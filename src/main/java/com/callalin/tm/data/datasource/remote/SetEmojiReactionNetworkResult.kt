package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.friend.EmojiReactionRequest
import com.callalin.tm.data.model.response.EmojiReactionResponse
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request and hands the server's code and message back through the refs.
suspend fun WidgetRemoteDataSource.setEmojiReactionNetworkResult(
    commonRequest: CommonRequest,
    ownerPublicId: String,
    historyno: Long,
    commentid: Long,
    contentid: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): EmojiReactionResponse {
    // The bias is read each time this runs, so every request carries the value at sending time,
    // not one fixed when commonRequest was filled.
    val response = widgetApi.setEmojiReaction(
        EmojiReactionRequest(
            ownerPublicId =  ownerPublicId,
            historyno =  historyno,
            commentid =  commentid,
            contentid =  contentid,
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
    // Runs only if the call returns. If it throws, both refs keep whatever values the caller put
    // in them.
    code.element = response.code
    message.element = response.message
    return response.data
}
