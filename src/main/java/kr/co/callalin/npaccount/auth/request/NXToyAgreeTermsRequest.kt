package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyAgreeTermResult

/**
 * Records that the current session's user agreed to the terms with these ids.
 */
internal class NXToyAgreeTermsRequest(termIds: List<Int>) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/agreeTerms.nx")
        setMessageBody(mapOf("termIds" to termIds))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyAgreeTermResult::class.java)
    }
}
