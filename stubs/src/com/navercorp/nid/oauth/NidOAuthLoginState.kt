// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid.oauth

enum class NidOAuthLoginState {
    NEED_INIT,
    NEED_LOGIN,
    NEED_REFRESH_TOKEN,
    OK
}
