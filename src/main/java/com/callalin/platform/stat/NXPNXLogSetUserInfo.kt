package com.callalin.platform.stat

import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.datasdk.NXDAnalytics

fun NXPNXLog.setUserInfo() {
    // With no listener here, an uninitialized call just returns.
    if (!isInitialized) {
        ToyLog.dd("NXLog : NXlog need to init. send fail.")
        return
    }

    val currentTPASession: NXToySession = NXToySessionManager.getInstance().session
    // Falls back to "0" when the session has no user id.
    val npsn: String = if (NXPStringUtil.isNullOrEmpty(currentTPASession.userId)) "0" else currentTPASession.userId

    userInfo.guid = npsn
    // toLong throws if userId is not a decimal number; the "0" fallback keeps an empty id
    // parseable.
    userInfo.npsn = npsn.toLong()
    userInfo.umk = currentTPASession.umKey
    userInfo.nexonSn = getNexonSN(currentTPASession)
    // nexonSnType is null only when nexonSn is exactly 0.
    userInfo.nexonSnType = if (userInfo.nexonSn == null || userInfo.nexonSn != 0L) authEnvironment else null
    userInfo.tpaType = currentTPASession.type.toString()

    ToyLog.dd("NXLog : userInfo.npsn: ${userInfo.npsn}, userInfo.guid: ${userInfo.guid}, userInfo.umk: ${userInfo.umk}, userInfo.nexonSn: ${userInfo.nexonSn}, userInfo.nexonSnType: ${userInfo.nexonSnType}, userInfo.tpaType: ${userInfo.tpaType}")

    NXDAnalytics.setUserInfo(userInfo)
}
