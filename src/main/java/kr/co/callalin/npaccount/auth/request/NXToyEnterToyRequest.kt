/*
 * Builds the enterToy POST from the network codes the caller passes and the terms and policy API
 * versions kept in the common preferences. It uses no payload encryption and expects an
 * NXToyInitResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyInitResult

/**
 * Enters the service: the server answers with the user's country, the service settings and, while the service is closed to this user, the maintenance data.
 */
internal class NXToyEnterToyRequest(mcc: Int, mnc: Int) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/enterToy.nx")
        // termsApiVer and policyApiVer are read from the preference controller at construction, so
        // a version saved after the request is built is not the one sent.
        setMessageBody(mapOf(
                "mcc" to mcc,
                "mnc" to mnc,
                "termsApiVer" to NXToyCommonPreferenceController.getInstance().termsApiVer,
                "policyApiVer" to NXToyCommonPreferenceController.getInstance().policyApiVer
            ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyInitResult::class.java)
    }
}
