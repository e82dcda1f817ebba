package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Before init, the listener still gets a failure result carrying NXLOG_NOT_INITIALIZE, and
 * NXDAnalytics is never called.
 */
fun NXPNXLog.setCurrentGameState(analyticsListener: NXPAnalyticsListener?, stateMessage: String) {
    if (!isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
        return
    }

    ToyLog.dd("NXLog setCurrentGameState. stateMessage : $stateMessage")
    NXDAnalytics.setCurrGameState(stateMessage) { result -> dispatchResult(result, analyticsListener) }
}
