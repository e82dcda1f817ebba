package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Task of removeExtraCommonField.
 */
internal suspend fun removeExtraCommonFieldTask(listener: NXPAnalyticsListener, key: String) {
    // Before init the listener still gets a NXLOG_NOT_INITIALIZE result, so the caller's callback
    // always fires.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    ToyLog.dd("NXLog removeExtraCommonField. key : \"$key")
    // The listener gets whatever result NXDAnalytics reports.
    NXDAnalytics.removeExtraCommonField(key) { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
