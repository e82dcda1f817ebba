/*
 * Constructor arguments go straight to NXToyResult in order, with requestTag last; url sits in the
 * nested result set and stays null until a caller sets it.
 */
package kr.co.callalin.npaccount.web.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Result of an in-app web event. url is the page the event belongs to; on an error the detail
 * text is carried as transactionId.
 */
class NXPToyWebResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorMessage: String = "",
    transactionId: String = "",
    requestTag: Int = 0
) : NXToyResult(errorCode, errorMessage, transactionId, requestTag) {

    inner class ResultSet : NXClassInfo() {
        var url: String? = null
    }

    var result = ResultSet()
}
