/*
 * Builds a POST to /sdk/encryptForIdentityVerification.nx with an empty body, using
 * NXToyCryptoType.NONE for both crypto settings. It expects an
 * NXPEncryptForIdentityVerificationResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXPEncryptForIdentityVerificationResponse

/**
 * Asks for a web token to open the identity verification page with, as the current session.
 */
internal class NXPEncryptForIdentityVerificationRequest : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    /**
     * The credential is read from the session manager when the object is built, so create the
     * request after the session is set, not ahead of time.
     */
    init {
        addPathToHttpURL("/sdk/encryptForIdentityVerification.nx")
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPEncryptForIdentityVerificationResponse::class.java)
    }
}
