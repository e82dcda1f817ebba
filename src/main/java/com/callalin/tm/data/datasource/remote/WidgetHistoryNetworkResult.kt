package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.WidgetHistoryRequest
import com.callalin.tm.data.model.widget.WidgetHistoryContainer
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/** Requests the widget history page; the response code and message are written into [code] and [message]. */
internal suspend fun getWidgetHistoryNetworkResult(
    widgetApi: WidgetApi,
    commonRequest: CommonRequest,
    ownerPublicId: String,
    lastHistoryNo: Long,
    pageSize: Int,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): WidgetHistoryContainer? = widgetApi.getWidgetHistory(
    WidgetHistoryRequest(
        ownerPublicId,
        lastHistoryNo,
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
).also {
    // Both refs are written before .data is read, so the caller gets the code and message even
    // when data is null. If the request throws, neither ref is touched and each keeps its earlier
    // value.
    code.element = it.code
    message.element = it.message
}.data
