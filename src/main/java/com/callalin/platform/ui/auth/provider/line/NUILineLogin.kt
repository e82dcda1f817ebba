/*
 * Adapts LINE login to both the NPAuthPlugin contract and NXPSignIn. Most plugin queries answer
 * success at once with an empty or null payload, with no LINE state consulted. login runs the web
 * OAuth helper in a main-thread coroutine and maps its status to an error code. signIn wraps login
 * and turns a successful bundle into provider authentication info.
 */
package com.callalin.platform.ui.auth.provider.line

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kr.co.callalin.android.sns.NPAuthFriendsListener
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.android.sns.NPAuthPlugin

internal class NUILineLogin(context: Context) : NPAuthPlugin(context), NXPSignIn {
    override fun getAccessToken(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(NXToyErrorCode.SUCCESS.code, "", bundleOf())
    }

    /**
     * Always answers with the fixed code 90200 and "not supported", with no data, whatever the
     * arguments.
     */
    override fun getFriends(applicationContext: Context?, nextPage: Boolean, listener: NPAuthFriendsListener?) {
        // Not Supported
        listener?.onResult(90200, "not supported", false, null)
    }

    override fun getProviderCode(): Int {
        return NXToyLoginType.LoginTypeLine.value
    }

    override fun getServiceName(): String {
        return "line"
    }

    override fun getUserInfo(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(NXToyErrorCode.SUCCESS.code, "", bundleOf())
    }

    override fun isConnect(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(NXToyErrorCode.SUCCESS.code, "", bundleOf())
    }

    /**
     * Reports connected unconditionally, independent of any login having happened.
     */
    override fun isConnected(): Boolean {
        return true
    }

    override fun login(activity: Activity, listener: NPAuthListener) {
        // The coroutine runs on the main dispatcher, so the listener is invoked on the main thread
        // after doLineLogin resumes.
        MainScope().launch {
            val lineOAuthWebHelper = NUILineWebOAuthHelper(providerCode)
            val lineLoginResult = lineOAuthWebHelper.doLineLogin(activity)

            // The statuses 200, 400 and 0 are the ones NUILineWebOAuthCustomTabActivity passes to
            // setResult for success, failure and cancel; any other status matches no branch and
            // the listener is not called.
            when (lineLoginResult.first) {
                200 -> {
                    // The second element is cast to a nullable Bundle, so success may be reported
                    // with a null bundle.
                    val bundle = lineLoginResult.second as Bundle?
                    listener.onResult(NXToyErrorCode.SUCCESS.code, "line login success", bundle)
                }
                400 -> listener.onResult(
                    NXToyErrorCode.LINE_LOGIN_FAILED.code,
                    "line login failed",
                    null
                )
                0 -> listener.onResult(
                    NXToyErrorCode.LINE_LOGIN_USER_CANCELED.code,
                    "line login cancelled",
                    null
                )
            }
        }
    }

    override fun logout(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(NXToyErrorCode.SUCCESS.code, null, null)
    }

    override fun signIn(activity: Activity, listener: NXPProviderAuthenticationListener) {
        login(activity, NPAuthListener { resultCode, message, extraDataBundle ->
            if (resultCode != NXToyErrorCode.SUCCESS.code) {
                listener.onFailure(NXPAuthError(resultCode, message, message))
                return@NPAuthListener
            }

            // Reads the same KEY_ID and KEY_ACCESSTOKEN entries the custom tab activity requires
            // before returning 200; a missing key yields an empty string, and the token is passed
            // as a CharArray.
            val info = NXPProviderAuthenticationInfo(
                NXToyLoginType.LoginTypeLine.value,
                extraDataBundle!!.getString("KEY_ID", ""),
                extraDataBundle!!.getString("KEY_ACCESSTOKEN", "").toCharArray(),
                null,
            )
            listener.onSuccess(info)
        })
    }
}
