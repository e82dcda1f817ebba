/*
 * Runs LINE login either in an in-app web dialog or in NUILineWebOAuthCustomTabActivity, as chosen
 * by NUIWebOAuthViewTypeFinder, and suspends the caller until a result comes. Both paths resolve
 * to a Pair of a status code (SUCCESS, FAIL or CANCEL) and a Bundle, resuming the coroutine
 * through safeResume. The web path loads the URL from NUILineWebOAuthDataHandler and listens for
 * the complete and fail schemes. The custom tab path starts the activity for a result and listens
 * through NPActivityResultManager under providerCode.
 */
package com.callalin.platform.ui.auth.provider.line

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.ui.auth.provider.NUIWebOAuthViewTypeFinder
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.callalin.mdev.android.activity.NPActivityResultManager

/**
 * providerCode serves both as the startActivityForResult request code and as the key the result
 * callback is registered under.
 */
internal class NUILineWebOAuthHelper(private val providerCode: Int) {
    /**
     * These values are compared directly against the activity result code in the custom tab path
     * and returned as the Pair's first element.
     */
    companion object {
        const val SUCCESS = 200
        const val FAIL = 400
        const val CANCEL = 0
    }

    private val viewTypeFinder = NUIWebOAuthViewTypeFinder()
    private suspend fun doCustomTabLogin(activity: Activity, packageName: String): Pair<Int, Bundle> {
        return suspendCancellableCoroutine { cont ->
            val resultCallback = object : NPActivityResultManager.ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    ToyLog.dd("line login request code: $requestCode, result code: $resultCode")
                    // A result for a different request code still ends this login, as FAIL with an
                    // empty bundle.
                    if (requestCode != providerCode) {
                        cont.safeResume(Pair(FAIL, bundleOf()))
                    } else if (resultCode == CANCEL || resultCode == FAIL) {
                        // CANCEL and FAIL pass their own code through with an empty bundle.
                        cont.safeResume(Pair(resultCode, bundleOf()))
                    } else if (resultCode == SUCCESS && data != null) {
                        // The login data is expected as a Bundle extra named "bundle" on the
                        // result Intent.
                        val loginResult = data.getBundleExtra("bundle")
                        if (loginResult != null) {
                            cont.safeResume(Pair(resultCode, loginResult))
                        }
                    }
                }
            }
            // The callback is registered before the activity starts, so it is in place when the
            // result is delivered.
            NPActivityResultManager.getInstance().registerActivityResultCallback(providerCode, resultCallback)
            val intent = Intent(activity, NUILineWebOAuthCustomTabActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            // The browser package is the one the view type finder returned alongside CUSTOM_TAB.
            intent.putExtra("keyBrowserPackageName", packageName)
            activity.startActivityForResult(intent, providerCode)
        }
    }

    private suspend fun doWebViewLogin(activity: Activity): Pair<Int, Bundle> {
        return suspendCancellableCoroutine { cont ->
            val handler = NUILineWebOAuthDataHandler(activity)
            val targetUrl = handler.createLoginUri()
            // The dialog is created after the scheme actions are registered on webInfo
            var webDialog: NUIWebDialog? = null
            val webInfo = NUIWebInfo(targetUrl.toString())

            // Both schemes include the host app's package name, so only results addressed to this
            // app trigger the actions.
            val successScheme = "nexonlineauth://${activity.packageName}/complete"
            val failScheme = "nexonlineauth://${activity.packageName}/fail"
            webInfo.hasTitleBar = false
            webInfo.addSchemeAction(successScheme, object : NUIWebSchemeActionListener {
                override fun actionPerformed(scheme: String, schemeData: String) {
                    ToyLog.dd("line login success result: $scheme")
                    // webDialog was assigned before the dialog was shown, so it is set by the time
                    // a scheme action can fire.
                    webDialog?.dismiss()
                    val loginResultBundle = bundleOf()
                    // schemeData is handed to the String overload, which parses it as a query
                    // string.
                    val loginResult = handler.createLoginResult(schemeData)
                    // Status is SUCCESS whenever the complete scheme is hit; whether the bundle
                    // holds token and id or the error flag is decided by createLoginResult, so
                    // callers read the bundle.
                    cont.safeResume(Pair(SUCCESS, loginResult))
                }
            })
            webInfo.addSchemeAction(failScheme, object : NUIWebSchemeActionListener {
                override fun actionPerformed(scheme: String, schemeData: String) {
                    ToyLog.e(Authentication.AUTHENTICATION, "line login fail result: $schemeData")
                    webDialog?.dismiss()
                    cont.safeResume(Pair(FAIL, bundleOf()))
                }
            })
            val dialog = NUIWebDialog.newInstance(activity, webInfo, false)
            webDialog = dialog
            // Closing the dialog without a scheme result resolves the login as CANCEL.
            dialog.closeListener = { _, _ ->
                cont.safeResume(Pair(CANCEL, bundleOf()))
            }
            dialog.showDialog(activity, "LineLogin")
        }
    }

    /**
     * Entry point; the finder's Pair gives the view type and a browser package name that only the
     * custom tab path uses.
     */
    suspend fun doLineLogin(activity: Activity): Pair<Int, Bundle> {
        val viewTypeAndPackageInfo = viewTypeFinder.getLaunchingViewTypeAndPackage(activity)
        return when (viewTypeAndPackageInfo.first) {
            NUIWebOAuthViewTypeFinder.ViewType.WEB -> {
                doWebViewLogin(activity)
            }
            NUIWebOAuthViewTypeFinder.ViewType.CUSTOM_TAB -> {
                doCustomTabLogin(activity, viewTypeAndPackageInfo.second)
            }
        }
    }
}
