/*
 * Builds a POST to /sdk/conflictUserInfo.nx carrying a token plus a previous account's guid and
 * member type, parsed as NXPConflictUserInfoResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPConflictUserInfoResponse

internal class NXPConflictUserInfoRequest(
    prevMemType: Int,
    prevGuid: String,
    token: String
): NXToyGWBoltRequest() {
    init {
        addPathToHttpURL("/sdk/conflictUserInfo.nx")
        // prevMemType is sent as an Int under prevMemberType, so the body map mixes String and Int
        // values.
        setMessageBody(
            mapOf(
                "token" to token,
                "prevGuid" to prevGuid,
                "prevMemberType" to prevMemType
            )
        )
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPConflictUserInfoResponse::class.java)
    }
}
