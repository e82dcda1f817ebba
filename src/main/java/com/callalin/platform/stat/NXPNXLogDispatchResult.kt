package com.callalin.platform.stat

import com.callalin.datasdk.NXDAnalyticsResult
import com.callalin.platform.stat.result.NPAnalyticsResult

internal suspend fun dispatchResultBody(
    listener: NXPAnalyticsListener,
    analyticsResult: NXDAnalyticsResult
) {
    // The listener gets a fresh NPAnalyticsResult with success, errorCode and errorText copied
    // over.
    listener.onComplete(
        NPAnalyticsResult()
            .apply {
                result.success = analyticsResult.success
                errorCode = analyticsResult.errorCode
                errorText = analyticsResult.errorText
            }
    )
}
