package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import kotlin.jvm.internal.Ref

/**
 * Sends commonRequest unchanged. Code and message receive the server status, and the payload is
 * returned.
 */
suspend fun WidgetRemoteDataSource.myWidgetRoomNetworkResult(
    commonRequest: CommonRequest, code: Ref.IntRef, message: Ref.ObjectRef<String>
): MyWidgetRoomContainer {

    val response = widgetApi.getMyWidgetRoom(
        commonRequest
    )

    code.element = response.code
    message.element = response.message

    return response.data
}
