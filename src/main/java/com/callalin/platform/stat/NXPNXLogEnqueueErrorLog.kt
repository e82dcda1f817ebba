package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun enqueueErrorLogBody(
    listener: NXPAnalyticsListener,
    errorCode: Int,
    comment: String?
) {
    // Calls before init report NXLOG_NOT_INITIALIZE to the listener and never touch the log
    // sender.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    // The restart runs before enqueueing, so it happens even if the enqueue then fails.
    NXPNXLog.restartLogSenderIfNeeded(false)

    ToyLog.dd("NXLog enqueue ErrorLog.")
    NXDAnalytics.enqueueErrorLog(errorCode, comment) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
