/*
 * Builds a POST carrying an id and a password as plain body fields, using NXToyCryptoType.NONE for
 * both crypto settings. It expects an NXToyNexonSNResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyNexonSNResult

/**
 * Checks a platform membership id and password and answers with the membership's serial number.
 */
internal class NXToyGetNexonSNRequest(id: String, password: String) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getNexonSN.nx")
        // Both strings are sent as given, with no trimming or emptiness check. The session's
        // credential goes along even though the id and password name the membership.
        setMessageBody(mapOf(
                "id" to id,
                "password" to password
            ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyNexonSNResult::class.java)
    }
}
