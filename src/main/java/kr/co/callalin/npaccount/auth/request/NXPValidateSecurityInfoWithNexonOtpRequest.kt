/*
 * Sends the caller's globalUserNo, device identifier and the page's result token as one POST. It
 * uses the session's credential and no payload encryption, and expects an
 * NXPValidateNexonOtpSecurityInfoResult.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXPValidateNexonOtpSecurityInfoResult

/**
 * Exchanges the token the verification page returned for a toy security token.
 */
internal class NXPValidateSecurityInfoWithNexonOtpRequest(
    globalUserNo: String,
    deviceIdentifier: String,
    mfaVerifyResultToken: String
) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/validateSecurityInfoWithNexonOtp.nx")
        // The three constructor strings go into the body unchanged under these keys. None is
        // checked here, so an empty token is sent as it is.
        setMessageBody(
            mapOf(
                "globalUserNo" to globalUserNo,
                "deviceIdentifier" to deviceIdentifier,
                "mfaVerifyResultToken" to mfaVerifyResultToken
            )
        )
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPValidateNexonOtpSecurityInfoResult::class.java)
    }
}
