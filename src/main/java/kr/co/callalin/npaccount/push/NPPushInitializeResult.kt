/*
 * Wraps a push initialization result holding a token, which defaults to an empty string, and
 * always reports code 0 with empty text and detail.
 */
package kr.co.callalin.npaccount.push

import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil

data class NPPushInitializeResult(
    val result: ResultSet = ResultSet()
) : NXToyResult(0, "", "") {
    data class ResultSet(
        val token: String = ""
    )

    /**
     * Uses orEmptyJsonString in case the JSON conversion returns null.
     */
    override fun toString(): String = NXPJsonUtil.toJsonString(this).orEmptyJsonString()
}
