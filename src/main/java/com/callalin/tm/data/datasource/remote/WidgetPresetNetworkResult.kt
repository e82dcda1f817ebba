package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.WidgetPresetRequest
import com.callalin.tm.data.type.CodiStyleType
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Same pattern as the like call. The result code and message go out through the refs, and the user
 * data is the return value. codiStyle is sent as its type value.
 */
internal suspend fun WidgetRemoteDataSource.setWidgetPresetNetworkResult(
    codiStyle: CodiStyleType,
    commonRequest: CommonRequest,
    presetId: Long,
    widgetPresetMessage: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): User {

    // Arguments are positional and must follow WidgetPresetRequest's constructor order. The bias
    // minutes are read when this call is made.
    val setWidgetPresetRequest = widgetApi.setWidgetPreset(
        WidgetPresetRequest(
            presetId,
            codiStyle.type,
            widgetPresetMessage,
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

    // Written only on a normal return; an exception from setWidgetPreset leaves both refs
    // untouched.
    code.element = setWidgetPresetRequest.code
    message.element = setWidgetPresetRequest.message

    return setWidgetPresetRequest.data
}
