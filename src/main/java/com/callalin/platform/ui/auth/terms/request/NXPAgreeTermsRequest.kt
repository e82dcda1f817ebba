/*
 * Builds the POST body for agreeing terms, using the current session's credential as read when the
 * request is built. Each term becomes a map of termID and isAgree. For example, two terms give
 * terms = [{termID 1, isAgree 1}, {termID 2, isAgree 2}].
 */
package com.callalin.platform.ui.auth.terms.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import kr.co.callalin.npaccount.auth.result.NXToyAgreeTermResult

/**
 * Sends the current session's answer to each term (isAgree 1 agreed, 2 declined), with the
 * sign-in ticket and the parental verification key when there are any. With updateToken the
 * server answers with a renewed npToken.
 */
internal class NXPAgreeTermsRequest(
    termsList: List<NXToyTerm>,
    ticket: String?,
    iivKey: String?,
    updateToken: Boolean
) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    /**
     * The body map is mutable, so the optional keys below can be added only when present.
     */
    init {
        addPathToHttpURL("/sdk/agreeTerms.nx")
        val body = mutableMapOf<String, Any>(
            "terms" to termsList.map { mapOf("termID" to it.termID, "isAgree" to it.isAgree) },
            "updateToken" to updateToken
        )
        // A null or empty ticket is left out entirely. The same rule applies to iivKey below.
        if (!ticket.isNullOrEmpty()) {
            body["ticket"] = ticket
        }
        if (!iivKey.isNullOrEmpty()) {
            body["iivKey"] = iivKey
        }
        setMessageBody(body)
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyAgreeTermResult::class.java)
    }
}
