/*
 * Builds a POST to getTermsList.nx whose only body field is the caller's key, with no payload
 * encryption. It expects an NXToyTermsListResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyTermsListResult

/**
 * Asks for the terms shown under the given key, as the current session.
 */
internal class NXToyGetTermsListRequest(key: String) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getTermsList.nx")
        // The key is passed through unchecked, so an empty key goes out as an empty string.
        setMessageBody(mapOf("key" to key))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyTermsListResult::class.java)
    }
}
