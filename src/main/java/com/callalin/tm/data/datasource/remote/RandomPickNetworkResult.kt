package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.WidgetRandomPickRequest
import com.callalin.tm.data.model.widget.WidgetRandomPickContainer
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * The three flags are passed straight through. Code and message are written only after the call
 * returns, so a thrown error leaves them as they were.
 */
suspend fun WidgetRemoteDataSource.randomPickNetworkResult(
    commonRequest: CommonRequest,
    isfriendfollowing: Boolean,
    isfriendfollower: Boolean,
    isusersomeone: Boolean,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): WidgetRandomPickContainer {

    // Positional arguments must follow the WidgetRandomPickRequest order. The first two values are
    // the same on every call, and the widget id is sent as a string.
    val response = widgetApi.getRandomPick(
        WidgetRandomPickRequest(
            "1.0",
            NativeWidgetID.MyWidget.id.toString(),
            isfriendfollowing,
            isfriendfollower,
            isusersomeone,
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
