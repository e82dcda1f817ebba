/*
 * Builds a POST to /sdk/updatePrimaryPlatform.nx sending a ppToken with a platform type and
 * platform user ID under a credential the caller supplies.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * It is built with NXToyCryptoType.NONE in both directions rather than COMMON, the platformUserID
 * parameter is sent under platformUserId, and the reply is parsed only as the base NXToyResult.
 */
internal class NXPUpdatePrimaryPlatformRequest(
    authRequestCredential: NXPAuthRequestCredential,
    ppToken: String,
    platformType: String,
    platformUserID: String
): NXToyBoltRequest(
    authRequestCredential,
    NXToyCryptoType.NONE, // encryption
    NXToyCryptoType.NONE  // decryption
) {
    init {
        addPathToHttpURL("/sdk/updatePrimaryPlatform.nx")
        setMessageBody(mapOf(
            "ppToken" to ppToken,
            "platformType" to platformType,
            "platformUserId" to platformUserID
        ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyResult::class.java)
    }
}
