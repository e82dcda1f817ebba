/*
 * Builds a body-less POST to getLoginHistory.nx under the current session's credential, with no
 * payload encryption. It expects an NXToyLoginHistoryResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyLoginHistoryResult

/**
 * Asks for the recorded sign-ins of the current session's account, newest first, and whether the user agreed to the recording.
 */
internal class NXToyGetLoginHistoryRequest() : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getLoginHistory.nx")
        // The account is named only by the credential passed to the superclass; the body stays an
        // empty map.
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyLoginHistoryResult::class.java)
    }
}
