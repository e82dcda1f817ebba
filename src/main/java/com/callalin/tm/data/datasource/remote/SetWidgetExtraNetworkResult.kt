package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.Notation
import com.callalin.tm.data.model.request.widget.WidgetExtraRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request and hands the server's code and message back through the refs.
suspend fun WidgetRemoteDataSource.setWidgetExtraNetworkResult(
    widgetId: String,
    widgetType: String,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): Any {
    // widgetId and widgetType are grouped into one Notation instead of being sent as top-level
    // fields. The remaining fields come from commonRequest plus the current bias.
    val response = widgetApi.setWidgetExtra(
        WidgetExtraRequest(
            notation = Notation(widgetid = widgetId, type = widgetType),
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
    // The return type is Any, so callers must cast the data themselves. Only code and message come
    // back typed.
    code.element = response.code
    message.element = response.message
    return response.data
}
