/*
 * Carries NXToyResult's error fields and request tag, all defaulted, together with a ResultSet of
 * the restored account's guid, token and login type.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Sign-in by a recovery ticket: the account it restored.
 */
class NXPSignInWithTicketResponse @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = "",
    requestTag: Int = 0
) : NXToyResult(errorCode, errorText, errorDetail, requestTag) {

    /**
     * Defaults to empty strings and a loginType of 0 until a response replaces it.
     */
    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var guid: String = ""
        var npToken: String = ""
        var loginType: Int = 0
    }
}
