/*
 * Builds the LINE authorize URL and turns the login result query string into a Bundle.
 * createLoginUri assembles an OAuth 2.1 authorize request whose redirect_uri points at the Bolt
 * server callback path and whose state carries the client id and package name. After LINE login
 * ends, the result comes back as a query string, and createLoginResult maps it to token and user
 * id entries or to an error flag. Config values are read from NXPApplicationConfigManager at each
 * call, except state, which is computed once per handler.
 */
package com.callalin.platform.ui.auth.provider.line

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPStringUtil

/*
Line Login 방식
1. 유저가 line로그인 버튼클릭
2. ChannelId등 필요한 정보들을 queryparam으로 세팅하여 line url open
3. 유저가 line 인증 완료
4. 지정된 callbackurl (Bolt 서버 + "/auth/callback/line.nx")로 authcode 응답을 하게된다.
5. 최종적으로 "nexonlineauth://packageName/complete?userId=<userId>&token=<string>" 혹은 "nexonlineauth://packageName/fail?error=<string>" 형태로 결과가 전달된다.
 */
class NUILineWebOAuthDataHandler(private val context: Context) {
    /**
     * The three KEY_RESPONSE_ names are query parameter names read from the result;
     * KEY_RESPONSE_ERROR is also reused as the Bundle key for the boolean failure flag.
     */
    companion object {
        const val KEY_RESPONSE_USER_ID: String = "userId"
        const val KEY_RESPONSE_TOKEN: String = "token"
        const val KEY_RESPONSE_ERROR: String = "error"
        private const val PATH_CALLBACK_URI = "/auth/callback/line.nx"
    }

    private val accessUrl = "access.line.me"
    private val responseType = "code"
    private val scope = "profile openid"
    /**
     * Computed on first use and kept for this handler; with client id "abc" and package "com.x" it
     * is "abc:com.x", which createLoginUri base64-encodes.
     */
    private val state by lazy {
        NXPApplicationConfigManager.getInstance().clientId + ":" + context.packageName
    }

    /**
     * Checks are ordered so an error parameter wins even if a token is also present; success needs
     * both token and userId, e.g. "userId=u1&token=t1" gives KEY_ID=u1 and KEY_ACCESSTOKEN=t1.
     */
    fun createLoginResult(dataQueryString: String): Bundle {
        val loginResultBundle = Bundle()
        val queries = NXPStringUtil.parseQueryString(dataQueryString)

        if (queries.containsKey(KEY_RESPONSE_ERROR)) {
            loginResultBundle.putBoolean(KEY_RESPONSE_ERROR, true)
            ToyLog.e(
                Authentication.AUTHENTICATION,
                "line login failed due to: ${queries[KEY_RESPONSE_ERROR]}"
            )
        } else if (queries.containsKey(KEY_RESPONSE_TOKEN) && queries.containsKey(
                KEY_RESPONSE_USER_ID
            )
        ) {
            loginResultBundle.putString(
                "KEY_ACCESSTOKEN",
                queries[KEY_RESPONSE_TOKEN]
            )
            loginResultBundle.putString("KEY_ID", queries[KEY_RESPONSE_USER_ID])
        } else {
            // Reached when there is no error and at least one of token or userId is absent, e.g. a
            // token without a userId.
            ToyLog.e(Authentication.AUTHENTICATION, "line login result parse error")
            loginResultBundle.putBoolean(KEY_RESPONSE_ERROR, true)
        }
        return loginResultBundle
    }

    fun createLoginResult(data: Uri): Bundle {
        // substringAfter returns the whole string when there is no '?', so a URI without a query
        // is parsed as it stands.
        val dataQueryString = data.toString().substringAfter('?')
        return createLoginResult(dataQueryString)
    }

    private fun clientId(): String {
        return NXPApplicationConfigManager.getInstance().lineLoginChannelId
    }

    /**
     * The server URL string and the callback path are joined as plain text, with no separator
     * added.
     */
    private fun redirectUri(): String {
        return NXPApplicationConfigManager.getInstance()
            .getServerURL(NXPApplicationConfigInterface.ServerType.Bolt)
            .toString() + PATH_CALLBACK_URI
    }

    fun createLoginUri(): Uri {
        val uriString = Uri
            .Builder()
            .scheme("https")
            .authority(accessUrl)
            .appendPath("oauth2")
            .appendPath("v2.1")
            .appendPath("authorize")
            .appendQueryParameter("response_type", responseType)
            .appendQueryParameter("client_id", clientId())
            .appendQueryParameter("redirect_uri", redirectUri())
            .appendQueryParameter("scope", scope)
            .appendQueryParameter("state", state.base64EncodeStr()).build()
        ToyLog.dd("line login uri: ${uriString}")
        return uriString
    }
}
