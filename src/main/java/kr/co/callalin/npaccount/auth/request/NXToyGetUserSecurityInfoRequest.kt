/*
 * Builds a POST to getUserSecurityInfo.nx whose whole body comes from the
 * UserSecurityInfoOptionalBodyInterface passed in, with no payload encryption. It expects an
 * NXToyGetUserSecurityInfoResult, and the request adds no fields of its own.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.request.model.UserSecurityInfoOptionalBodyInterface
import kr.co.callalin.npaccount.auth.result.NXToyGetUserSecurityInfoResult

/**
 * Asks which second factor an account uses. The body names the account, by its sign-in id and
 * password or by its platform user id, and the device asking.
 */
internal class NXToyGetUserSecurityInfoRequest(body: UserSecurityInfoOptionalBodyInterface) : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getUserSecurityInfo.nx")
        // getUserSecurityInfoBody is called once, at construction. Its map may hold null values,
        // which are passed on without filtering.
        setMessageBody(body.getUserSecurityInfoBody())
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXToyGetUserSecurityInfoResult::class.java)
    }
}
