/*
 * Builds a body-less POST to getPolicyList.nx with the current session's credential and no payload
 * encryption. It expects an NXToyPolicyListResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyPolicyListResult

/**
 * Asks for the policies (phone number, email, open API use and so on) of the current session's account.
 */
internal class NXToyGetPolicyListRequest() : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getPolicyList.nx")
        // The body is empty, so which account is asked about rests only on the credential read
        // when the object is built.
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyPolicyListResult::class.java)
    }
}
