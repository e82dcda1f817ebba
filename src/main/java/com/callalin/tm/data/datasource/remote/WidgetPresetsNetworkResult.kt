package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.WidgetApi
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.widget.WidgetPresets
import kotlin.jvm.internal.Ref

/** Requests the widget presets; the response code and message are written into [code] and [message]. */
internal suspend fun getWidgetPresetsNetworkResult(
    widgetApi: WidgetApi,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String?>
): WidgetPresets? = widgetApi.getWidgetPreset(commonRequest).also {
    // Set before .data is returned, so the code and message are still available when the presets
    // are null.
    code.element = it.code
    message.element = it.message
}.data
