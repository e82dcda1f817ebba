/*
 * Runs a second-factor check on top of a sign-in and reports one result to one listener. The
 * public authenticateWithOtp stores the listener, which also marks a run as in progress, and
 * returns early when the feature is off or the login type is not a main provider type. Otherwise
 * the private authenticateWithOtp looks up the user's security info, and
 * handleGetUserSecurityInfoResult picks a path by security state. OTP and SMS users get a web
 * page, whose token handleSecurityWebResult sends to validateSecurityInfo; other states succeed at
 * once. Every result goes through a dispatch helper that clears the stored listener before calling
 * it, so a new run can begin.
 */
package kr.co.callalin.toy.android.ui.auth.otp

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.interfaces.NXToyRequestListener
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.extensions.base64DecodeStr
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.model.NXPArenaProviderAuthenticationInfo
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.R
import com.callalin.platform.ui.board.NUIWeb
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import kr.co.callalin.npaccount.auth.request.NXPValidateSecurityInfoWithNexonOtpRequest
import kr.co.callalin.npaccount.auth.result.NXPValidateNexonOtpSecurityInfoResult
import kr.co.callalin.npaccount.auth.result.NXToyGetUserSecurityInfoResult
import kr.co.callalin.npaccount.auth.util.NXPIdentifierUtil
import kr.co.callalin.npaccount.services.NXPService

class NXPArena2FAProvider : OtpProvider {

    /**
     * Chooses the path segment that createArena2FAWebUri appends: verify-code for OTP and
     * verify-sms for SMS.
     */
    private enum class Arena2FAType {
        ARENA_OTP,
        ARENA_SMS,
    }

    /**
     * Non-null from the start of a run until a dispatch helper clears it, and serves as the
     * in-progress flag; a call made during that time is rejected and does not replace it.
     */
    private var authenticationWithOtpListener: NXPProviderAuthenticationListener? = null

    /**
     * Built once, when the provider is constructed, from the configured ArenaFront server URL plus
     * a fixed path, so later config changes are not seen by this instance.
     */
    private val arena2FABaseUrl =
        "${NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.ArenaFront)}/account/gamescale"

    override fun authenticateWithOtp(
        activity: Activity?,
        providerAuthenticationInfo: NXPProviderAuthenticationInfo?,
        listener: NXPProviderAuthenticationListener
    ) {
        // The rejection goes straight to the new listener, not through a dispatch helper, so the
        // stored listener of the run in progress is left in place.
        if (authenticationWithOtpListener != null) {
            listener.onFailure(
                NXPAuthError(
                    AuthErrorCode.AlreadyRunningInAnotherProcess.value,
                    "",
                    ""
                )
            )
            return
        }
        // Must be set before any dispatch call, because the dispatch helpers deliver only to this
        // field and otherwise just log.
        authenticationWithOtpListener = listener

        // With the feature off, the caller's info is passed back unchanged as success; with no
        // info there is nothing to pass, so OTPInternalError is reported.
        if (!NXPService.getInstance().useArena2FA()) {
            providerAuthenticationInfo?.also {
                dispatchSuccessResult(it)
            } ?: run {
                dispatchFailedResult(
                    AuthErrorCode.OTPInternalError.value,
                    "OTP authentication failed."
                )
            }
            return
        }

        // Non-main login types skip the second factor entirely; a null info is not caught here and
        // falls through to the session-based lookup.
        if (providerAuthenticationInfo != null && !NXToyLoginType.isMainProviderType(
                providerAuthenticationInfo.loginType
            )
        ) {
            dispatchSuccessResult(providerAuthenticationInfo)
            return
        }

        authenticateWithOtp(
            activity,
            providerAuthenticationInfo
        )
    }

    /**
     * The field is cleared before onSuccess runs, so a listener that starts a new authentication
     * from inside its callback is not rejected as already running.
     */
    private fun dispatchSuccessResult(providerAuthenticationInfo: NXPProviderAuthenticationInfo) {
        authenticationWithOtpListener?.also {
            authenticationWithOtpListener = null
            it.onSuccess(providerAuthenticationInfo)
        } ?: run {
            ToyLog.dd("NXPArena2FAProvider listener is null. Cannot dispatch success result.")
        }
    }

    /**
     * Reports a bare code and text; the same text fills both text fields of NXPAuthError.
     */
    private fun dispatchFailedResult(
        errorCode: Int,
        errorText: String
    ) {
        authenticationWithOtpListener?.also {
            authenticationWithOtpListener = null
            it.onFailure(
                NXPAuthError(
                    errorCode,
                    errorText,
                    errorText
                )
            )
        } ?: run {
            ToyLog.dd("NXPArena2FAProvider listener is null. Cannot dispatch failed result.")
        }
    }

    /**
     * Used for account-state errors on the provider-info path: the original info is attached to
     * the error's data set so the caller can act on it, and only for InactiveAccount are guid,
     * memberId and memberType copied from the lookup result as well.
     */
    private fun dispatchFailedResult(
        providerAuthenticationInfo: NXPProviderAuthenticationInfo,
        getUserSecurityInfoResult: NXToyGetUserSecurityInfoResult
    ) {
        authenticationWithOtpListener?.also {
            authenticationWithOtpListener = null
            val error = NXPAuthError(
                getUserSecurityInfoResult.errorCode,
                getUserSecurityInfoResult.errorText,
                getUserSecurityInfoResult.errorText
            )
            error.dataSet.apply {
                put("NXPProviderAuthenticationInfo", providerAuthenticationInfo)
                if (error.errorCode == AuthErrorCode.InactiveAccount.value) {
                    put("userID", getUserSecurityInfoResult.result.guid)
                    put("memberId", getUserSecurityInfoResult.result.memberId)
                    put("memberType", getUserSecurityInfoResult.result.memberType)
                }
            }
            it.onFailure(error)
        } ?: run {
            ToyLog.dd("NXPArena2FAProvider listener is null. Cannot dispatch failed result.")
        }
    }

    /**
     * The user is taken from the given provider info, or, when that is null, from the OTP user
     * session's platform user id for auto sign-in. A null activity fails at once, since both the
     * lookup and the web page need it.
     */
    private fun authenticateWithOtp(
        activity: Activity?,
        providerAuthenticationInfo: NXPProviderAuthenticationInfo?
    ) {
        if (activity == null) {
            dispatchFailedResult(
                AuthErrorCode.OTPInternalError.value,
                "OTP authentication failed."
            )
            return
        }

        if (providerAuthenticationInfo != null) {
            NXToyAuthManager.getInstance()
                .getArenaUserSecurityInfo(
                    activity,
                    providerAuthenticationInfo
                ) {
                    when (it.errorCode) {
                        AuthErrorCode.Success.value -> {
                            handleGetUserSecurityInfoResult(activity, it, providerAuthenticationInfo)
                        }

                        // These four account-state codes go through the richer overload so the
                        // provider info travels with the error; the cast assumes the lookup
                        // delivers NXToyGetUserSecurityInfoResult for them.
                        AuthErrorCode.InactiveAccount.value,
                        AuthErrorCode.ArenaAuthNeedEmailVerification.value,
                        AuthErrorCode.ArenaAuthPasswordResetRequired.value,
                        AuthErrorCode.ArenaAuthReactivationRequired.value -> {
                            dispatchFailedResult(providerAuthenticationInfo, it as NXToyGetUserSecurityInfoResult)
                        }

                        else -> {
                            dispatchFailedResult(
                                it.errorCode,
                                it.errorText
                            )
                        }
                    }
                }
        } else {
            // Session path: with no provider info available, success builds a new one from the
            // session's type with its other two fields null, and InactiveAccount is reported with
            // code and text only, unlike the provider-info path.
            val otpUserSession = NXToySessionManager.getInstance().otpUserSession
            NXToyAuthManager.getInstance()
                .getArenaUserSecurityInfo(
                    activity,
                    otpUserSession.platformUserIdForAutoSignIn
                ) {
                    when (it.errorCode) {
                        AuthErrorCode.Success.value -> {
                            handleGetUserSecurityInfoResult(
                                activity,
                                it,
                                NXPProviderAuthenticationInfo(
                                    otpUserSession.type,
                                    null,
                                    null
                                )
                            )
                        }

                        AuthErrorCode.InactiveAccount.value -> {
                            dispatchFailedResult(
                                AuthErrorCode.InactiveAccount.value,
                                it.errorText
                            )
                        }

                        else -> {
                            dispatchFailedResult(
                                it.errorCode,
                                it.errorText
                            )
                        }
                    }
                }
        }
    }

    /**
     * Branches on securityState. OTP and SMS states decode securityId into a platform user id and
     * a challenge and open the web page. Trusted-device and email states decode it the same way
     * and succeed without a page. Any other state passes the raw securityId through with an empty
     * platform user id.
     */
    private fun handleGetUserSecurityInfoResult(
        activity: Activity,
        result: NXToyResult,
        providerAuthenticationInfo: NXPProviderAuthenticationInfo
    ) {
        val getUserSecurityInfoResult = result as NXToyGetUserSecurityInfoResult
        val securityState = getUserSecurityInfoResult.result.securityState
        if (securityState == NXToyGetUserSecurityInfoResult.SecurityState.ARENA_OTP_USER.value) {
            val securityData =
                decodeSecurityData(getUserSecurityInfoResult.result.securityId)
            // For example, a securityId that decodes to "A|B" gives platformUserId "A" and
            // challenge "B", which become the globalUserNo and mfaVerifyToken query values of the
            // page.
            val platformUserId = securityData[0]
            val deviceIdentifierChallenge = securityData[1]
            showArenaSecurityWeb(
                activity,
                Arena2FAType.ARENA_OTP,
                platformUserId,
                deviceIdentifierChallenge
            ) { errorCode, errorText, data ->
                handleSecurityWebResult(
                    errorCode,
                    errorText,
                    activity,
                    data,
                    platformUserId,
                    providerAuthenticationInfo
                )
            }
        } else if (securityState == NXToyGetUserSecurityInfoResult.SecurityState.ARENA_SMS_USER.value) {
            val securityData =
                decodeSecurityData(getUserSecurityInfoResult.result.securityId)
            val platformUserId = securityData[0]
            val deviceIdentifierChallenge = securityData[1]
            showArenaSecurityWeb(
                activity,
                Arena2FAType.ARENA_SMS,
                platformUserId,
                deviceIdentifierChallenge
            ) { errorCode, errorText, data ->
                handleSecurityWebResult(
                    errorCode,
                    errorText,
                    activity,
                    data,
                    platformUserId,
                    providerAuthenticationInfo
                )
            }
        } else if (securityState == NXToyGetUserSecurityInfoResult.SecurityState.ARENA_TRUSTED_DEVICE_USER.value ||
            securityState == NXToyGetUserSecurityInfoResult.SecurityState.ARENA_EMAIL_USER.value) {
            // Here the second decoded part is carried as the securityId of the result, not used as
            // a challenge.
            val securityData = decodeSecurityData(getUserSecurityInfoResult.result.securityId)
            val platformUserId = securityData[0]
            val securityId = securityData[1]
            val deviceIdentifier = NXPIdentifierUtil.getOtpDeviceIdentifier(activity)
            dispatchSuccessResult(
                NXPArenaProviderAuthenticationInfo(
                    providerAuthenticationInfo,
                    platformUserId,
                    securityId,
                    deviceIdentifier,
                    securityState
                )
            )
        } else {
            // The undecoded securityId is passed as it is, together with an empty platform user
            // id.
            val securityId = getUserSecurityInfoResult.result.securityId
            val deviceIdentifier = NXPIdentifierUtil.getOtpDeviceIdentifier(activity)
            dispatchSuccessResult(
                NXPArenaProviderAuthenticationInfo(
                    providerAuthenticationInfo,
                    "",
                    securityId,
                    deviceIdentifier,
                    securityState
                )
            )
        }
    }

    private fun handleSecurityWebResult(
        errorCode: Int,
        errorText: String,
        activity: Activity,
        data: Bundle,
        platformUserId: String,
        providerAuthenticationInfo: NXPProviderAuthenticationInfo,
    ) {
        // The result is dispatched before the web view closes. If closing fires the close
        // callback, it reports nothing, since the page already delivered a result.
        if (errorCode != AuthErrorCode.Success.value) {
            dispatchFailedResult(errorCode, errorText)
            NUIWeb.closeWeb(activity)
            return
        }
        // The token is the only bundle entry read on success; the scheme handler in
        // showArenaSecurityWeb puts it there under this key.
        val mfaVerifyResultToken = data.getString("mfaVerifyResultToken")
        if (mfaVerifyResultToken == null) {
            dispatchFailedResult(AuthErrorCode.OTPInternalError.value, "OTP authentication failed.")
            NUIWeb.closeWeb(activity)
            return
        }

        // MainScope runs on the main dispatcher, so the dispatch and closeWeb calls below happen
        // on the main thread after the request resumes; this class does not keep or cancel the
        // scope.
        MainScope().launch {
            val deviceIdentifier = NXPIdentifierUtil.getOtpDeviceIdentifier(activity)
            val result =
                validateSecurityInfo(mfaVerifyResultToken, deviceIdentifier, platformUserId)
            // On success, the securityId and securityState come from the validation response,
            // replacing the state from the earlier lookup.
            result.onSuccess { securityInfo ->
                dispatchSuccessResult(
                    NXPArenaProviderAuthenticationInfo(
                        providerAuthenticationInfo,
                        platformUserId,
                        securityInfo.first,
                        NXPIdentifierUtil.getOtpDeviceIdentifier(activity),
                        securityInfo.second
                    )
                )
                NUIWeb.closeWeb(activity)
            }.onFailure { error ->
                error as NUIError
                // The code and message come from the NUIError built in validateSecurityInfo, and a
                // null message becomes an empty string.
                dispatchFailedResult(
                    error.code,
                    error.message.orEmpty()
                )
                NUIWeb.closeWeb(activity)
            }
        }
    }

    /**
     * Turns the callback-based postman into a suspend call. Success needs both the success code
     * and a NXPValidateNexonOtpSecurityInfoResult, and yields the pair of security token and
     * security state; anything else becomes a failure that carries the result's code and text. The
     * caller passes platformUserId as globalUserNo.
     */
    private suspend fun validateSecurityInfo(
        mfaVerifyResultToken: String,
        deviceIdentifier: String,
        globalUserNo: String
    ): Result<Pair<String, Int>> {
        val request = NXPValidateSecurityInfoWithNexonOtpRequest(
            globalUserNo,
            deviceIdentifier,
            mfaVerifyResultToken
        )

        return suspendCancellableCoroutine {
            NXToyRequestPostman.getInstance().postRequest(
                request,
                object : NXToyRequestListener {
                    override fun onComplete(result: NXToyResult) {
                        if (result.errorCode == AuthErrorCode.Success.value && result is NXPValidateNexonOtpSecurityInfoResult) {
                            it.safeResume(
                                Result.success(
                                    Pair(
                                        result.result.toySecurityToken,
                                        result.result.securityState
                                    )
                                )
                            )
                        } else {
                            it.safeResume(
                                Result.failure(
                                    NUIError(
                                        result.errorCode,
                                        result.errorText
                                    )
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Base64-decodes the value, then splits it on '|' (the bracket class makes the pipe literal
     * instead of regex alternation) and drops trailing empty pieces. For example, "A|B|" gives
     * ["A","B"], while "A||B" keeps the empty middle piece.
     */
    private fun decodeSecurityData(securityId: String): Array<String> {
        return securityId.base64DecodeStr().split("[|]".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
    }

    private fun showArenaSecurityWeb(
        activity: Activity,
        arena2FAType: Arena2FAType,
        platformUserId: String,
        deviceIdentifierChallenge: String,
        authListener: NPAuthListener
    ) {
        val deviceIdentifier = NXPIdentifierUtil.getOtpDeviceIdentifier(activity)
        val arenaSecurityWebUri = createArena2FAWebUri(
            arena2FAType,
            platformUserId,
            deviceIdentifier,
            deviceIdentifierChallenge
        )
        val webInfo = NUIWebInfo(arenaSecurityWebUri.toString())
        // Captured by both the scheme handler and the close callback. It is set as soon as the
        // page answers, so a later close of the dialog is not reported as UserCancel as well.
        var resultReceived = false
        webInfo.hasTitleBar = false
        webInfo.isBackButtonHidden = true
        // The page signals that it is finished by navigating to RESPONSE_SCHEME, and the data is
        // parsed as a query string.
        webInfo.addSchemeAction(
            RESPONSE_SCHEME,
            object : NUIWebSchemeActionListener {
                override fun actionPerformed(schemeAction: String, data: String) {
                    ToyLog.dd("Arena 2FA Security Web result: $schemeAction")
                    resultReceived = true
                    val parameters = NXPStringUtil.parseQueryString(data)
                    // The presence of a token alone counts as success; any errorCode sent next to
                    // it is ignored.
                    parameters["mfaVerifyResultToken"]?.let {
                        authListener.onResult(
                            AuthErrorCode.Success.value,
                            "",
                            Bundle().apply {
                                putString("mfaVerifyResultToken", it)
                            }
                        )

                    } ?: run {
                        // With no token, a missing or non-numeric errorCode falls back to
                        // OTPSchemeParsingFailed, and only that case logs the raw data. For
                        // example, "errorCode=abc" gives OTPSchemeParsingFailed, while
                        // "errorCode=5&errorMessage=x" gives code 5 with message "x".
                        val errorCode = parameters["errorCode"]?.toIntOrNull()
                            ?: AuthErrorCode.OTPSchemeParsingFailed.value
                        val errorMessage = parameters["errorMessage"] ?: "OTP authentication failed."
                        if (errorCode == AuthErrorCode.OTPSchemeParsingFailed.value) {
                            ToyLog.e(
                                Authentication.AUTHENTICATION,
                                "Failed to parse OTP scheme data: $data"
                            )
                        }
                        authListener.onResult(
                            errorCode,
                            errorMessage,
                            Bundle()
                        )
                    }
                }
            }
        )
        // A close of the dialog is reported as UserCancel. After the page has already delivered a
        // result, the close is only logged.
        NUIWeb.showWeb(
            activity,
            webInfo,
            true
        ) { scheme, action ->
            ToyLog.dd("NUIWebDialog closeCallback: $scheme, $action")
            // The cancel text is the npres_logincancel string, resolved through the locale
            // manager's localized context rather than the activity's own resources.
            if (!resultReceived) authListener.onResult(
                AuthErrorCode.UserCancel.value,
                NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_logincancel),
                Bundle()
            )
        }
    }

    /**
     * Appends the verify-code or verify-sms segment to the base URL, then adds the query values
     * gid (service id), globalUserNo, deviceId, mfaVerifyToken (the decoded challenge) and locale.
     * For example, OTP with user "A" and challenge "B" gives
     * ".../account/gamescale/verify-code?gid=…&globalUserNo=A&deviceId=…&mfaVerifyToken=B&locale=…",
     * and Uri.Builder encodes each value.
     */
    private fun createArena2FAWebUri(
        arena2FAType: Arena2FAType,
        platformUserId: String,
        deviceIdentifier: String,
        deviceIdentifierChallenge: String
    ): Uri {
        val url = Uri.parse(arena2FABaseUrl)
        val builder = url.buildUpon()

        when (arena2FAType) {
            Arena2FAType.ARENA_OTP -> builder.appendPath("verify-code")
            Arena2FAType.ARENA_SMS -> builder.appendPath("verify-sms")
        }

        builder.appendQueryParameter(
            "gid",
            NXPApplicationConfigManager.getInstance().getServiceId()
        )
        builder.appendQueryParameter("globalUserNo", platformUserId)
        builder.appendQueryParameter("deviceId", deviceIdentifier)
        builder.appendQueryParameter("mfaVerifyToken", deviceIdentifierChallenge)
        builder.appendQueryParameter("locale", NUILocaleManager.getLocale().localeCode)

        return builder.build()
    }

    companion object {
        /**
         * The page must navigate to exactly this scheme action for addSchemeAction to deliver its
         * result; any other close ends up in the close callback.
         */
        private const val RESPONSE_SCHEME = "gamescale://signin/arena/2fa/verify"
    }
}
