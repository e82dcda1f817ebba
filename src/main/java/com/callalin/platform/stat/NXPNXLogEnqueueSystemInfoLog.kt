package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun enqueueSystemInfoLogBody(
    listener: NXPAnalyticsListener,
    extraInfo: Any?
) {
    // Before init the listener gets an NXLOG_NOT_INITIALIZE failure, and extraInfo is dropped.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    ToyLog.dd("NXLog enqueue SystemInfoLog.")
    // Unlike the other enqueue paths, this does not restart the log sender.
    NXDAnalytics.enqueueSystemInfoLog(extraInfo) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
