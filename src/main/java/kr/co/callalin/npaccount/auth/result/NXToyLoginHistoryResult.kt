/*
 * Carries the account's sign-in history in a ResultSet: the list of NXPLoginHistory entries and
 * the recording agreement flag, which starts at 0.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.toy.android.ui.auth.history.NXPLoginHistory

/**
 * The recorded sign-ins of the account, newest first. isAgree is 1 once the user agreed that
 * sign-ins are recorded.
 */
class NXToyLoginHistoryResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var isAgree: Int = 0
        // Starts empty, so an unfilled result reads as having no history.
        var histories: List<NXPLoginHistory> = listOf()
    }
}
