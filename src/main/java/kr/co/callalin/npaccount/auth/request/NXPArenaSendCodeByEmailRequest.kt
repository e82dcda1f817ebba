/*
 * Builds a POST to /sdk/arena/sendCodeByEmail.nx asking for a code to be emailed, with the reply
 * parsed as NXPArenaSendCodeByEmailResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPArenaSendCodeByEmailResponse

internal class NXPArenaSendCodeByEmailRequest(email: String, locale: String, uuid: String? = null): NXToyGWBoltRequest() {
    init {
        addPathToHttpURL("/sdk/arena/sendCodeByEmail.nx")
        // A null uuid goes out as an empty string, so all three keys are always present; locale is
        // sent under the key language.
        setMessageBody(
            mapOf(
                "email" to email,
                "language" to locale,
                "uuid" to (uuid ?: "")
            )
        )
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPArenaSendCodeByEmailResponse::class.java)
    }
}
