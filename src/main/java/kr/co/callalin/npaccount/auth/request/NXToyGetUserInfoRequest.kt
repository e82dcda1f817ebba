/*
 * Builds a body-less POST to getUserInfo.nx under the current session's credential, with no
 * payload encryption. It expects an NXToyUserInfoResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyUserInfoResult

/**
 * Asks who the current session's user is.
 */
internal class NXToyGetUserInfoRequest() : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    /**
     * All four calls run in the constructor, so the request is complete once created and holds the
     * credential current at that moment.
     */
    init {
        addPathToHttpURL("/sdk/getUserInfo.nx")
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyUserInfoResult::class.java)
    }
}
