/*
 * A singleton whose getConnectionStatus reads the current valid session once and answers the
 * listener synchronously, exactly once, before returning.
 */
package kr.co.callalin.npaccount.sns

import android.content.Context
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.listener.NXPKakaoConnectionStatusListener
import kr.co.callalin.npaccount.sns.result.NXPKakaoConnectionStatusResult

/**
 * Kakao account state of the signed-in user. The account counts as connected when the current
 * session signed in with Kakao; without a session the status request fails with
 * NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER.
 */
class NXPKakaoSocialManager private constructor() {

    fun getConnectionStatus(context: Context, listener: NXPKakaoConnectionStatusListener) {
        // A null value means there is no valid session and leads to the error result.
        val session = NXToySessionManager.getInstance().validSession
        val result = if (session == null) {
            NXPKakaoConnectionStatusResult(
                NXToyErrorCode.NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER.code,
                "not logged in user",
                ""
            )
        } else {
            NXPKakaoConnectionStatusResult().apply {
                // Compares the session's login type value with the Kakao login type; a session
                // signed in any other way reports false.
                result.isConnected = session.type == NXToyLoginType.LoginTypeKakao.value
            }
        }
        listener.onResult(result)
    }

    companion object {
        @Volatile
        private var instance: NXPKakaoSocialManager? = null

        @JvmStatic
        fun getInstance(): NXPKakaoSocialManager = instance ?: synchronized(this) {
            instance ?: NXPKakaoSocialManager().also { instance = it }
        }
    }
}
