/*
 * Runs the console web login. show builds a sign-in URL from the app config and locale, checks
 * that a Custom Tabs browser exists, registers a result callback and starts
 * NUIConsoleLoginActivity. The host of the returned URI picks the outcome. One host switches to
 * the default login selector. Another turns the ticket and provider into auth info and signs in
 * through the delegate, and two account-state error codes trigger a retry with pending auth info.
 * Each final result goes through dispatchResult, which clears the stored callbacks so that
 * loginCallback fires at most once per show.
 */
package com.callalin.platform.ui.auth.loginselector.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.delegate.NUILoginViewDelegate
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUICustomTabs

import kr.co.callalin.mdev.android.activity.NPActivityResultManager
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

internal class NUIConsoleWebLoginSelector {

    /**
     * Cleared by dispatchResult. Later paths that need it return without doing anything once it is
     * null.
     */
    private var activity: Activity? = null
    /**
     * Assigned only in show, so show must run before onActivityResult reads it for error messages.
     */
    private lateinit var localizedContext: Context
    private var loginCallback: ((ToyLoginResult) -> Unit)? = null
    private var moveDefaultLoginSelector: (() -> Unit)? = null
    private lateinit var authDelegate: NUILoginViewDelegate

    fun show(
        activity: Activity,
        authDelegate: NUILoginViewDelegate,
        moveDefaultLoginSelector: () -> Unit,
        signInCallback: (ToyLoginResult) -> Unit) {

        this.activity = activity
        this.loginCallback = signInCallback
        this.moveDefaultLoginSelector = moveDefaultLoginSelector
        this.authDelegate = authDelegate
        this.localizedContext = NUILocaleManager.localizedContext(activity.applicationContext)

        val url = createWebAuthUrl(activity)
        ToyLog.dd("console web login url:$url")

        // A null package means no Custom Tabs browser can handle the URL. The failure is reported
        // before any result callback is registered or any activity is started.
        val customTabsPackageName = NUICustomTabs.getCustomTabBrowserPackage(activity, url)
        if (customTabsPackageName == null) {
            val errorCode = AuthErrorCode.CustomTabsSupportNotFound

            dispatchResult(ToyLoginResult(errorCode.value, localizedContext.getString(R.string.npres_url_call_settings_browser_not_found)))
            return
        }

        // Registered before startActivityForResult so that the result for REQUEST_CODE comes back
        // to this object.
        NPActivityResultManager.getInstance().registerActivityResultCallback(REQUEST_CODE) { requestCode, resultCode, data ->
            onActivityResult(requestCode, resultCode, data)
        }

        Intent(activity, NUIConsoleLoginActivity::class.java).also {
            it.action = Intent.ACTION_VIEW
            // add target url info
            it.putExtra(NUIConsoleLoginActivity.KEY_PACKAGE_NAME, customTabsPackageName)
            it.putExtra(NUIConsoleLoginActivity.KEY_URL, url)

            activity.startActivityForResult(it, REQUEST_CODE)
        }
    }

    private fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than OK and CANCELED match no branch, so nothing is dispatched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uriString = data?.extras?.getString(NUIConsoleLoginActivity.KEY_RESULT_URI)
                // A missing extras bundle, a missing key and an empty string all produce the same
                // internal logic error.
                if (uriString.isNullOrEmpty()) {
                    dispatchResult(ToyLoginResult(AuthErrorCode.InternalLogicError.value, "uri is null or empty"))
                    return
                }

                ToyLog.dd("NUIConsoleWebLoginSelector.onActivityResult, uriString:$uriString")

                val uri = Uri.parse(uriString)
                // Any host other than the two listed, including a null host, falls through to the
                // unknown-type error below.
                when (uri.host) {
                    "nexonlogin" -> {
                        // This hands control to the default selector without calling loginCallback
                        // or clearing the stored state.
                        moveDefaultLoginSelector?.invoke()
                        return
                    }
                    "signinresult" -> {
                        // Missing query parameters become empty strings. An empty provider then
                        // makes createProviderAuthInfo return null, which is reported as a user
                        // cancel.
                        val ticket = uri.getQueryParameter("web_ticket") ?: ""
                        val providerType = uri.getQueryParameter("signed_in_by") ?: ""

                        val token = createProviderAuthInfo(ticket, providerType)
                        if (token == null) {
                            dispatchResult(ToyLoginResult(AuthErrorCode.UserCancel.value, localizedContext.getString(R.string.npres_logincancel)))
                            return
                        }

                        // If an earlier dispatchResult has already cleared activity, the sign-in
                        // is skipped silently.
                        val activity = activity ?: return
                        authDelegate.signInWithAuthInfo(activity, token) {
                            // Both casts assume the delegate always passes a ToyLoginResult.
                            if (it.errorCode == AuthErrorCode.Success.value) {
                                dispatchResult(it as ToyLoginResult)
                            } else {
                                handleSignInError(activity, it as ToyLoginResult)
                            }
                        }
                        return
                    }
                }

                val errorCode = AuthErrorCode.InternalLogicError
                dispatchResult(ToyLoginResult(errorCode.value, "login result uri path unknown type. host:${uri.host}"))
            }
            Activity.RESULT_CANCELED -> {
                dispatchResult(ToyLoginResult(AuthErrorCode.UserCancel.value, localizedContext.getString(R.string.npres_logincancel)))
            }
        }
    }

    private fun dispatchResult(result: ToyLoginResult) {
        moveDefaultLoginSelector = null
        activity = null

        // The field is cleared before the callback is invoked. A dispatchResult reached from
        // inside the callback therefore finds null and does nothing.
        loginCallback.also {
            loginCallback = null

            it?.invoke(result)
        }
    }

    private fun handleSignInError(activity: Activity, toyResult: ToyLoginResult) {
        // For these two codes, a sign-in with pending info is tried. Its result goes to onLogin,
        // which can come back here, so the retry repeats for as long as one of these codes keeps
        // returning.
        val errorCode = AuthErrorCode.convertIntErrorCodeToEnumErrorCode(toyResult.errorCode)
        if (errorCode == AuthErrorCode.InactiveAccount ||
            errorCode == AuthErrorCode.WithdrawalProcessingByTheUser) {
            authDelegate.signInWithPendingAuthenticationInfo(activity, this::onLogin)
            return
        }

        dispatchResult(toyResult)
    }

    private fun onLogin(result: NXToyResult) {
        (result as? ToyLoginResult)?.let { toyResult ->
            if (toyResult.errorCode == AuthErrorCode.Success.value) {
                dispatchResult(toyResult)
            } else {
                val activity = activity ?: return

                handleSignInError(activity, toyResult)
            }
        }
    }

    private fun createProviderAuthInfo(ticket: String, loginTypeStr: String): NXPProviderAuthenticationInfo? {
        // Maps the provider string from the result URI to a login type. Any other value, including
        // an empty string, is logged and yields null.
        val nxpType = when (loginTypeStr) {
            "nintendo" -> NXToyLoginType.LoginTypeNintendo
            "psn" -> NXToyLoginType.LoginTypePSN
            "steam" -> NXToyLoginType.LoginTypeSteam
            "xbox" -> NXToyLoginType.LoginTypeXbox
            else -> {
                ToyLog.e(Authentication.AUTHENTICATION, "[Console Web Login] Unknown providerType: $loginTypeStr")
                return null
            }
        }

        // Builds an info object holding only the type value and empty fields, then copies it
        // through the update builder with the ticket set.
        return NXPProviderAuthenticationInfo.UpdateBuilder(
            NXPProviderAuthenticationInfo(nxpType.value, "", "".toCharArray())
        ).run {
            setTicket(ticket)
            build()
        }
    }

    private fun createWebAuthUrl(context: Context): String {
        val config = NXPApplicationConfigManager.getInstance()

        // Example result: the InSign server URL followed by
        // /auth-selector?gid=…&type=ingame-mobile&applicationid=<package>&country=…&locale=…, with
        // parameters in the order they are appended.
        return Uri.parse(config.getServerURL(NXPApplicationConfigInterface.ServerType.InSign)).buildUpon().run {
            appendPath("auth-selector")
            appendQueryParameter("gid", config.getServiceId())
            appendQueryParameter("type", "ingame-mobile")
            appendQueryParameter("applicationid", context.applicationContext.packageName)
            appendQueryParameter("country", NUILocaleManager.getCountry().countryCode)
            appendQueryParameter("locale", NUILocaleManager.getLocale().localeCode)

            build().toString()
        }
    }

    companion object {
        /**
         * The same code is used to register the result callback and to start the activity, so the
         * two must match.
         */
        const val REQUEST_CODE = 60555

    }
}
