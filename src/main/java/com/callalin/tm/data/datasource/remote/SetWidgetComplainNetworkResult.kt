package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.WidgetComplainRequest
import com.callalin.tm.data.model.widget.WidgetComplainContainer
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request and hands the server's code and message back through the refs.
suspend fun WidgetRemoteDataSource.setWidgetComplainNetworkResult(
    commonRequest: CommonRequest,
    ownerPublicId: String,
    historyNo: Long,
    complain: Long,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): WidgetComplainContainer {
    // historyNo is sent under the lowercase key historyno. complain goes through as given, with no
    // range check here.
    val response = widgetApi.setWidgetComplain(
        WidgetComplainRequest(
            ownerPublicId = ownerPublicId,
            historyno = historyNo,
            complain = complain,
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
    // Code and message are copied out before data is returned. A caller that ignores the refs sees
    // only the WidgetComplainContainer.
    code.element = response.code
    message.element = response.message
    return response.data
}
