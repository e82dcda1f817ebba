package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

fun NXPNXLog.setUserExtraInfo(analyticsListener: NXPAnalyticsListener?, key: String, value: String) {
    // Before init, the listener receives NXLOG_NOT_INITIALIZE and the key and value are dropped,
    // not queued.
    if (!isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
        return
    }

    ToyLog.dd("NXLog enqueue setUserExtraInfo.")
    NXDAnalytics.setUserExtraInfo(key, value) { result -> dispatchResult(result, analyticsListener) }
}
