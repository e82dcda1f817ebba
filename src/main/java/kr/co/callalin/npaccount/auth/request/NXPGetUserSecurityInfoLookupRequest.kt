/*
 * Builds a POST to /sdk/getUserSecurityInfoLookup.nx with auth, device and security identifiers
 * plus a numeric security state, parsed as NXPGetUserSecurityInfoLookupResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXPGetUserSecurityInfoLookupResponse

/**
 * Unlike the gateway requests beside it, this extends NXToyBoltRequest directly; the credential is
 * read from the NXToySessionManager singleton at construction time, so it reflects the session at
 * that moment, and both the encryption and decryption arguments are NXToyCryptoType.COMMON.
 */
internal class NXPGetUserSecurityInfoLookupRequest(
    authIdentifier: String,
    deviceIdentifier: String,
    securityId: String,
    securityState: Int
): NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.COMMON,
    NXToyCryptoType.COMMON
){
    init {
        /**
         * path to http url
         */
        super.addPathToHttpURL("/sdk/getUserSecurityInfoLookup.nx")

        /**
         * message body
         */
        setMessageBody(
            mapOf(
                "authIdentifier" to authIdentifier,
                "deviceIdentifier" to deviceIdentifier,
                "securityId" to securityId,
                "securityState" to securityState
            )
        )

        /**
         * method
         */
        setMethod(NXToyRequestMethod.POST)

        /**
         * result class
         */
        super.setResultClass(NXPGetUserSecurityInfoLookupResponse::class.java)
    }
}
