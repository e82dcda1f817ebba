/*
 * Runs a web-based Turnstile check inside a dialog and reports exactly one result to
 * caller-supplied callbacks: either a token or an error. showTurnstileDialog stores the callbacks,
 * arms a 15 second timeout and builds the check page URL. showPage then registers a handler for
 * the page's response scheme and shows the dialog once session cookies are cleared. Every outcome
 * goes through the two dispatch methods, whether it is a page message, a dialog close or the
 * timeout. Those methods clear both callbacks before calling one, so only the first outcome of a
 * run reaches the caller.
 */
package com.callalin.platform.ui.auth.turnstile

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener
import java.util.LinkedList
import java.util.Queue

class NUITurnstile {

    interface SuccessCallback {
        fun onSuccess(cfToken: String)
    }

    interface FailureCallback {
        fun onFailure(errorCode: Int, errorMessage: String)
    }

    /**
     * Non-null only while a run is in progress; isTurnstileRunning treats them as the busy flag,
     * and the dispatch methods always clear both together.
     */
    private var successCallback: SuccessCallback? = null
    private var failureCallback: FailureCallback? = null

    private var dialog: NUITurnstileDialog? = null
    /**
     * Assigned by showTurnstileDialog before the page is shown; the localized error messages
     * passed to the failure callback are read from it.
     */
    private lateinit var localizedContext: Context

    /**
     * Holds at most one pending timeout action; the page's initialized message polls it away,
     * which disarms the timeout.
     */
    private val taskQueue: Queue<() -> Unit> = LinkedList<() -> Unit>().apply {
        add {
            cancelTurnstile()
        }
    }

    fun showTurnstileDialog(
        activity: Activity,
        successCallback: SuccessCallback,
        failureCallback: FailureCallback
    ) {
        // A second call while callbacks are still held is ignored, so the first caller keeps its
        // callbacks and dialog.
        if (isTurnstileRunning()) return

        val applicationContext = activity.applicationContext
        localizedContext = NUILocaleManager.localizedContext(applicationContext)

        this.successCallback = successCallback
        this.failureCallback = failureCallback

        // A fresh lambda for each call gives the delayed check below a unique identity to compare
        // against.
        val timeoutTask: () -> Unit = { cancelTurnstile() }
        taskQueue.clear()
        taskQueue.add(timeoutTask)

        val turnstileUri = createTurnstileURL()
        showPage(activity, turnstileUri)

        // Runs the timeout cancel unless the page has reported initialization and removed it first
        Handler(Looper.getMainLooper()).postDelayed({
            // Example: if a run reports initialized at 3 s, the queue is empty at 15 s and nothing
            // fires; a delayed check left over from an earlier run finds a different lambda at the
            // head and also does nothing.
            if (taskQueue.peek() === timeoutTask) taskQueue.poll()?.invoke()
        }, 15000L)
    }

    private fun showPage(activity: Activity, turnstileUri: Uri) {
        val turnstileUrl = turnstileUri.toString()
        val webInfo = NUIWebInfo(turnstileUrl)
        webInfo.addSchemeAction(RESPONSE_SCHEME, object : NUIWebSchemeActionListener {
            override fun actionPerformed(scheme: String, schemeData: String) {
                ToyLog.dd("Turnstile Page scheme: $scheme, data: $schemeData")

                val queryMap = NXPStringUtil.parseQueryString(schemeData)
                // A missing or non-true success value counts as failure, and this check runs
                // before the initialized check, so only messages with success=true reach the later
                // branches without dispatching a failure first.
                val success = queryMap["success"]?.toBoolean() ?: false
                if (!success) {
                    val errorCode = queryMap["error_code"]?.toInt()
                    val errorMessage = queryMap["error_name"]
                    val turnstileErrorCode = queryMap["turnstile_error_code"]

                    ToyLog.dd("Turnstile canceled. errorCode: $errorCode, errorMessage: $errorMessage")

                    // The page's user-cancel code is reported as the generic user cancel; any
                    // other code, including a missing one, is logged and reported as a
                    // verification failure.
                    val (reason, messageResId) = when {
                        errorCode == AuthErrorCode.InsignTurnstileUserCancel.value ->
                            Pair(AuthErrorCode.UserCancel.value, R.string.npres_logincancel)

                        else -> {
                            ToyLog.e(
                                Authentication.AUTHENTICATION,
                                "Turnstile Verification Fail. errorCode: $errorCode, errorMessage: $errorMessage, turnstileErrorCode: $turnstileErrorCode"
                            )
                            Pair(
                                AuthErrorCode.InsignTurnstileVerificationFail.value,
                                R.string.npres_turnstile_verification_fail
                            )
                        }
                    }

                    dispatchFailureResult(reason, localizedContext.getString(messageResId))
                }

                // Initialization only disarms the timeout; returning here keeps the callbacks set
                // and the dialog open for the later token message.
                val initialized = queryMap["initialized"]?.toBoolean() ?: false
                if (initialized) {
                    ToyLog.dd("Turnstile initialized.")
                    taskQueue.poll()
                    return
                }

                // An empty token is treated the same as an absent one and reported as an unknown
                // error.
                val cfToken = queryMap["turnstile_token"]?.takeIf { it.isNotEmpty() }
                if (cfToken != null) {
                    dispatchSuccessResult(cfToken)
                } else {
                    ToyLog.e(Authentication.AUTHENTICATION, "Failed to get cfToken")
                    dispatchFailureResult(
                        AuthErrorCode.Unknown.value,
                        "Failed to get cfToken"
                    )
                }
            }
        })

        dialog = NUITurnstileDialog.newInstance(activity, webInfo).apply {
            // Closing the dialog counts as a user cancel; if a result was already dispatched, the
            // callbacks are null and this does nothing.
            closeListener = { _, _ ->
                dispatchFailureResult(
                    AuthErrorCode.UserCancel.value,
                    localizedContext.getString(R.string.npres_logincancel)
                )
            }
        }

        // The dialog is shown only in the completion callback, after session cookies are removed,
        // so the page starts without earlier session cookies.
        CookieManager.getInstance().removeSessionCookies {
            dialog?.showDialog(activity, NUITurnstileDialog.TAG)
        }
    }

    /**
     * Callbacks are cleared before the call, so the caller may start a new run from inside
     * onSuccess without being rejected as busy.
     */
    private fun dispatchSuccessResult(cfToken: String) {
        dialog?.dismiss()

        val callback = successCallback
        if (callback != null) {
            successCallback = null
            failureCallback = null

            callback.onSuccess(cfToken)
        }
    }

    private fun dispatchFailureResult(errorCode: Int, errorMessage: String) {
        dialog?.dismiss()

        val callback = failureCallback
        if (callback != null) {
            successCallback = null
            failureCallback = null

            callback.onFailure(errorCode, errorMessage)
        }
    }

    /**
     * Runs from the delayed check in showTurnstileDialog when no initialized message has arrived
     * within 15 seconds.
     */
    private fun cancelTurnstile() {
        ToyLog.dd("Turnstile canceled by timeout.")
        dispatchFailureResult(
            AuthErrorCode.TurnstilePageTimeout.value,
            localizedContext.getString(R.string.npres_request_failed)
        )
    }

    private fun isTurnstileRunning(): Boolean {
        return successCallback != null || failureCallback != null
    }

    /**
     * Produces, for example, <InSign
     * server>/security-check/turnstile?gid=...&type=ingame-mobile&country=...&locale=...&use_loading=false;
     * appendPath and appendQueryParameter encode each value.
     */
    private fun createTurnstileURL(): Uri {
        val gameCode = NXPApplicationConfigManager.getInstance().serviceId
        val country = NXToyCommonPreferenceController.getInstance().country
        val locale = NUILocaleManager.getLocale().localeCode
        val domain =
            NXPApplicationConfigManager.getInstance()
                .getServerURL(NXPApplicationConfigInterface.ServerType.InSign)

        return Uri.parse(domain)
            .buildUpon()
            .appendPath("security-check")
            .appendPath("turnstile")
            .appendQueryParameter("gid", gameCode)
            .appendQueryParameter("type", "ingame-mobile")
            .appendQueryParameter("country", country)
            .appendQueryParameter("locale", locale)
            .appendQueryParameter("use_loading", "false")
            .build()
    }

    companion object {
        /**
         * The page reports its results by opening URLs with this scheme, which the listener
         * registered in showPage handles.
         */
        private const val RESPONSE_SCHEME = "insign://security-check/turnstile"
    }
}
