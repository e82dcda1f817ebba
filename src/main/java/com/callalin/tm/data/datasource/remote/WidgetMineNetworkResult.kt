package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.UserWidgetMineRequest
import com.callalin.tm.data.model.widget.MyWidgetContainer
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/** Requests the user's own widget; the response code and message are written into [code] and [message]. */
internal suspend fun getWidgetMineNetworkResult(
    widgetApi: WidgetApi,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): MyWidgetContainer? = widgetApi.getWidgetMine(
    UserWidgetMineRequest(
        NativeWidgetID.MyWidget.id.toString(),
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
    // Both refs are overwritten on every response, including ones with null data. A null return
    // alone does not tell failure from a missing widget, so callers should check code. Request
    // arguments are positional and must follow the constructor order.
    code.element = it.code
    message.element = it.message
}.data
