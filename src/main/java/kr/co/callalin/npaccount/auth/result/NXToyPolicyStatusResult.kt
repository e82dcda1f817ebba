/*
 * Returns three policy statuses in a ResultSet; NXPPolicyManager.setPolicy hands them to its
 * listener as status, previousStatus and telephonyStatus in that order, or POLICY_NONE for all
 * three on failure.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * A policy's status after a change, its status before, and the status of the phone number
 * policy. Statuses are NXPPolicy.POLICY_* values.
 */
class NXToyPolicyStatusResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var status: Int = 0
        var previousStatus: Int = 0
        var telephonyStatus: Int = 0
    }
}
