/*
 * Carries the device's app set id, stored in the field named idfv, and its scope inside a
 * ResultSet beside the inherited error fields; a fresh result has an empty id.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The device's app set id (carried as idfv) and its scope; scope is -1 while no id could be read.
 */
class NXToyAppSetIdResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var idfv: String = ""
        var scope: Int = -1
    }
}
