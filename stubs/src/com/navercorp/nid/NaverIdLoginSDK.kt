// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid

import android.app.Activity
import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

/**
 * Entry point of the Naver login. initialize records the client; authenticate fails at once
 * because there is no Naver service to sign in with, so the state never reaches OK.
 */
object NaverIdLoginSDK {
    var showMarketLink: Boolean = true

    private var clientId: String? = null
    private var state: NidOAuthLoginState = NidOAuthLoginState.NEED_INIT
    private var lastErrorCode: NidOAuthErrorCode = NidOAuthErrorCode.NONE
    private var lastErrorDescription: String? = null

    /**
     * Only clientId is kept here, and context, clientSecret and clientName are ignored; the Naver
     * SDK keeps all of them for its login requests.
     */
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        state = NidOAuthLoginState.NEED_LOGIN
    }

    fun authenticate(activity: Activity, callback: OAuthLoginCallback) {
        recordUnavailable()
        callback.onFailure(-1, lastErrorDescription ?: "")
    }

    fun getState(): NidOAuthLoginState = state

    fun getAccessToken(): String? = null

    fun getLastErrorCode(): NidOAuthErrorCode = lastErrorCode

    fun getLastErrorDescription(): String? = lastErrorDescription

    fun logout() {
        if (state == NidOAuthLoginState.OK) {
            state = NidOAuthLoginState.NEED_LOGIN
        }
    }

    internal fun recordUnavailable() {
        lastErrorCode = NidOAuthErrorCode.ERROR_NO_CATAGORIZED
        lastErrorDescription = NidOAuthErrorCode.ERROR_NO_CATAGORIZED.description
    }
}
