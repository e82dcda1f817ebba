/*
 * Pairs NXToyResult's defaulted error fields with a ResultSet holding a list of NXToyTerm;
 * @JvmOverloads adds a no-argument constructor for Java.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm

/**
 * The terms of the account whose token was sent, with the user's agreement state.
 */
class NXPTermsListByGameTokenResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        // Starts as an empty list, so it can be iterated without a null check until it is
        // replaced.
        var termsAgree: List<NXToyTerm> = listOf()
    }
}
