package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

/**
 * Task of removeInfoUserLogBody.
 */
internal suspend fun removeInfoUserLogBodyTask(
    listener: NXPAnalyticsListener
) {
    // Before init the listener still gets a NXLOG_NOT_INITIALIZE failure instead of no callback.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        NXPNXLog.dispatchResult(
            NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
            listener
        )
        return
    }

    ToyLog.dd("Remove InfoUser LogBody")
    // The NXDAnalytics result is passed on to the listener.
    NXDAnalytics.removeInfoUserLogBody { result ->
        NXPNXLog.dispatchResult(result, listener)
    }
}
