/*
 * Signs the user in by handing off to an external app through custom-scheme URIs and waiting for
 * that app's answer. login first checks that both the base and the login schemes resolve to an
 * activity; if either does not, it shows a popup that leads to the store. Otherwise
 * doNexonPlayLogin opens the login URI and suspends until a local broadcast brings a result or the
 * process resumes without one, then unregisters its listeners. signIn wraps login and maps the
 * listener bundle into a proxy authentication info. The receiver, observer and pending cancel job
 * live in fields shared by doNexonPlayLogin, its callbacks and unregisterReceiver.
 */
package com.callalin.platform.ui.auth.provider.nexonplay

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXApplicationUtil
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.auth.model.NXPProxyProviderAuthenticationInfo
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.callalin.android.sns.NPAuthFriendsListener
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.android.sns.NPAuthPlugin

@Suppress("FunctionName", "Deprecation")
class NUINexonPlay(
    applicationContext: Context
) : NPAuthPlugin(applicationContext), NXPSignIn {

    /**
     * Set on each doNexonPlayLogin call and read by unregisterReceiver; a later call replaces the
     * reference.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var lifecycleObserver: NXPProcessLifecycleObserver? = null
    /**
     * Started when the process resumes and cancelled when it pauses, so that only a resume which
     * stays resumed for 500 ms ends the wait as a cancel.
     */
    private var pendingCancelJob: Job? = null

    override fun isConnect(
        applicationContext: Context?,
        listener: NPAuthListener?
    ) {
        // Reports success without checking anything, since no connection state is kept here.
        listener?.onResult(AuthErrorCode.Success.value, "", null)
    }

    override fun login(
        activity: Activity,
        listener: NPAuthListener?
    ) {
        // Runs on the main dispatcher so the dialog and the activity launch happen on the UI
        // thread and doNexonPlayLogin can suspend.
        MainScope().launch {
            // The base scheme tells whether the app is installed at all.
            val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(NEXON_PLAY_BASE_URI))
            val availableActivityDataList1 = activity.packageManager.queryIntentActivities(intent1, PackageManager.MATCH_DEFAULT_ONLY)

            if (availableActivityDataList1.isEmpty()) {
                showMoveToMarketPopup(activity, R.string.npres_login_nexonplay_not_installed, listener)

                return@launch
            }

            // The login scheme separates an installed app that cannot handle login, which gets the
            // incompatible-version message instead.
            val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(NEXON_PLAY_LOGIN_URI))
            val availableActivityDataList2 = activity.packageManager.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY)

            if (availableActivityDataList2.isEmpty()) {
                showMoveToMarketPopup(activity, R.string.npres_login_nexonplay_incompatible_version, listener)

                return@launch
            }

            // first is the result code and second the result bundle, which is empty on cancel.
            val loginResult = doNexonPlayLogin(activity)
            if (loginResult.first == AuthErrorCode.Success.value) {
                // Re-keys the broadcast fields into the names signIn reads; keys missing from the
                // result are left out, and loginType arrives as a string, so a non-numeric value
                // throws here.
                loginResult.second.let { bundle ->
                    listener?.onResult(
                        loginResult.first,
                        "",
                        bundleOf().apply {
                            bundle.getString("requestId")?.let { putString("KEY_ID", it) }
                            bundle.getString("token")?.let { putString("KEY_ACCESSTOKEN", it) }
                            bundle.getString(KEY_LOGIN_TYPE)?.let { putInt(KEY_LOGIN_TYPE, it.toInt()) }
                            bundle.getString("email")?.let { putString("KEY_EMAIL", it) }
                        }
                    )
                }
            } else {
                // doNexonPlayLogin only produces UserCancel besides success, so every failure is
                // shown with the localized cancel text.
                listener?.onResult(
                    loginResult.first,
                    NUILocaleManager.localizedContext(context = applicationContext).getString(R.string.npres_logincancel),
                    null
                )
            }
        }
    }

    override fun isConnected(): Boolean {
        return true
    }

    override fun logout(
        applicationContext: Context?,
        listener: NPAuthListener?
    ) {
        listener?.onResult(AuthErrorCode.Success.value, "not supported", null)
    }

    override fun getUserInfo(
        applicationContext: Context?,
        listener: NPAuthListener?
    ) {
        listener?.onResult(AuthErrorCode.Success.value, "not supported", Bundle())
    }

    override fun getAccessToken(
        applicationContext: Context?,
        listener: NPAuthListener?
    ) {
        // There is no stored token, so an empty one is returned.
        listener?.onResult(AuthErrorCode.Success.value, "", Bundle().apply { putString("KEY_ACCESSTOKEN", "") })
    }

    override fun getFriends(
        applicationContext: Context?,
        nextPage: Boolean,
        listener: NPAuthFriendsListener?
    ) {
        // Friends are not available; the fixed code is reported with no data.
        listener?.onResult(90200, "not supported", false, null)
    }

    override fun signIn(
        activity: Activity,
        listener: NXPProviderAuthenticationListener
    ) {
        login(activity) { code, message, data ->
            if (AuthErrorCode.Success.value != code) {
                listener.onFailure(NXPAuthError(code, message, message))
            } else {
                // Bundle.getInt returns 0 for a missing key, so the not-logined fallback applies
                // only when data itself is null.
                val platformUserID = data?.getString("KEY_ID") ?: ""
                val accessToken = data?.getString("KEY_ACCESSTOKEN") ?: ""
                val loginType = data?.getInt(KEY_LOGIN_TYPE) ?: NXToyLoginType.LoginTypeNotLogined.value
                val email = data?.getString("KEY_EMAIL") ?: ""

                // The outer info always carries this provider's login type; the type reported by
                // the external app travels as realLoginType in the proxy wrapper.
                val authInfo = NXPProviderAuthenticationInfo(
                    loginType = NXToyLoginType.LoginTypeNexonPlay.value,
                    id = platformUserID,
                    passwordChars = accessToken.toCharArray(),
                    email = email
                )
                val proxyAuthInfo = NXPProxyProviderAuthenticationInfo(
                    realAuthInfo = authInfo,
                    realLoginType = NXToyLoginType.convertIntLoginTypeToEnumLoginType(loginType)
                )

                // Shadows the lambda's data parameter; this map is only the log payload.
                val data = mapOf(
                    "targettoyserviceid" to NXPApplicationConfigManager.getInstance().getServiceId(),
                    "memtype" to loginType.toString()
                )

                NXPNXLog.sendNXLog("TOY_NXPlay_Login_NXPlay_AuthToken_Deliver", NXPJsonUtil.toJsonString(data))

                listener.onSuccess(proxyAuthInfo)
            }
        }
    }

    override fun getServiceName(): String {
        return SERVICE_NAME
    }

    override fun getProviderCode(): Int {
        return NXToyLoginType.LoginTypeNexonPlay.value
    }

    private fun createNexonPlayLoginUri(): Uri {
        // Example: with app id "abc" the callback scheme is "abc.nexonplaylogin", and with no
        // valid session platformUserID is sent empty.
        return NEXON_PLAY_LOGIN_URI.toUri().buildUpon()
            .appendQueryParameter(KEY_LANDING_URL, "appauth")
            .appendQueryParameter(KEY_PLATFORM_USER_ID, findCurrentPlatformUserId())
            .appendQueryParameter(KEY_CALLBACK_SCHEME, "${NXToyCommonPreferenceController.getInstance().getAppId()}.$NEXON_PLAY_LOGIN_HOST")
            .appendQueryParameter(KEY_GID, NXPApplicationConfigManager.getInstance().getServiceId())
            .appendQueryParameter(KEY_APP_NAME, NXApplicationUtil.getApplicationName(applicationContext))
            .appendQueryParameter(KEY_APP_ICON_URL, NXPService.getAppAppAuthLoginIconUrl())
            .build()
    }

    private suspend fun doNexonPlayLogin(activity: Activity): Pair<Int, Bundle> {
        // The wait can end in three ways: a broadcast, a resume followed by 500 ms of silence, or
        // a failed launch. The also block runs once the coroutine resumes, whatever the outcome.
        return suspendCancellableCoroutine {
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    ToyLog.dd("onReceive Result by broadcast receiver when doNexonPlayLogin.")
                    // An extra bundle whose error flag is not true counts as success; a missing
                    // bundle or error set to true counts as a cancel.
                    getLoginResult(intent)?.let { bundle ->
                        it.safeResume(Pair(AuthErrorCode.Success.value, bundle))
                    } ?: run {
                        it.safeResume(Pair(AuthErrorCode.UserCancel.value, bundleOf()))
                    }
                }
            }.also {
                // Local broadcasts reach only receivers in this process, and the sender must use
                // this exact action string.
                LocalBroadcastManager.getInstance(activity).registerReceiver(
                    it,
                    IntentFilter("com.callalin.platform.ui.auth.provider.nexonplay.NUINexonPlay")
                )
            }

            // Opening the external app pauses the process, and returning to this app resumes it.
            lifecycleObserver = object : NXPProcessLifecycleObserver {
                override fun onPause() {
                    ToyLog.dd("onPause when doNexonPlayLogin.")

                    // Pausing again, for example when the external app is reopened, drops a cancel
                    // that is still pending.
                    pendingCancelJob?.cancel()
                    pendingCancelJob = null
                }

                override fun onResume() {
                    ToyLog.dd("onResume when doNexonPlayLogin.")

                    // Example: the user comes back without logging in, no broadcast arrives, and
                    // UserCancel is delivered 500 ms after resume; a broadcast within that window
                    // wins.
                    pendingCancelJob = MainScope().launch {
                        delay(500)

                        //To check if broadcast receiver arrives earlier than CoroutineScope.
                        it.safeResume(Pair(AuthErrorCode.UserCancel.value, bundleOf()))
                    }
                }
            }.also {
                NXPProcessLifecycleCallbackManager.getInstance().addProcessLifecycleObserver(it)
            }

            // The receiver and observer are registered before the launch, so a fast result cannot
            // be missed.
            createNexonPlayLoginUri().let { uri ->
                ToyLog.dd("NexonPlay Login Uri = $uri")

                Intent(Intent.ACTION_VIEW, uri).let { intent ->
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        ToyLog.dd("NUINexonPlayLoginActivity startActivity() Fail, hashcode: ${hashCode()}, error: ${e.message}")
                        // A launch failure ends the wait at once as a cancel.
                        it.safeResume(Pair(AuthErrorCode.UserCancel.value, bundleOf()))
                    }
                }
            }
        }.also {
            // Cleanup runs after success, cancel and launch failure alike, so listeners from one
            // attempt do not outlive it.
            unregisterReceiver(activity)
        }
    }

    private fun findCurrentPlatformUserId(): String {
        // The session serial number is sent only when it is positive; otherwise the parameter is
        // an empty string.
        return NXToySessionManager.getInstance().getValidSession()?.getNexonSn()?.takeIf { it > 0 }?.toString() ?: ""
    }

    /**
     * A missing error flag reads as false, so the bundle is accepted.
     */
    private fun getLoginResult(intent: Intent?): Bundle? {
        intent?.getBundleExtra("bundle")?.let {
            if (!it.getBoolean("error")) {
                return it
            }
        }

        return null
    }

    private fun showMoveToMarketPopup(
        activity: Activity,
        stringResourceId: Int,
        listener: NPAuthListener?
    ) {
        val appLocalizedContext = NUILocaleManager.localizedContext(context = applicationContext)
        val message = appLocalizedContext.getString(stringResourceId)

        // Confirm, cancel and back-dismiss each report NoActionRequired with the shown message, so
        // the caller learns that login did not proceed.
        NUIAlertDialog(activity).also { dialog ->
            dialog.setMessage(message)
            dialog.setPositiveButton(appLocalizedContext.getString(R.string.confirm)) {
                Intent(Intent.ACTION_VIEW).also { intent ->
                    intent.data = NEXON_PLAY_MARKET_URL.toUri()
                    // The store listing is opened only in the store app package; a failure to open
                    // it is logged, and the result is still reported below.
                    intent.setPackage("com.android.vending")

                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        ToyLog.d(Authentication.AUTHENTICATION, "Failed to start NexonPlay market page. error:${e}")
                    }
                }

                listener?.onResult(AuthErrorCode.NoActionRequired.value, message, null)
            }
            dialog.setNegativeButton(appLocalizedContext.getString(R.string.npres_cancel)) {
                listener?.onResult(AuthErrorCode.NoActionRequired.value, message, null)
            }
            dialog.setOnCancelListener {
                listener?.onResult(AuthErrorCode.NoActionRequired.value, message, null)
            }
            dialog.show()
        }
    }

    /**
     * Removes whatever the fields hold at that moment and leaves the fields set.
     */
    private fun unregisterReceiver(activity: Activity) {
        broadcastReceiver?.let {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(it)
        }

        lifecycleObserver?.let {
            NXPProcessLifecycleCallbackManager.getInstance().removeProcessLifecycleObserver(it)
        }
    }

    companion object {
        private const val SERVICE_NAME = "nexonplay"

        private const val NEXON_PLAY_BASE_URI = "nexonplay://game"
        /**
         * Used both to check for login support and as the base of the login URI.
         */
        private const val NEXON_PLAY_LOGIN_URI = "nxappauth://game"
        /**
         * Appended to the app id to form the callback scheme that the external app returns to.
         */
        private const val NEXON_PLAY_LOGIN_HOST = "nexonplaylogin"
        private const val NEXON_PLAY_MARKET_URL = "https://play.google.com/store/apps/details?id=com.callalin.nxplay"

        private const val KEY_LANDING_URL = "landingUrl"
        private const val KEY_PLATFORM_USER_ID = "platformUserID"
        private const val KEY_CALLBACK_SCHEME = "callbackScheme"
        private const val KEY_GID = "gid"
        private const val KEY_APP_NAME = "appName"
        private const val KEY_APP_ICON_URL = "appIconUrl"
        /**
         * The same key is read from the broadcast bundle and written into the listener bundle.
         */
        private const val KEY_LOGIN_TYPE = "loginType"
    }
}
