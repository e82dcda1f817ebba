/*
 * Shows one verification page and turns its outcome into one of two callbacks. showPage stores the
 * callbacks, builds the page URL from the server config and the caller's state and web token, and
 * registers a handler for the response scheme. It keeps the web dialog so the dialog can be closed
 * later. The scheme handler and the dialog's close listener both end in dispatchSuccess or
 * dispatchFailure. These run the callback and then release, which clears the callbacks and
 * dismisses the dialog. A new call to showPage replaces the callbacks of an earlier one.
 */
package com.callalin.platform.ui.auth.iiv

import android.app.Activity
import android.net.Uri
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener

/**
 * Runs the InSign identity-verification page in a web dialog. The page reports back by navigating
 * to RESPONSE_SCHEME with iivKey on success or errorCode on failure; closing the dialog is a user
 * cancel. Each page reports at most one result.
 */
internal class NUIInsignIdentityVerification {

    /**
     * Whose identity the page verifies.
     */
    enum class Target(val value: String) {
        PARENT("parent")
    }

    private var successListener: ((String) -> Unit)? = null
    private var failureListener: ((NUIError) -> Unit)? = null
    private var dialog: NUIWebDialog? = null

    fun showPage(
        activity: Activity,
        target: Target,
        state: String,
        webToken: String,
        onSuccess: (String) -> Unit,
        onFailure: (NUIError) -> Unit
    ) {
        successListener = onSuccess
        failureListener = onFailure
        // Resolved once here and captured by both handlers below for their messages.
        val localizedContext = NUILocaleManager.localizedContext(activity.applicationContext)

        val webInfo = NUIWebInfo(createPageUri(target, state, webToken).toString())
        webInfo.hasTitleBar = false
        webInfo.addSchemeAction(RESPONSE_SCHEME, object : NUIWebSchemeActionListener {
            override fun actionPerformed(scheme: String, schemeData: String) {
                ToyLog.dd("InsignIdentityVerification scheme: $scheme, data: $schemeData")
                // schemeData is parsed as a query string. For example, "iivKey=abc" gives success
                // with "abc". "errorCode=E1", or a blank or missing iivKey, gives a failure
                // carrying "E1" (or "" when errorCode is absent) next to the generic retry
                // message.
                val map = NXPStringUtil.parseQueryString(schemeData)
                val iivKey = map["iivKey"]
                if (!iivKey.isNullOrBlank()) {
                    dispatchSuccess(iivKey)
                } else {
                    val message = localizedContext.getString(R.string.npres_common_error_retry_message)
                    dispatchFailure(
                        NUIError(
                            AuthErrorCode.Unknown.value,
                            message,
                            map["errorCode"] ?: ""
                        )
                    )
                }
            }
        })

        NUIWebDialog.newInstance(activity, webInfo, true).apply {
            // Any close that no result came before is reported as a user cancel, with the same
            // message in both text fields.
            closeListener = { _, _ ->
                val message = localizedContext.getString(R.string.npres_logincancel)
                dispatchFailure(NUIError(AuthErrorCode.UserCancel.value, message, message))
            }
            this@NUIInsignIdentityVerification.dialog = this
            showDialog(activity, TAG)
        }
    }

    /**
     * Example: "<InSign domain>/identity-verification?target=parent&state=<state>&webToken=<token>
     * &redirectUrl=insign://identity-verification".
     */
    private fun createPageUri(target: Target, state: String, webToken: String): Uri {
        val domain = NXPApplicationConfigManager.getInstance()
            .getServerURL(NXPApplicationConfigInterface.ServerType.InSign)
        // Uri.Builder encodes each path segment and parameter value. A state or token containing
        // "&" or "=" therefore stays a single parameter.
        return Uri.parse(domain)
            .buildUpon()
            .appendPath("identity-verification")
            .appendQueryParameter("target", target.value)
            .appendQueryParameter("state", state)
            .appendQueryParameter("webToken", webToken)
            .appendQueryParameter("redirectUrl", RESPONSE_SCHEME)
            .build()
    }

    private fun dispatchSuccess(iivKey: String) {
        // The callback runs before release, while the dialog is still open. After release, a late
        // result finds null callbacks and reports nothing.
        successListener?.invoke(iivKey)
        release()
    }

    private fun dispatchFailure(error: NUIError) {
        failureListener?.invoke(error)
        release()
    }

    /**
     * Listeners are dropped before dismissing, so the close listener that dismiss triggers
     * reports nothing more.
     */
    private fun release() {
        successListener = null
        failureListener = null
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val TAG = "NUIInsignIdentityVerification"
        private const val RESPONSE_SCHEME = "insign://identity-verification"
    }
}
