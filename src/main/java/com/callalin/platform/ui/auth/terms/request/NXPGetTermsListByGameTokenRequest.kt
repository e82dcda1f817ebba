/*
 * A request with no body of its own: the account is identified only by the credential passed to
 * the base class. The reply is parsed as NXPTermsListByGameTokenResult. NXPTermsManager posts it
 * for getTermsListByGameToken.
 */
package com.callalin.platform.ui.auth.terms.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPTermsListByGameTokenResult

/**
 * Asks for the terms of the account the credential names, with that account's agreement state.
 */
internal class NXPGetTermsListByGameTokenRequest(credential: NXPAuthRequestCredential) : NXToyBoltRequest(
    credential,
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getTermsListByGameToken.nx")
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPTermsListByGameTokenResult::class.java)
    }
}
