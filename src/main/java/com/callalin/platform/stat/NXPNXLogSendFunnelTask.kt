package com.callalin.platform.stat

import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Task of sendFunnel.
 */
internal suspend fun sendFunnelTask(
    listener: NXPAnalyticsListener,
    funnelInfo: String?,
    funnelName: String
) {

    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    // Runs only after the init guard and before any enqueue. It passes false, unlike
    // restartLogSenderTask.
    NXPNXLog.restartLogSenderIfNeeded(false)

    // When NXStringUtil.isNull accepts funnelInfo, null is enqueued and funnelInfo is not logged.
    if (NXStringUtil.isNull(funnelInfo)) {
        NXDAnalytics.enqueueFunnelLog(funnelName, null) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
        return
    }

    ToyLog.dd("NXLog : enqueueLog $funnelInfo")
    NXDAnalytics.enqueueFunnelLog(funnelName, funnelInfo) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
