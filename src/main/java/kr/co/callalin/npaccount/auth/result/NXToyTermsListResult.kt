/*
 * Wraps the list of NXToyTerm objects the service shows in a ResultSet; the list starts empty, so
 * an unfilled result reads as having no terms.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm

/**
 * The terms the service shows, each with whether the user agreed to it.
 */
class NXToyTermsListResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var terms: List<NXToyTerm> = listOf()
    }
}
