/*
 * Adds screenName to the plain result; NXBoardManager and the base plate fill it with the name of
 * the screen that closed and keep the default error fields.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Reported when an SDK screen closes. screenName tells which screen it was; the error fields are
 * set only when the screen closed because of a failure.
 */
class NXToyCloseResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {
    var screenName: String = ""
}
