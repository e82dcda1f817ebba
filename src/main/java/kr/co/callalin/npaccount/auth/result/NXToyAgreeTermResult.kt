/*
 * Carries the outcome of a terms agreement: the inherited NXToyResult error fields plus a
 * ResultSet whose npToken stays empty unless a renewed token is set on it.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Result of agreeing to terms. An agreement that renews the session's token carries the new
 * npToken; otherwise it stays empty.
 */
class NXToyAgreeTermResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var npToken: String = ""
    }
}
