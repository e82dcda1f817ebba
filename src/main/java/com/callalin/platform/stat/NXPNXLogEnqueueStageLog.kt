package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun enqueueStageLogBody(
    listener: NXPAnalyticsListener,
    stageCode: Int,
    comment: String?
) {
    // When not initialized, NXLOG_NOT_INITIALIZE goes to the listener, and stageCode and comment
    // are dropped.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    // This runs on every initialized stage-log call, before the enqueue is attempted.
    NXPNXLog.restartLogSenderIfNeeded(false)

    ToyLog.dd("NXLog enqueue StageLog.")
    NXDAnalytics.enqueueStageLog(stageCode, comment) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
