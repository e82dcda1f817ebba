/*
 * Adapts the Naver ID login SDK to the app's auth plugin and sign-in interfaces. The constructor
 * initializes the SDK from app configuration. login authenticates, then chains into getUserInfo so
 * that one callback receives a Bundle holding the Bearer-prefixed token, the id and the email;
 * signIn turns that Bundle into provider authentication info. Connection checks, token lookup and
 * refresh all read the SDK's global state, so they only give useful answers after init has
 * succeeded and a login has completed. SDK failures are reported as NXToyErrorCode values, with
 * the SDK's last error code and description in the message text.
 */
package com.callalin.platform.ui.auth.provider.naver

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.auth.NXPOAuth
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.callalin.android.sns.NPAuthFriendsListener
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.android.sns.NPAuthPlugin

/**
 * Holds no state of its own; every result comes from NaverIdLoginSDK's static state or from fresh
 * NidOAuthLogin instances.
 */
class NUINaver(applicationContext: Context) :
    NPAuthPlugin(applicationContext),
    NXPSignIn,
    NXPOAuth {

    override fun getProviderCode(): Int {
        return NXToyLoginType.LoginTypeNaver.value
    }

    companion object {
        /**
         * Prepended to every token this class hands out, so callers always receive the "Bearer
         * <token>" form rather than the raw SDK token.
         */
        private const val BEARER_AUTHENTICATION_PREFIX = "Bearer "
        private const val SERVICE_NAME = "naver"
    }
    /**
     * If any of the three config values is empty, construction throws and the SDK is never
     * initialized, so no instance exists without a configured SDK.
     */
    init {
        val applicationConfigManager = NXPApplicationConfigManager.getInstance()
        val clientId = applicationConfigManager.naverOAuthClientId
        val clientSecret = applicationConfigManager.naverOAuthClientSecret
        val clientName = applicationConfigManager.naverOAuthClientName
        if (clientId.isEmpty() || clientSecret.isEmpty() || clientName.isEmpty()) {
            throw java.lang.Exception("Naver OAuth Client ID, Client Secret, Client Name must be set in AndroidManifest.xml")
        } else {
            NaverIdLoginSDK.showMarketLink = false
            NaverIdLoginSDK.initialize(
                applicationContext,
                clientId,
                clientSecret,
                clientName
            )

            // The secret is masked in the log line, while the client id and name are written in
            // full.
            ToyLog.it(
                Authentication.AUTHENTICATION,
                NXPIntegrationTestCode.ActivateNaverLogin,
                "NXPNaver(), clientID:${applicationConfigManager.naverOAuthClientId}, clientSecret:***, clientName:${applicationConfigManager.naverOAuthClientName}"
            )
        }
    }

    /**
     * When the SDK state is not OK, this fails fast with a token-expired code and skips the
     * profile request. A null listener still triggers the request, but its result is discarded.
     */
    override fun getUserInfo(applicationContext: Context?, listener: NPAuthListener?) {
        if (isConnected().not()) {
            listener?.onResult(NXToyErrorCode.NAVERCHN_TOKEN_EXPIRED.code, "", null)
            return
        }
        NidOAuthLogin().callProfileApi(object : NidProfileCallback<NidProfileResponse> {
            override fun onSuccess(result: NidProfileResponse) {
                ToyLog.dd("NaverIdLoginSDK callProfileApi onSuccess result:${result}")
                listener?.let {
                    val resultCode = NXToyErrorCode.SUCCESS.code
                    val resultValue = Bundle()
                    // Missing token, id or email become empty strings; a missing token therefore
                    // yields just "Bearer ".
                    var token = ""
                    NaverIdLoginSDK.getAccessToken()?.let { token = it }
                    resultValue.putString(NPAuthPlugin.KEY_ACCESSTOKEN, BEARER_AUTHENTICATION_PREFIX + token)
                    var id = ""
                    result.profile?.id?.let { id = it }
                    resultValue.putString(NPAuthPlugin.KEY_ID, id)
                    var email = ""
                    result.profile?.email?.let { email = it }
                    resultValue.putString(NPAuthPlugin.KEY_EMAIL, email)
                    it.onResult(resultCode, "", resultValue)
                }
            }

            // Routes both SDK error callbacks through one path so they report the same code.
            override fun onError(errorCode: Int, message: String) {
                onFailure(errorCode, message)
            }

            // The httpStatus and message arguments are ignored; the detail is built from the SDK's
            // last error, e.g. code X and description Y give "X Y", and the result code is always
            // token-expired.
            override fun onFailure(httpStatus: Int, message: String) {
                val errorCode = NaverIdLoginSDK.getLastErrorCode().code
                val errorDesc = NaverIdLoginSDK.getLastErrorDescription()
                listener?.onResult(
                    NXToyErrorCode.NAVERCHN_TOKEN_EXPIRED.code,
                    "$errorCode $errorDesc",
                    null
                )
            }
        })
    }

    /**
     * Same state test as isConnected, but delivered through the listener with null detail and
     * data.
     */
    override fun isConnect(applicationContext: Context?, listener: NPAuthListener?) {
        if (NaverIdLoginSDK.getState() === NidOAuthLoginState.OK) {
            listener?.onResult(NXToyErrorCode.SUCCESS.code, null, null)
        } else {
            listener?.onResult(NXToyErrorCode.NAVERCHN_NOT_CONNECTED.code, null, null)
        }
    }

    override fun isConnected(): Boolean {
        return (NaverIdLoginSDK.getState() === NidOAuthLoginState.OK)
    }

    /**
     * On SDK success, the profile is fetched before reporting, so the caller gets user data in the
     * same callback; the lambda stands in for NPAuthListener.
     */
    override fun login(activity: Activity, listener: NPAuthListener?) {
        NaverIdLoginSDK.authenticate(activity, object : OAuthLoginCallback {
            override fun onSuccess() {
                ToyLog.dd("NaverIdLoginSDK authenticate onSuccess")
                getUserInfo(activity) { resultCode, errorDetail, bundle ->
                    if (NXToyErrorCode.SUCCESS.code != resultCode) {
                        // The profile failure detail is only logged; the caller receives a generic
                        // login-failed code with an empty detail.
                        ToyLog.e(Authentication.AUTHENTICATION, "Naver getUserInfo failed when login. " +
                                "resultCode: $resultCode, errorDetail: $errorDetail")
                        dispatchResult(NXToyErrorCode.NAVERCHN_LOGIN_FAILED.code, "", null)
                    } else{
                        dispatchResult(NXToyErrorCode.SUCCESS.code, "", bundle)
                    }
                }
            }

            // Maps the SDK's last error: user cancel or access denied become user-canceled, a
            // single-task activity becomes force-destroyed, and anything else becomes
            // login-failed. The message reads like "naver errcode: X, errdesc: Y".
            fun handleErrorResult() {
                val errorCode = NaverIdLoginSDK.getLastErrorCode().code
                val errorDesc = NaverIdLoginSDK.getLastErrorDescription()
                ToyLog.dd(
                    "NaverIdLoginSDK authenticate onFailure errorCode:${errorCode}, errorDesc:${errorDesc}"
                )
                val msg = "naver errcode: " + errorCode + ", errdesc: " + errorDesc
                if (errorCode == NidOAuthErrorCode.CLIENT_USER_CANCEL.code
                    || errorCode == NidOAuthErrorCode.SERVER_ERROR_ACCESS_DENIED.code) {
                    dispatchResult(NXToyErrorCode.NAVERCHN_LOGIN_USER_CANCELED.code, msg, null)
                } else if (errorCode == NidOAuthErrorCode.ACTIVITY_IS_SINGLE_TASK.code) {
                    dispatchResult(NXToyErrorCode.NAVERCHN_FORCE_DESTROYED.code, msg, null)
                } else {
                    dispatchResult(NXToyErrorCode.NAVERCHN_LOGIN_FAILED.code, msg, null)
                }
            }
            // Both failure callbacks ignore their own arguments and rely on the SDK's last error.
            override fun onFailure(httpStatus: Int, message: String) {
                handleErrorResult()
            }

            override fun onError(errorCode: Int, message: String) {
                handleErrorResult()
            }

            // Each call launches on a new Main-dispatcher scope, so the listener runs
            // asynchronously on the main thread even when the SDK calls back from there.
            fun dispatchResult(resultCode: Int, errorDetail: String, bundle: Bundle?) {
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onResult(resultCode, errorDetail, bundle)
                }
            }
        })
    }

    /**
     * Reports success right after the SDK logout call, without checking any SDK state.
     */
    override fun logout(applicationContext: Context?, listener: NPAuthListener?) {
        NaverIdLoginSDK.logout()
        listener?.onResult(NXToyErrorCode.SUCCESS.code, "", null)
    }

    /**
     * refreshToken is awaited inside a Main-dispatcher coroutine. Success requires both a true
     * result and a non-empty token afterwards; either failing case reports token-expired.
     */
    override fun refreshAccessToken(applicationContext: Context, callback: NXPOAuth.RefreshAccessTokenCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            if (NidOAuthLogin().refreshToken()) {
                val accessToken = NaverIdLoginSDK.getAccessToken()
                ToyLog.dd("NaverIdLoginSDK refreshAccessToken accessToken:${if (accessToken.isNullOrEmpty()) "" else "***"}")
                if (accessToken.isNullOrEmpty()) {
                    callback.onFailure(
                        NXToyErrorCode.NAVERCHN_TOKEN_EXPIRED.code,
                        NaverIdLoginSDK.getLastErrorCode().toString(),
                        NaverIdLoginSDK.getLastErrorDescription()
                    )
                } else {
                    callback.onSuccess(BEARER_AUTHENTICATION_PREFIX + accessToken)
                }
            } else {
                callback.onFailure(
                    NXToyErrorCode.NAVERCHN_TOKEN_EXPIRED.code,
                    NaverIdLoginSDK.getLastErrorCode().toString(),
                    NaverIdLoginSDK.getLastErrorDescription()
                )
            }
        }
    }

    /**
     * Only null counts as failure here, so an empty token still succeeds and yields "Bearer ".
     */
    override fun getAccessToken(applicationContext: Context?, listener: NPAuthListener?) {
        val accessToken = NaverIdLoginSDK.getAccessToken()
        if (accessToken != null) {
            listener?.let {
                val resultCode = NXToyErrorCode.SUCCESS.code
                val resultValue = Bundle()
                resultValue.putString(NPAuthPlugin.KEY_ACCESSTOKEN, BEARER_AUTHENTICATION_PREFIX + accessToken)
                it.onResult(resultCode, "", resultValue)
            }
        } else {
            listener?.onResult(NXToyErrorCode.NAVERCHN_GET_TOKEN_FAILED.code, null, null)
        }
    }

    /**
     * Always reports this fixed code, with false and no data, whatever page is requested.
     */
    override fun getFriends(applicationContext: Context?, nextPage: Boolean, listener: NPAuthFriendsListener?) {
        listener?.onResult(90200, "not supported", false, null)
    }

    /**
     * Builds on login, so it inherits the profile fetch and the main-thread delivery of its
     * result.
     */
    override fun signIn(activity: Activity, listener: NXPProviderAuthenticationListener) {
        login(activity) { resultCode, errorDetail, bundle ->
            if (NXToyErrorCode.SUCCESS.code != resultCode) {
                // The same detail string fills both message and detailMessage.
                listener.onFailure(
                    NXPAuthError(
                        errorCode = resultCode,
                        message = errorDetail,
                        detailMessage = errorDetail
                    )
                )
                // Leaves only the lambda, so onSuccess is never called after a failure.
                return@login
            }

            val id = bundle?.getString(KEY_ID)
            // Defaults to an empty string when the key is absent; the whole value is null only if
            // the bundle is null.
            val accessTokenWithPrefix = bundle?.getString(KEY_ACCESSTOKEN, "")
            val email = bundle?.getString(KEY_EMAIL)

            // The email is masked and the password slot is a fixed literal, so the token never
            // reaches this log.
            ToyLog.d(
                Authentication.AUTHENTICATION,
                "naver id:$id , pw:pw, email:${NXStringUtil.getMaskedEmail(email)}"
            )

            // passwordChars carries the Bearer-prefixed access token as a char array.
            listener.onSuccess(
                NXPProviderAuthenticationInfo(
                    loginType = NXToyLoginType.LoginTypeNaver.value,
                    id = id,
                    passwordChars = accessTokenWithPrefix?.toCharArray(), email = email
                )
            )
        }
    }

    override fun getServiceName(): String {
        return SERVICE_NAME
    }
}
