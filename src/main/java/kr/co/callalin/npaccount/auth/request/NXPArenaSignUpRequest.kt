/*
 * Builds the POST to /sdk/arena/signUp.nx that registers an email account, parsing the reply as
 * NXPArenaSignUpResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPArenaSignUpResponse

/**
 * 이메일 회원가입 API.
 */
internal class NXPArenaSignUpRequest(
    email: String,
    encryptedPassword: String,
    locale: String,
    uuid: String
) : NXToyGWBoltRequest() {
    init {
        addPathToHttpURL("/sdk/arena/signUp.nx")
        // The password is placed unchanged under passwd, so any encryption has to happen before
        // construction; locale goes out under language.
        setMessageBody(mapOf(
            "email" to email,
            "passwd" to encryptedPassword,
            "language" to locale,
            "uuid" to uuid,
        ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPArenaSignUpResponse::class.java)
    }
}
