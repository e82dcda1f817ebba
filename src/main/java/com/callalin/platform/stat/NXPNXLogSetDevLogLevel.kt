package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

fun NXPNXLog.setDevLogLevel(analyticsListener: NXPAnalyticsListener?, level: Int) {
    // Without init, a failure result with NXLOG_NOT_INITIALIZE goes to the listener, and the level
    // never reaches NXDAnalytics.
    if (!isInitialized) {
        ToyLog.dd("NXLog : NXlog should be initialized before setting log level. Failed to set log level.")
        dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
        return
    }

    ToyLog.dd("NXLog setDevLogLevel.")
    NXDAnalytics.setDevLogLevel(level) { result -> dispatchResult(result, analyticsListener) }
}
