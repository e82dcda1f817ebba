package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.widget.OpenItemContainer
import kotlin.jvm.internal.Ref

/** Opens an item box; the response code and message are written into [code] and [message]. */
internal suspend fun openItemBoxNetworkResult(
    widgetApi: WidgetApi,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): OpenItemContainer? = widgetApi.openItemBox(commonRequest).also {
    // Written for every response that arrives; a thrown request leaves both refs holding whatever
    // the caller set.
    code.element = it.code
    message.element = it.message
}.data
