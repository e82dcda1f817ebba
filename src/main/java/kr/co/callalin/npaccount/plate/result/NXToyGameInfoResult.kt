/*
 * Carries the game's rating record in a ResultSet: name, grade, classification number and date,
 * producer and distributor, each an empty string until set.
 */
package kr.co.callalin.npaccount.plate.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The game's rating information as the server keeps it.
 */
class NXToyGameInfoResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var gameName: String = ""
        var gradeName: String = ""
        var classificationNumber: String = ""
        var dateOfClassification: String = ""
        var producer: String = ""
        var distributor: String = ""
    }
}
