package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun enqueueLogBody(
    listener: NXPAnalyticsListener,
    type: String,
    data: String?
) {
    // Before init the listener still gets a result: a failure with NXLOG_NOT_INITIALIZE.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    // The sender restart comes first, so it happens whatever the enqueue result.
    NXPNXLog.restartLogSenderIfNeeded(false)

    ToyLog.dd("NXLog enqueueLog.")
    NXDAnalytics.enqueueLog(type, data) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
