/*
 * Pairs NXToyResult's defaulted error fields with a ResultSet of the issued token and a numeric
 * security state.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The security token the server issues once the second factor was verified.
 */
class NXPValidateNexonOtpSecurityInfoResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    /**
     * Starts empty: toySecurityToken is "" and securityState is 0 until the object is replaced.
     */
    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var toySecurityToken: String = ""
        var securityState: Int = 0
    }
}
