/*
 * Builds a POST to logoutSVC.nx with no payload encryption and expects a plain NXToyResult. Unlike
 * the other requests, it takes its credential from the caller instead of reading it from the
 * session manager.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * Ends the server session of the given credential. pushToken, when given, is unregistered with it;
 * null leaves the device's push registration alone.
 */
internal class NXToyLogoutSVCRequest(
    authRequestCredential: NXPAuthRequestCredential,
    pushToken: String?
) : NXToyBoltRequest(
    authRequestCredential,
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/logoutSVC.nx")
        // Example: a null pushToken gives an empty body, while pushToken "abc" gives a body with
        // the single entry pushToken=abc. An empty string is not null, so it is still sent.
        setMessageBody(
            if (pushToken == null) mapOf() else mapOf("pushToken" to pushToken)
        )
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyResult::class.java)
    }
}
