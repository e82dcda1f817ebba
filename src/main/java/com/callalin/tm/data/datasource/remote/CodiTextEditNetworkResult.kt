package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.WidgetCodiTextEditRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/** Sends the edited codi text; the response code and message are written into [code] and [message]. */
internal suspend fun setCodiTextEditNetworkResult(
    widgetApi: WidgetApi,
    commonRequest: CommonRequest,
    texts: String,
    fontsize: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): CodiItem? = widgetApi.setCodiTextEdit(
    WidgetCodiTextEditRequest(
        texts,
        fontsize,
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
    // The code and message are written even when no CodiItem comes back, so a null result should
    // be read through code. texts and fontsize are sent as given, with no trimming or checking
    // here.
    code.element = it.code
    message.element = it.message
}.data
