/*
 * Pairs NXToyResult's error fields, which default to 0 and null, with a mutable consent payload.
 */
package kr.co.callalin.npaccount.board.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

class NXPUserConsentStateResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = null,
    errorDetail: String? = null
) : NXToyResult(errorCode, errorText, errorDetail) {
    var result = ResultSet()
    /**
     * Because ResultSet is inner, each instance holds a reference to its enclosing result.
     */
    inner class ResultSet : NXClassInfo() {
        var agreementStatus = 0

        var agreedAt = ""
    }
}
