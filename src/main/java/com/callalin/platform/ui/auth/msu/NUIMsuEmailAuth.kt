/*
 * Shows an email-verification web page in a dialog and reports the outcome once, through the
 * success or failure callback. showWebDialog first clears all WebView cookies. Once that finishes,
 * on the UI thread, it resolves a localized context and builds the page URL carrying the token and
 * a redirect scheme. The dialog intercepts navigation to that scheme, parses its query and
 * dispatches success or failure, while closing the dialog reports a user cancel. Each dispatch
 * clears both listeners before dismissing, so any later dispatch invokes no callback.
 */
package com.callalin.platform.ui.auth.msu

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager

import androidx.core.net.toUri

import com.callalin.core.auth.AuthErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener

internal class NUIMsuEmailAuth(
    private var successListener: ((String) -> Unit)?,
    private var failureListener: ((Int, String) -> Unit)?,
) {
    /**
     * Kept so that either dispatch path can dismiss the dialog it created.
     */
    private var dialog: NUIWebDialog? = null
    /**
     * Assigned in showWebDialog before show runs, so the scheme and close handlers, which read it
     * for error strings, always find it set.
     */
    private lateinit var localizedContext: Context

    fun showWebDialog(activity: Activity, walletDomain: String, nxpToken: String) {
        // The page is built only inside this callback, so it loads after cookie removal completes;
        // the callback's argument is the removal result.
        CookieManager.getInstance().removeAllCookies {
            ToyLog.dd("Cookie remove result: $it")
            // Dialog creation and display are moved onto the UI thread regardless of which thread
            // ran the cookie callback.
            activity.runOnUiThread {
                localizedContext = NUILocaleManager.localizedContext(activity.applicationContext)

                val uri = buildURI(walletDomain, nxpToken)
                show(activity, uri)
            }
        }
    }

    private fun buildURI(walletDomain: String, token: String): Uri {
        return walletDomain.toUri()
            .buildUpon()
            .appendPath("email-verification")
            .appendQueryParameter("webToken", token)
            .appendQueryParameter("redirectUrl", RESPONSE_SCHEME)
            .build()
    }

    private fun dispatchFailure(errorCode: Int, errorMessage: String) {
        failureListener?.invoke(errorCode, errorMessage)
        removeListener()
        dialog?.dismiss()
    }

    private fun dispatchSuccess(userId: String) {
        successListener?.invoke(userId)
        removeListener()
        dialog?.dismiss()
    }

    /**
     * Clearing both callbacks makes any dispatch after the first a no-op for the caller.
     */
    private fun removeListener() {
        successListener = null
        failureListener = null
    }

    private fun show(activity: Activity, uri: Uri) {
        val webInfo = NUIWebInfo(uri.toString())
        webInfo.addSchemeAction(
            RESPONSE_SCHEME,
            object : NUIWebSchemeActionListener {
                override fun actionPerformed(scheme: String, schemeData: String) {
                    ToyLog.dd("MsuEmailAuth Page scheme: $scheme, data: $schemeData")
                    // The scheme data is read as a query string; userId signals success, and
                    // errorCode decides which failure is reported.
                    val map = NXPStringUtil.parseQueryString(schemeData)
                    val userId = map["userId"]
                    val errorCode = map["errorCode"] ?: ""

                    // A non-blank userId wins even when an errorCode is also present; an errorCode
                    // of "core-aut-0007" maps to a user cancel, and any other value, including a
                    // missing one, maps to a verification failure.
                    if (userId.isNullOrBlank() == false) {
                        dispatchSuccess(userId)
                    } else if (errorCode == "core-aut-0007") {
                        dispatchFailure(
                            AuthErrorCode.UserCancel.value,
                            localizedContext.getString(R.string.npres_logincancel)
                        )
                    } else {
                        dispatchFailure(
                            AuthErrorCode.MSUAuthenticationFailedByEmailVerificationPage.value,
                            localizedContext.getString(R.string.npres_loginfailed)
                        )
                    }
                }
            },
        )
        webInfo.hasTitleBar = false

        NUIWebDialog.newInstance(activity, webInfo, true).apply {
            // Closing the dialog is reported as a cancel; if a result was already dispatched, the
            // listeners are null and nothing is reported twice.
            this.closeListener = { _, _ ->
                dispatchFailure(
                    AuthErrorCode.UserCancel.value,
                    localizedContext.getString(R.string.npres_logincancel)
                )
            }
            this@NUIMsuEmailAuth.dialog = this
            this.showDialog(activity, "NUIMsuEmailAuth")
        }
    }

    companion object {
        /**
         * Used both as the redirectUrl sent to the page and as the key for the intercepting scheme
         * action, so the two always match.
         */
        private const val RESPONSE_SCHEME = "gamescale://msu/email-verification"
    }
}
