package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.UserWidgetRequest
import com.callalin.tm.data.model.widget.UserWidgetRoomContainer
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Loads the widget room for userId. Status goes to code and message, and response.data is returned
 * whatever code holds.
 */
suspend fun WidgetRemoteDataSource.userWidgetRoomNetworkResult(
    commonRequest: CommonRequest,
    userId: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): UserWidgetRoomContainer {

    // These positional arguments must keep the UserWidgetRequest order. The bias is taken at call
    // time.
    val response = widgetApi.getUserWidgetRoom(
        UserWidgetRequest(
            userId,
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
