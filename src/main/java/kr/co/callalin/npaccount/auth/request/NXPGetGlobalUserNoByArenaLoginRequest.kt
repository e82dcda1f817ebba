/*
 * Builds the POST to /sdk/getGlobalUserNoByArenaLogin.nx that sends a user ID and password with
 * device identifiers, parsing the reply as NXPGetGlobalUserNoByArenaLoginResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPGetGlobalUserNoByArenaLoginResponse

/**
 * 이메일 회원의 globalUserNo를 조회 API
 */
internal class NXPGetGlobalUserNoByArenaLoginRequest(
    userID: String,
    encryptedPassword: String,
    uuid: String,
    uuid2: String? = null,
): NXToyGWBoltRequest() {
    /**
     * The body always sends os as the fixed value A regardless of input; uuid is required while a
     * null uuid2 becomes an empty string, and the password parameter is placed unchanged under
     * passwd.
     */
    init {
        /**
         * path to http url
         */
        super.addPathToHttpURL("/sdk/getGlobalUserNoByArenaLogin.nx")

        /**
         * message body
         */
        setMessageBody(
            mapOf(
                "userID" to userID,
                "passwd" to encryptedPassword,
                "os" to "A",
                "uuid" to uuid,
                "uuid2" to (uuid2 ?: "")
            )
        )

        /**
         * method
         */
        setMethod(NXToyRequestMethod.POST)

        /**
         * result class
         */
        super.setResultClass(NXPGetGlobalUserNoByArenaLoginResponse::class.java)
    }
}
