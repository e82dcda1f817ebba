/*
 * Guest sign-ins go straight to the server with the stored guest id. Other login types first run a
 * provider sign-in and the second-factor check, then post the provider info. A successful result
 * becomes an NXToySession through a JSON round trip and is stored in the session manager; then the
 * anti-cheat module starts and the primary-platform observers are told, in that order, before the
 * listener runs. Sign-ins the server holds back are kept for signInWithPendingAuthenticationInfo.
 * Sign-out, unregister and credential removal all end by setting the session manager's user to
 * null.
 */
package kr.co.callalin.npaccount.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.toylog.ToyLog
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.auth.ial.interfaces.NUIPrimaryPlatformChangeObserver
import com.callalin.platform.ui.auth.provider.line.NUILineLogin
import com.callalin.platform.ui.auth.provider.naver.NUINaver
import com.callalin.platform.ui.auth.provider.nexonplay.NUINexonPlay
import java.util.concurrent.CopyOnWriteArrayList
import kr.co.callalin.android.sns.NPAuthPlugin
import kr.co.callalin.android.sns.beanfun.NUIBeanfun
import kr.co.callalin.android.sns.nxarena.NUIArena
import kr.co.callalin.android.sns.nxarena.ui.NXPArenaLoginDialog
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.auth.request.NXToyGetNexonSNRequest
import kr.co.callalin.npaccount.auth.request.NXToyGetUserInfoRequest
import kr.co.callalin.npaccount.auth.request.NXToyGetUserSecurityInfoRequest
import kr.co.callalin.npaccount.auth.request.NXToyLogoutSVCRequest
import kr.co.callalin.npaccount.auth.request.NXToySignInRequest
import kr.co.callalin.npaccount.auth.request.NXToyUnregisterSVCRequest
import kr.co.callalin.npaccount.auth.request.model.NXPArenaUserSecurityInfoBody
import kr.co.callalin.npaccount.auth.result.NXToyNexonSNResult
import kr.co.callalin.npaccount.auth.result.NXToySignOutResult
import kr.co.callalin.npaccount.auth.result.NXToyUserInfoResult
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult
import kr.co.callalin.npaccount.auth.result.model.NXPToyAccountState
import kr.co.callalin.npaccount.auth.util.NXPIdentifierUtil
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.npaccount.security.NPNgsFactory
import kr.co.callalin.toy.android.ui.auth.NXPLoginSelectDialogWrapper
import kr.co.callalin.toy.android.ui.auth.otp.NXPArena2FAProvider

/**
 * Signs users in and out of the toy server and keeps the session in NXToySessionManager. Every
 * server call goes through NXToyRequestPostman; results reach the listener on the main thread.
 * A guest is known to the server by the guest user id this device keeps, so the same guest comes
 * back after a sign-out until the id is deleted.
 */
class NXToyAuthManager private constructor() {

    /**
     * A copy-on-write list, so observers can be added or removed while a sign-in is going through
     * them.
     */
    private val primaryPlatformChangeObservers = CopyOnWriteArrayList<NUIPrimaryPlatformChangeObserver>()

    /**
     * The provider info of the last sign-in the server put on hold (an inactive account, or one
     * whose withdrawal is running), so the user can continue it.
     */
    private var pendingAuthenticationInfo: NXPProviderAuthenticationInfo? = null

    /**
     * A null context falls back to the application context NXPApplicationManager holds; if that is
     * null too, guest id reads give "" and writes are dropped.
     */
    private fun getPreferences(context: Context?) =
        (context ?: NXPApplicationManager.getInstance().applicationContext)
            ?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns "" when nothing is stored or no context is available.
     */
    private fun getGuestUserId(): String = getPreferences(null)?.getString(KEY_GUEST_USER_ID, "") ?: ""

    private fun saveGuestUserId(guestUserId: String) {
        // SharedPreferences apply() writes to disk in the background, but the next read already
        // sees the new value.
        getPreferences(null)?.edit()?.putString(KEY_GUEST_USER_ID, guestUserId)?.apply()
    }

    fun deleteGuestUserId() {
        getPreferences(null)?.edit()?.remove(KEY_GUEST_USER_ID)?.apply()
    }

    /**
     * Auth errors after which the stored session can no longer be used: the token is expired or
     * not valid, or the server asks the user to sign in again.
     */
    fun isAuthCrashError(errorCode: Int): Boolean = when (errorCode) {
        // Mixes toy-server error codes and platform auth codes, so callers can pass either kind.
        NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
        NXToyErrorCode.TOYSERVER_TOKEN_EXPIRED.code,
        AuthErrorCode.InvalidAuth.value,
        AuthErrorCode.NeedAuth.value -> true
        else -> false
    }

    /**
     * Signs in with the given login type. A user who is already signed in gets ALREADY_LOGIN and
     * keeps the session.
     */
    fun login(activity: Activity, loginType: Int, listener: (NXToyResult) -> Unit) {
        // Checked before any provider UI is shown, so a signed-in user sees nothing and the
        // session is left as it is.
        if (NXToySessionManager.getInstance().validSession != null) {
            listener(ToyLoginResult(NXToyErrorCode.ALREADY_LOGIN.code, "already logged in", "", NXToyRequestTag.Login.value))
            return
        }
        loginWithType(activity, loginType, listener)
    }

    fun loginWithType(activity: Activity, providerCode: Int, loginListener: (NXToyResult) -> Unit) {
        // A guest has no provider step: the request carries no auth info and the guest id saved by
        // the last guest sign-in, or "" the first time.
        if (providerCode == NXToyLoginType.LoginTypeGuest.value) {
            postSignInRequest(providerCode, null, getGuestUserId(), loginListener)
            return
        }

        val signIn = createProvider(activity, providerCode)
        // An unknown login type, or a provider whose constructor threw, ends here as
        // InternalLogicError.
        if (signIn == null) {
            loginListener(ToyLoginResult(AuthErrorCode.InternalLogicError.value, "login type $providerCode is not supported", "", NXToyRequestTag.Login.value))
            return
        }
        signIn.signIn(activity, object : NXPProviderAuthenticationListener {
            override fun onSuccess(providerAuthenticationInfo: NXPProviderAuthenticationInfo) {
                // Main providers pass the second-factor check before the sign-in is sent.
                NXPArena2FAProvider().authenticateWithOtp(activity, providerAuthenticationInfo, object : NXPProviderAuthenticationListener {
                    // The info returned by the second-factor step, not the first provider's, is
                    // what gets posted.
                    override fun onSuccess(providerAuthenticationInfo: NXPProviderAuthenticationInfo) {
                        postSignInRequest(providerAuthenticationInfo, activity, loginListener)
                    }

                    override fun onFailure(error: NXPAuthError) {
                        loginListener(ToyLoginResult(error.errorCode, error.message, error.detailMessage, NXToyRequestTag.Login.value))
                    }
                })
            }

            // Failures of either step are reported with the Login tag and the provider's own code
            // and texts.
            override fun onFailure(error: NXPAuthError) {
                loginListener(ToyLoginResult(error.errorCode, error.message, error.detailMessage, NXToyRequestTag.Login.value))
            }
        })
    }

    /**
     * The sign-in of the providers this SDK ships. Membership id and password use the Arena
     * sign-in dialog; a provider whose setup is missing gives null.
     */
    private fun createProvider(activity: Activity, providerCode: Int): NXPSignIn? {
        val context = activity.applicationContext
        return try {
            when (providerCode) {
                // Two login types map to the same NUIArena provider.
                NXToyLoginType.LoginTypeNXArena.value, NXToyLoginType.LoginTypeNXCom.value -> NUIArena(context)
                NXToyLoginType.LoginTypeBeanfun.value -> NUIBeanfun(context)
                NXToyLoginType.LoginTypeNaver.value -> NUINaver(context)
                NXToyLoginType.LoginTypeLine.value -> NUILineLogin(context)
                NXToyLoginType.LoginTypeNexonPlay.value -> NUINexonPlay(context)
                else -> null
            }
        } catch (e: Exception) {
            // A constructor that throws is logged and treated like an unsupported type.
            ToyLog.e("provider $providerCode could not be set up: $e")
            null
        }
    }

    /**
     * Maps types the same way as createProvider but returns the plugin interface used for provider
     * logout; construction errors give null without logging.
     */
    private fun createPlugin(context: Context, providerCode: Int): NPAuthPlugin? = try {
        when (providerCode) {
            NXToyLoginType.LoginTypeNXArena.value, NXToyLoginType.LoginTypeNXCom.value -> NUIArena(context)
            NXToyLoginType.LoginTypeBeanfun.value -> NUIBeanfun(context)
            NXToyLoginType.LoginTypeNaver.value -> NUINaver(context)
            NXToyLoginType.LoginTypeLine.value -> NUILineLogin(context)
            NXToyLoginType.LoginTypeNexonPlay.value -> NUINexonPlay(context)
            else -> null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Signs out the current user first, then signs in with the given provider.
     */
    fun changeAccount(activity: Activity, providerCode: Int, loginListener: (NXToyResult) -> Unit) {
        // The provider sign-in starts only when sign-out has called back, and internalSignOut
        // calls back with the local session gone on every path.
        internalSignOut {
            loginWithType(activity, providerCode, loginListener)
        }
    }

    fun signInWithPendingAuthenticationInfo(activity: Activity, loginListener: (NXToyResult) -> Unit) {
        val authInfo = pendingAuthenticationInfo
        if (authInfo == null) {
            loginListener(ToyLoginResult(AuthErrorCode.InternalLogicError.value, "no pending sign-in", "", NXToyRequestTag.Login.value))
            return
        }
        // Cleared before posting, so a held sign-in is used once; if the server holds this attempt
        // too, it is stored again.
        pendingAuthenticationInfo = null
        postSignInRequest(authInfo, activity, loginListener)
    }

    /**
     * Posts an already authenticated provider info: the login type comes from the info and no
     * guest id is sent.
     */
    fun postSignInRequest(authInfo: NXPProviderAuthenticationInfo, activity: Activity, loginListener: (NXToyResult) -> Unit) {
        postSignInRequest(authInfo.loginType, authInfo, "", loginListener)
    }

    private fun postSignInRequest(
        loginType: Int,
        authInfo: NXPProviderAuthenticationInfo?,
        guestUserId: String,
        loginListener: (NXToyResult) -> Unit
    ) {
        val request = NXToySignInRequest(loginType, authInfo, guestUserId)
        // Every result gets the Login tag, so listeners can tell it apart.
        NXToyRequestPostman.getInstance().postRequest(request) { result ->
            result.requestTag = NXToyRequestTag.Login.value
            // A success code whose result is not a ToyLoginResult also counts as failure, since
            // the session is built from its ResultSet.
            if (result.errorCode != NXToyErrorCode.SUCCESS.code || result !is ToyLoginResult) {
                // Only provider sign-ins can be held, since a guest sign-in has no auth info to
                // keep. For example, InactiveAccount on a provider sign-in stores the info, and
                // signInWithPendingAuthenticationInfo posts it again.
                if (authInfo != null && (result.errorCode == AuthErrorCode.InactiveAccount.value ||
                            result.errorCode == AuthErrorCode.WithdrawalProcessingByTheUser.value)) {
                    pendingAuthenticationInfo = authInfo
                }
                // Other result types are rewrapped, so the listener always receives a
                // ToyLoginResult.
                loginListener(result as? ToyLoginResult ?: ToyLoginResult(result.errorCode, result.errorText, result.errorDetail, result.requestTag))
                return@postRequest
            }

            val loginResult = result.result
            // 0 means the server left the type out, so the requested type is used and the session
            // and observers get a real type.
            if (loginResult.loginType == 0) {
                loginResult.loginType = loginType
            }
            if (loginType == NXToyLoginType.LoginTypeGuest.value) {
                // Each guest sign-in overwrites the stored guest id with the guid the server
                // answered.
                saveGuestUserId(loginResult.guid)
            }
            // The session is stored before the anti-cheat start and the observers, so they and the
            // listener already see the new user.
            NXToySessionManager.getInstance().onUpdateUser(createSession(loginResult, authInfo))
            runGameSecurity(loginResult)
            primaryPlatformChangeObservers.forEach {
                // Observers get the enum name of the login type, not its number.
                it.onChanged(NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginResult.loginType).name)
            }
            loginListener(result)
        }
    }

    /**
     * The session is built from the sign-in result's fields, under the names the session keeps
     * them by.
     */
    private fun createSession(result: ToyLoginResult.ResultSet, authInfo: NXPProviderAuthenticationInfo?): NXToySession {
        // Keys must match NXToySession's serialized field names. The display name uses the server
        // nickname first, then the provider email, then "".
        val fields = mapOf(
            "userId" to result.guid,
            "npsn" to result.npsn,
            "type" to result.loginType,
            "nptoken" to result.npToken,
            "displayName" to (result.nkUserInfo?.NickName ?: authInfo?.email ?: ""),
            "emailId" to (authInfo?.email ?: ""),
            "sessionToken" to result.sessionToken,
            "npaCode" to result.npaCode,
            "umKey" to result.umKey,
            "signInResultType" to result.loginResultType,
            "nexonSn" to (result.nkUserInfo?.NexonSN ?: 0L),
            "nexonAuthLevel" to (result.nkUserInfo?.MainAuthLevel ?: 0),
            "nexonNickName" to result.nkUserInfo?.NickName,
            "externalAuthId" to authInfo?.id,
            "loginTermsList" to result.termsAgree,
        )
        // If the JSON does not parse into a session, a minimal session with only guid, type and
        // token is built instead.
        return NXPJsonUtil.fromObject(NXPJsonUtil.toJsonString(fields), NXToySession::class.java)
            ?: NXToySession(result.guid, result.loginType, result.npToken)
    }

    /**
     * Starts the anti-cheat module for the signed-in user, when the service uses one.
     */
    private fun runGameSecurity(result: ToyLoginResult.ResultSet) {
        // A missing npaCode is sent as ""; the module's result is only logged and does not affect
        // the sign-in.
        NPNgsFactory.createNexonGameSecurity()?.run(result.npaCode.orEmpty(), result.guid) { isOK, code, message ->
            ToyLog.d("game security run for ${result.guid}: $isOK, $code, $message")
        }
    }

    fun showDefaultLoginSelector(activity: Activity, listener: (NXToyResult) -> Unit) {
        // The current session type is passed along with the two default choices, and the dialog's
        // result goes to the listener unchanged.
        NXPLoginSelectDialogWrapper().apply {
            setResultListener { listener(it) }
        }.showLoginSelectDialog(activity, DEFAULT_MEMBERSHIPS, NXToySessionManager.getInstance().session.type)
    }

    fun getUserInfo(listener: (NXToyResult) -> Unit) {
        // No request is made without a valid session.
        if (NXToySessionManager.getInstance().validSession == null) {
            listener(NXToyUserInfoResult(AuthErrorCode.NotUsedGuestUserOrNotLoggedInUser.value, "not logged in user", ""))
            return
        }
        NXToyRequestPostman.getInstance().postRequest(NXToyGetUserInfoRequest()) { result ->
            listener(result)
        }
    }

    /**
     * Removes the account from the service. On success the session and, for a guest, the guest
     * user id are deleted, so the next guest sign-in makes a new account.
     */
    fun unregisterService(listener: (NXToyResult) -> Unit) {
        val session = NXToySessionManager.getInstance().validSession
        if (session == null) {
            listener(NXToyResult(NXToyErrorCode.NOT_USED_GUEST_USER_OR_NOT_LOGINED_USER.code, "not logged in user", ""))
            return
        }
        // The session was captured before the request, so the guest check uses the type of the
        // user being removed.
        NXToyRequestPostman.getInstance().postRequest(NXToyUnregisterSVCRequest()) { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                if (session.type == NXToyLoginType.LoginTypeGuest.value) {
                    deleteGuestUserId()
                }
                NXToySessionManager.getInstance().onUpdateUser(null)
            }
            // On failure nothing local changes; the listener gets the server result either way.
            listener(result)
        }
    }

    fun logout(activity: Activity, listener: (NXToyResult) -> Unit) {
        internalSignOut(listener)
    }

    /**
     * Ends the server session and drops the local one. The local session is dropped even when the
     * server could not be reached, so the user is signed out in any case.
     */
    fun internalSignOut(listener: (NXToyResult) -> Unit) {
        // The credential is read before the session check and is sent with the logout request.
        val credential = NXToySessionManager.getInstance().authRequestCredential
        if (NXToySessionManager.getInstance().validSession == null) {
            // An already signed-out user gets success with SignOut state, and no request is sent.
            listener(NXToySignOutResult().apply { result.accountState = NXPToyAccountState.SignOut })
            return
        }
        NXToyRequestPostman.getInstance().postRequest(NXToyLogoutSVCRequest(credential, null)) { result ->
            NXToySessionManager.getInstance().onUpdateUser(null)
            // The server's error is passed on, but the account state is SignOut in both outcomes.
            listener(NXToySignOutResult(result.errorCode, result.errorText, result.errorDetail).apply {
                this.result.accountState = NXPToyAccountState.SignOut
            })
        }
    }

    fun deleteLocalCredential(context: Context) {
        // Clears the session through the session manager; the stored guest id stays.
        NXToySessionManager.getInstance().onUpdateUser(null)
    }

    fun disconnectAuthProvider(providerCode: Int, listener: ((NXToyResult) -> Unit)?) {
        val context = NXPApplicationManager.getInstance().applicationContext
        // With no application context, or an unsupported type, there is no plugin.
        val plugin = context?.let { createPlugin(it, providerCode) }
        if (plugin == null) {
            // When there is nothing to disconnect, the listener gets a default NXToyResult.
            listener?.invoke(NXToyResult())
            return
        }
        // The plugin's third callback value is dropped, and a null message becomes "".
        plugin.logout(context) { code, message, _ ->
            listener?.invoke(NXToyResult(code, message.orEmpty(), ""))
        }
    }

    fun showResetPasswordViewForNModeUser(activity: Activity, loginListener: (NXToyResult) -> Unit) {
        showResetPasswordView(activity, "n", loginListener)
    }

    fun showResetPasswordViewForSModeUser(activity: Activity, loginListener: (NXToyResult) -> Unit) {
        showResetPasswordView(activity, "s", loginListener)
    }

    /**
     * The reset happens on the account page, which tells nothing back: closing it reports
     * UserCancel, and the user signs in again with the new password.
     */
    private fun showResetPasswordView(activity: Activity, mode: String, loginListener: (NXToyResult) -> Unit) {
        // The mode goes into the query string; the two public wrappers pass "n" or "s".
        val url = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page) +
                "account/password/reset?mode=$mode"
        NXBoardManager.getInstance().showWeb(activity, NXPWebInfo(url), true) {
            loginListener(NXToyResult(AuthErrorCode.UserCancel.value, "password reset page closed", ""))
        }
    }

    fun addPrimaryPlatformChangeObserver(observer: NUIPrimaryPlatformChangeObserver) {
        // addIfAbsent keeps each observer once, so it is told once per sign-in however often it
        // was added.
        primaryPlatformChangeObservers.addIfAbsent(observer)
    }

    fun removePrimaryPlatformChangeObserver(observer: NUIPrimaryPlatformChangeObserver) {
        primaryPlatformChangeObservers.remove(observer)
    }

    fun getArenaUserSecurityInfo(activity: Activity, authInfo: NXPProviderAuthenticationInfo, listener: (NXToyResult) -> Unit) {
        // Built from the provider info, including its password characters, and from the device
        // identifier used for OTP.
        val body = NXPArenaUserSecurityInfoBody(
            authInfo.loginType,
            authInfo.id,
            authInfo.passwordChars,
            authInfo.fbBizToken,
            NXPIdentifierUtil.getOtpDeviceIdentifier(activity)
        )
        NXToyRequestPostman.getInstance().postRequest(NXToyGetUserSecurityInfoRequest(body)) { listener(it) }
    }

    fun getArenaUserSecurityInfo(activity: Activity, platformUserId: String, listener: (NXToyResult) -> Unit) {
        // This overload names the user by platform id instead of credentials; here the constructor
        // takes the device identifier first.
        val body = NXPArenaUserSecurityInfoBody(NXPIdentifierUtil.getOtpDeviceIdentifier(activity), platformUserId)
        NXToyRequestPostman.getInstance().postRequest(NXToyGetUserSecurityInfoRequest(body)) { listener(it) }
    }

    fun getNexonSN(id: String, password: String, listener: (NXToyResult) -> Unit) {
        // No session is needed: the check uses only the id and password.
        NXToyRequestPostman.getInstance().postRequest(NXToyGetNexonSNRequest(id, password)) { listener(it) }
    }

    /**
     * Asks for id and password in the sign-in dialog and then checks them. Closing the dialog
     * reports LOGIN_USER_CANCELED.
     */
    fun showNexonSNLoginView(activity: Activity, listener: (NXToyResult) -> Unit) {
        NXPArenaLoginDialog.newInstance(activity).apply {
            setResultListener { errorCode, errorMessage, extra: Bundle? ->
                if (errorCode != AuthErrorCode.Success.value) {
                    listener(NXToyNexonSNResult(NXToyErrorCode.LOGIN_USER_CANCELED.code, errorMessage.orEmpty(), ""))
                    return@setResultListener
                }
                // The id and password come from the dialog's extras; missing ones are sent as "".
                getNexonSN(
                    extra?.getString(NUIArena.KEY_EMAIL_ID_TO_PASS_BUNDLE).orEmpty(),
                    extra?.getString(NUIArena.KEY_PASSWORD_TO_PASS_BUNDLE).orEmpty(),
                    listener
                )
            }
        }.showDialog(activity, "NXPArenaLoginDialog")
    }

    companion object {
        /**
         * The guest id lives in its own private preference file, apart from the common
         * preferences.
         */
        private const val PREFERENCE_NAME = "NPAccountAuthPref"
        private const val KEY_GUEST_USER_ID = "guestUserId"

        /**
         * The sign-in choices the default selector offers.
         */
        private val DEFAULT_MEMBERSHIPS = listOf(
            NXToyLoginType.LoginTypeGuest.value,
            NXToyLoginType.LoginTypeNXArena.value,
        )

        @Volatile
        private var instance: NXToyAuthManager? = null

        @JvmStatic
        fun getInstance(): NXToyAuthManager = instance ?: synchronized(this) {
            instance ?: NXToyAuthManager().also { instance = it }
        }
    }
}
