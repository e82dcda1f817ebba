package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Result of agreeing to terms; only the error fields tell the outcome.
 */
class NXToyAgreeTermResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail)
