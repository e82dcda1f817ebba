package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

internal suspend fun assignInfoUserBody(
    listener: NXPAnalyticsListener,
    key: String,
    value: Any?
) {
    // Before init the listener still gets an NXLOG_NOT_INITIALIZE failure, and nothing reaches
    // NXDAnalytics.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    ToyLog.dd("NXLog enqueue assignInfoUser.")
    // Unlike the enqueue paths, this does not restart the log sender.
    NXDAnalytics.assignInfoUser(key, value) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
