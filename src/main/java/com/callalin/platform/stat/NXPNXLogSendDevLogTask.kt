package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Task of sendDevLog.
 */
internal suspend fun sendDevLogTask(listener: NXPAnalyticsListener, level: Int, message: String) {
    // The listener gets NXLOG_NOT_INITIALIZE and the dev log is never enqueued.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog must be initialized before setting log level. Failed to set log level.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    ToyLog.dd("NXLog enqueue sendDevLog.")
    // Level and message are passed on without checks.
    NXDAnalytics.enqueueDevLog(level, message) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
