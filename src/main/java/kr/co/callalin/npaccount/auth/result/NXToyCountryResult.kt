/*
 * Holds the user's country in a ResultSet twice, as the text code in country and as a number in
 * countryCode, which is 0 until set.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The country the user is in, as a country code such as "KR", and its number.
 */
class NXToyCountryResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var country: String = ""
        var countryCode: Int = 0
    }
}
