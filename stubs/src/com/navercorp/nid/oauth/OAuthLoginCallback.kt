// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()

    fun onFailure(httpStatus: Int, message: String)

    fun onError(errorCode: Int, message: String)
}
