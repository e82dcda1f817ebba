/*
 * Built by NXPKakaoSocialManager.getConnectionStatus. The constructor hands errorCode, errorText
 * and errorDetail to NXToyResult, defaulting to 0 and nulls.
 */
package kr.co.callalin.npaccount.sns.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Kakao connection status. isConnected is read only when errorCode is SUCCESS.
 */
class NXPKakaoConnectionStatusResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = null,
    errorDetail: String? = null
) : NXToyResult(errorCode, errorText, errorDetail) {
    var result = ResultSet()

    inner class ResultSet : NXClassInfo() {
        var isConnected: Boolean = false
    }
}
