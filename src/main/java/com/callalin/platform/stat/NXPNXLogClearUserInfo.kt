package com.callalin.platform.stat

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.datasdk.NXDAnalytics

internal suspend fun clearUserInfoBody() {
    // There is no listener to notify, so before init this returns silently and user info stays
    // unchanged.
    if (!NXPNXLog.isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        return
    }
    NXPNXLog.userInfo.setAccountNo(null)
    NXPNXLog.userInfo.setSessionId(null)
    ToyLog.dd("clear NXPUserInfo")

    NXDAnalytics.setUserInfo(null)
}
