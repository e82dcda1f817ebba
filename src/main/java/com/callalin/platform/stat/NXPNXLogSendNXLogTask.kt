package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Task of sendNXLog.
 */
internal suspend fun sendNXLogTask(
    listener: NXPAnalyticsListener,
    type: String,
    logData: String
) {
    if (!NXPNXLog.isInitialized) {
        ToyLog.d(message = "NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    // Runs after the init guard, so a restart is requested before this log is queued.
    NXPNXLog.restartLogSenderIfNeeded(false)

    ToyLog.dd("NXLog.sendNXLog")
    NXDAnalytics.enqueueLog(type, logData) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
