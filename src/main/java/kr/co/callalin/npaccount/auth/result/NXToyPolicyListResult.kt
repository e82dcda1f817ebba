/*
 * Wraps the account's NXPPolicy list in a ResultSet; NXPPolicyManager.getPolicyListV2 passes these
 * policies on only when the request succeeded, and null otherwise.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.push.NXPPolicy
import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The policies of the account, each with its terms and agreement status.
 */
class NXToyPolicyListResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var policies: List<NXPPolicy> = listOf()
    }
}
