/*
 * A web dialog fragment that shows the beanfun login page and reports the outcome through three
 * one-shot callbacks. Its WebViewClient watches navigation, and a redirect under the galaxy view
 * prefix is intercepted instead of loaded. From that redirect it pulls the access_token and
 * expired_at query values and passes them to the success callback. Each setter wraps the caller's
 * lambda so that firing any one callback clears all three first.
 */
package kr.co.callalin.android.sns.beanfun

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.NXJsonUtil
import com.callalin.core_ktx.core.utils.NXPStringUtil
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.toy.android.ui.NPDialogBase
import kr.co.callalin.toy.android.ui.board.NPWebDialogBase
import kr.co.callalin.toy.android.ui.board.NXPWebDialog

class NUIBeanfunLoginWebDialog : NXPWebDialog() {
    companion object {
        fun newInstance(
            activity: Activity?,
            webInfo: NXPWebInfo,
        ): NUIBeanfunLoginWebDialog {
            // The theme, the web info serialized to JSON, and the legacy UI flag are all passed in
            // the fragment's arguments Bundle rather than as constructor values.
            val args = Bundle()
            args.putInt("android:theme", NPDialogBase.getToyDefaultTheme(activity))
            args.putString("web_info", NXJsonUtil.toJsonString(webInfo))
            args.putBoolean("isLegacyUi", true)

            val fragment = NUIBeanfunLoginWebDialog()
            fragment.setArguments(args)

            return fragment
        }
    }

    private var successListener: ((String, String) -> Unit)? = null
    private var failListener: (() -> Unit)? = null

    /**
     * Clearing all three callbacks means that, once one has fired, later redirects, failures or
     * closes on this dialog reach no caller.
     */
    private fun releaseCallback() {
        failListener = null
        successListener = null
        closeListener = null
    }

    fun setSuccessListener(listener: (accessToken: String, expiredAt: String) -> Unit) {
        // releaseCallback runs before the caller's lambda, so the result is delivered only once,
        // even if the caller dismisses the dialog inside it.
        successListener = { accessToken: String, expiredAt: String ->
            releaseCallback()
            listener(accessToken, expiredAt)
        }
    }

    fun setFailListener(listener: () -> Unit) {
        failListener = {
            releaseCallback()
            listener()
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = {
            releaseCallback()
            listener()
        }
    }

    override fun getDialogName(): String = "NUIBeanfunLoginWebDialog"

    override fun getWebViewClient(): WebViewClient =
        object : NPWebDialogBase.NPWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                ToyLog.dd("shouldOverrideUrlLoading: ${request?.url}")
                // If request is null, the text becomes "null", which misses the prefix and is
                // passed on to the base client.
                val url = request?.url.toString()
                // The login page redirects here with the token in the query string.
                if (url.startsWith("https://galaxy.beanfun.com/webapi/view/")) {
                    // Everything from "access_token" to the end of the URL is parsed. For example,
                    // ".../view/?a=1&access_token=t&expired_at=e" gives
                    // "access_token=t&expired_at=e", so the token is t and the expiry is e.
                    // Missing keys fall back to "".
                    val queryString = url.indexOf("access_token").let { if (it < 0) "" else url.substring(it) }
                    val queryParams = NXPStringUtil.parseQueryString(queryString)
                    val accessToken = queryParams["access_token"] ?: ""
                    val expiredDate = queryParams["expired_at"] ?: ""
                    successListener?.invoke(accessToken, expiredDate)
                    // Returning true stops the WebView from loading the redirect page.
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }
}
