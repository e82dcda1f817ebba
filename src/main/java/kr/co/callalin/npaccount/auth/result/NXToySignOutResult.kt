/*
 * Reports the account state a sign-out left, wrapped in a ResultSet beside the inherited error
 * fields.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.auth.result.model.NXPToyAccountState

/**
 * Result of a sign-out: accountState is SignOut once the session is gone.
 */
class NXToySignOutResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        // Starts as Unknown, the same entry NXPToyAccountState.from returns for a number it does
        // not know.
        var accountState: NXPToyAccountState = NXPToyAccountState.Unknown
    }
}
