/*
 * Builds a POST request to the recover-user path that sends an ias-ticket header and a body with
 * OS, locale, UUID, terms API version, market type and app ID, and parses the reply as a
 * sign-in-with-ticket response.
 */
package com.callalin.core.requestpostman.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import kr.co.callalin.npaccount.auth.result.NXPSignInWithTicketResponse

class NXPRecoverUserRequest(
    ticket : String,
    uuid : String,
    locale : String,
    appId : String,
    marketType: String
) : NXToyGWBoltRequest() {
    init {
        addPathToHttpURL("/sdk/recoverUserWithTicket.nx")
        // The ticket goes in a message header, while every other constructor value goes in the
        // body.
        putMessageHeader(
            mapOf(
                "ias-ticket" to ticket
            )
        )
        setMessageBody(
            mapOf(
                "os" to "A",
                "locale" to locale,
                "uuid" to uuid,
                "termsApiVer" to 2,
                "mk" to marketType,
                "appId" to appId
            )
        )
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPSignInWithTicketResponse::class.java)
    }
}
