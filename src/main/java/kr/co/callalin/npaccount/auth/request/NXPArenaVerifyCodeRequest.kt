/*
 * Builds the POST to /sdk/arena/verifyCode.nx that submits an email verification code for an
 * address and device uuid, with the reply parsed as NXPArenaVerifyCodeResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPArenaVerifyCodeResponse

/**
 * 인증 코드 검증 API.
 */
internal class NXPArenaVerifyCodeRequest(
    email: String,
    code: String,
    uuid: String
) : NXToyGWBoltRequest() {
    /**
     * The code parameter goes out under the key verificationCode; uuid is non-null here and is
     * sent as given, with no empty-string fallback as in the send-code request.
     */
    init {
        /**
         * path to http url
         */
        super.addPathToHttpURL("/sdk/arena/verifyCode.nx")

        /**
         * message body
         */
        setMessageBody(
            mapOf(
                "email" to email,
                "verificationCode" to code,
                "uuid" to uuid
            )
        )

        /**
         * method
         */
        setMethod(NXToyRequestMethod.POST)

        /**
         * result class
         */
        super.setResultClass(NXPArenaVerifyCodeResponse::class.java)
    }
}
