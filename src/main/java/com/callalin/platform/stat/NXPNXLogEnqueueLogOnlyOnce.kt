package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun enqueueLogOnlyOnceBody(
    listener: NXPAnalyticsListener,
    type: String,
    data: String?
) {
    // Before init the listener receives NXLOG_NOT_INITIALIZE, and nothing is enqueued.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )

        return
    }

    // The restart happens before the enqueue call, regardless of its outcome.
    NXPNXLog.restartLogSenderIfNeeded(false)

    ToyLog.dd("NXLog enqueueLogOnlyOnce.")
    NXDAnalytics.enqueueLogOnlyOnce(type, data) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
