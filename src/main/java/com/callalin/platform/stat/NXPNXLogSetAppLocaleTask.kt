package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics

/**
 * Task of setAppLocale.
 */
internal suspend fun setAppLocaleTask(appLocale: String?) {
    // There is no listener, so failure before init is only logged.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init.")
        return
    }

    ToyLog.dd("NXLog setAppLocale : $appLocale")
    // A null locale is logged but never forwarded.
    appLocale?.let {
        NXDAnalytics.setAppLocale(it)
    }
}
