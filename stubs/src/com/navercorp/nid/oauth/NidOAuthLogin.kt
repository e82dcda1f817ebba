// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse

/**
 * Token refresh and profile calls. Without a signed-in account both fail: there is no token to
 * refresh and no profile to read.
 */
class NidOAuthLogin {
    /**
     * Returns false at once with no request made, while the Naver SDK asks the server for a new
     * token.
     */
    suspend fun refreshToken(): Boolean {
        NaverIdLoginSDK.recordUnavailable()
        return false
    }

    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        NaverIdLoginSDK.recordUnavailable()
        callback.onFailure(-1, NaverIdLoginSDK.getLastErrorDescription() ?: "")
    }
}
