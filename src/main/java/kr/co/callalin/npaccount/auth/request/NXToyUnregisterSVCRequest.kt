/*
 * Builds a body-less POST to unregisterSVC.nx under the current session's credential, with no
 * payload encryption. It expects a plain NXToyResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager

/**
 * Removes the current session's account from the service. The account is gone afterwards: its npsn and token are no longer accepted.
 */
internal class NXToyUnregisterSVCRequest() : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    /**
     * Nothing in the body names the account; it is chosen solely by the credential read when this
     * object was built. Build it only while the intended session is current.
     */
    init {
        addPathToHttpURL("/sdk/unregisterSVC.nx")
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyResult::class.java)
    }
}
