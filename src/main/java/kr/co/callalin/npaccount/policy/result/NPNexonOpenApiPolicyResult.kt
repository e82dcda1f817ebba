/*
 * Holds a policy response's code, text and detail, plus an optional result with a single enable
 * flag.
 */
package kr.co.callalin.npaccount.policy.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult

class NPNexonOpenApiPolicyResult(
    code: Int,
    text: String,
    detail: String,
) : NXToyResult(code, text, detail) {
    /**
     * Null by default, so callers must check it before reading enable.
     */
    var result: ResultSet? = null

    data class ResultSet(
        val enable: Boolean,
    ) : NXClassInfo()
}
