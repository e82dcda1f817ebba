/*
 * Sends text to TextApi for checking, tagged with the current locale's language code, and turns
 * the reply into a NetworkResult along with the response's code and message.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.TextApi
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.request.TextCheckRequest
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject

class TextCheckDataSource @Inject constructor(
    private val textApi: TextApi,
    private val localeManager: LocaleManager
) {

    suspend fun checkText(texts: String): NetworkResult<Any?> {
        // If the request block never reaches apply, for example because the call throws,
        // getAfterNetworkResult receives these defaults of -1 and an empty message.
        var code = -1L
        var message = ""

        return handleNetworkResult {
            // When getLocale() returns null, the United States locale's webcodeLan is sent as the
            // language.
            textApi.checkText(
                TextCheckRequest(
                    texts = texts,
                    textsLanguage = localeManager.getLocale()?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan
                )
            ).apply {
                code = this.code
                message = this.message
            }.data
        }.getAfterNetworkResult(code, message)
    }
}
