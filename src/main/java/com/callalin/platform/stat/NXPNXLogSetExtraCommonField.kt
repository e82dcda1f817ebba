package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil

fun NXPNXLog.setExtraCommonField(analyticsListener: NXPAnalyticsListener?, key: String, value: String) {
    // Before init, the listener receives NXLOG_NOT_INITIALIZE and the field is not set.
    if (!isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
        return
    }

    ToyLog.dd("NXLog setExtraCommonField. key : \"$key\" value : \"$value")
    // The listener hears the SDK's own result.
    NXDAnalytics.setExtraCommonField(key, value) { result -> dispatchResult(result, analyticsListener) }
}
