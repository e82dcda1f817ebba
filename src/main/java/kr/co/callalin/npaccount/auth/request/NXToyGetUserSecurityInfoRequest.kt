package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.result.NXToyGetUserSecurityInfoResult

/**
 * Asks which second factor an Arena account uses, by its sign-in id or by its platform user id.
 */
internal class NXToyGetUserSecurityInfoRequest(loginType: Int, platformUserId: String, id: String) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getUserSecurityInfo.nx")
        setMessageBody(mapOf(
                "loginType" to loginType,
                "platformUserId" to platformUserId,
                "id" to id
            ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyGetUserSecurityInfoResult::class.java)
    }
}
