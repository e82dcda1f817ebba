/*
 * Builds a POST to setLoginHistoryAgreement.nx with one numeric flag, under the current session's
 * credential and no payload encryption. It expects a plain NXToyResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager

/**
 * Records whether the user agrees that sign-ins are kept for the login history.
 */
internal class NXToySetLoginHistoryAgreementRequest(agree: Boolean) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/setLoginHistoryAgreement.nx")
        // The Boolean is sent as a number: true becomes 1 and false becomes 0.
        // NXToySetPolicyRequest differs here, since it maps false to 2.
        setMessageBody(mapOf("agree" to if (agree) 1 else 0))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyResult::class.java)
    }
}
