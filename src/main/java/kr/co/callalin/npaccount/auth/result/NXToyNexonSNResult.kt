/*
 * Returns a platform membership serial number in a ResultSet twice, as a Long that starts at 0 and
 * as text that stays null until set.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The serial number of a platform membership, as a number and as text.
 */
class NXToyNexonSNResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var nexonSN: Long = 0L
        var nexonSNString: String? = null
    }
}
