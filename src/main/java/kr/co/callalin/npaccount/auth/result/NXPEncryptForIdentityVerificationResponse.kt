/*
 * Pairs NXToyResult's defaulted error fields with a ResultSet of two strings. @JvmOverloads also
 * gives Java a no-argument constructor.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The web token an identity verification page is opened with, and its state value.
 */
class NXPEncryptForIdentityVerificationResponse @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    /**
     * Starts as an empty ResultSet, so state and webToken read as empty strings, never null, until
     * it is replaced.
     */
    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var state: String = ""
        var webToken: String = ""
    }
}
