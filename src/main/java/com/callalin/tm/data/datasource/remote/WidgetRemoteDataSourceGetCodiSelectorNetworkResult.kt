package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.UserCodi
import com.callalin.tm.data.model.request.CommonRequest
import kotlin.jvm.internal.Ref

internal suspend fun WidgetRemoteDataSource.getCodiSelectorNetworkResult(
    commonRequest: CommonRequest,
    code: Ref.LongRef,
    message: Ref.ObjectRef<String>
): UserCodi? {
    // Unlike the other calls, this sends commonRequest as it is, with no bias field added.
    val response = widgetApi.getCodiSelector(commonRequest)
    code.element = response.code
    message.element = response.message
    return response.data
}
