/*
 * Builds a POST to setPolicy.nx carrying a policy type, its value and an agreement status, under
 * the session's credential with no payload encryption. It expects an NXToyPolicyStatusResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyPolicyStatusResult

/**
 * Sets one policy of the current session's account, for example the phone number it may be reached at, to agreed or not agreed.
 */
internal class NXToySetPolicyRequest(type: Int, value: String, agree: Boolean) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/setPolicy.nx")
        // status is never 0: agree true sends 1 and false sends 2. So type 3, value "x" and agree
        // false send type 3, value x, status 2.
        setMessageBody(mapOf(
                "type" to type,
                "value" to value,
                "status" to if (agree) 1 else 2
            ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyPolicyStatusResult::class.java)
    }
}
