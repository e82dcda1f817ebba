/*
 * Decides, for each URL the WebView is about to load, whether the page stays in the WebView or is
 * sent elsewhere, and reports page loads and load errors. Both shouldOverrideUrlLoading overloads
 * call shouldOverrideUrlLoadingImpl. That method calls handleUrl with a BrowserAction that knows
 * how to launch the URL outside the WebView. handleUrl then tries registered scheme actions, the
 * toy openurl scheme, the in-app link list, the external web link list and an http check, in that
 * order. Each handler returns true when it consumed the URL, which tells the WebView not to load
 * it. The link lists and extra scheme actions come from urlRequest, and webViewListener receives
 * start, finish and error callbacks.
 */
package com.callalin.platform.ui.web

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.util.NXToastUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Web
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener

import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.Locale

/**
 * context launches every external Intent and hosts the error dialog, while its applicationContext
 * supplies strings and toasts.
 */
open class NUIWebViewClient(internal val context: Context) : WebViewClient() {
    /**
     * Supplies inAppWebLinkURLs, webLinkURLs and extra schemeActions. While it is null, only the
     * base schemeActions, the toy scheme and the http check apply.
     */
    open var urlRequest: NUIWebURLRequest? = null
    open var webViewListener: NUIWebViewListener? = null
    /**
     * Maps scheme prefixes to actions. handleURLScheme copies urlRequest's actions into this same
     * map on every call, so entries build up over time and a request key replaces a base entry
     * that has the same key.
     */
    open var schemeActions = mutableMapOf<String, NUISchemeAction>()

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onReceivedError(view, errorCode, description, failingUrl)", "android.webkit.WebViewClient")
    )
    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // Passes the call to the private overload, which maps the code, shows a toast or dialog
        // and notifies the listener.
        onReceivedError(errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOverrideUrlLoadingImpl(view, url)
    }

    /**
     * url 로드 호출
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL is left to the WebView, which loads it normally (false).
        var url: String = request?.url?.toString() ?: return false

        return shouldOverrideUrlLoadingImpl(view, url)
    }

    /**
     * Turns a WebViewClient error code into an NXToyErrorCode and user text. Network-type failures
     * show a short toast and others show an alert dialog; in every case the listener then gets the
     * failing URL and the NUIError.
     */
    private fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        ToyLog.d(Web.WEB_VIEW, "onReceivedError. errorCode $errorCode description $description url $failingUrl")

        // Shadows the constructor context with the application context for strings and toasts; the
        // dialog below uses this.context instead.
        val context = context.applicationContext
        val legacyDescription = "Error Code : $errorCode, $description"
        val nuiErrorCode: NXToyErrorCode
        val errorDescription: String

        // Legacy Error Logic
        when (errorCode) {
            ERROR_FILE_NOT_FOUND -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_FILE_NOT_FOUND
                errorDescription = "File not found"
            }

            ERROR_IO -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_IO_ERROR
                errorDescription = "Failed to read or write to the server"
            }

            ERROR_HOST_LOOKUP -> { // (if DNS lookup fails)
                // The description is checked for ERR_INTERNET_DISCONNECTED to separate an offline
                // device (NETWORK_UNAVAILABLE) from other lookup failures (INVALID_NETWORK).
                nuiErrorCode = if (description?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                    NXToyErrorCode.NETWORK_UNAVAILABLE
                } else {
                    NXToyErrorCode.INVALID_NETWORK
                }
                errorDescription = NUILocaleManager.getString(context, R.string.npres_check_network)
            }

            ERROR_CONNECT -> {
                nuiErrorCode = NXToyErrorCode.INVALID_NETWORK
                errorDescription = getWebViewClientErrorText(context, errorCode)
            }

            ERROR_TIMEOUT -> {
                nuiErrorCode = NXToyErrorCode.NETWORK_TIMEOUT
                errorDescription = "Connection timed out"
            }

            ERROR_BAD_URL -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_BAD_URL
                errorDescription = "Malformed URL"
            }

            ERROR_FAILED_SSL_HANDSHAKE -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_FAILED_SSL_HANDSHAKE
                errorDescription = "Failed to perform SSL handshake"
            }

            ERROR_PROXY_AUTHENTICATION -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_FAILED_PROXY_AUTHENTICATION
                errorDescription = "User authentication failed on proxy"
            }

            ERROR_AUTHENTICATION -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_FAILED_AUTHENTICATION
                errorDescription = "User authentication failed on server"
            }

            ERROR_REDIRECT_LOOP -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_REDIRECT_LOOP
                errorDescription = "Too many redirects"
            }

            ERROR_UNSUPPORTED_AUTH_SCHEME -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_UNSUPPORTED_AUTH_SCHEME
                errorDescription = "Unsupported authentication scheme (not basic or digest)"
            }

            ERROR_UNSUPPORTED_SCHEME -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_UNSUPPORTED_SCHEME
                errorDescription = "Unsupported URI scheme"
            }

            ERROR_FILE -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_FILE_ERROR
                errorDescription = "Generic file error"
            }

            ERROR_TOO_MANY_REQUESTS -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_TOO_MANY_REQUESTS
                errorDescription = "Too many requests during this load"
            }

            ERROR_UNSAFE_RESOURCE -> {
                nuiErrorCode = NXToyErrorCode.WEBVIEW_UNSAFE_RESOURCE
                errorDescription = "Resource load was cancelled by Safe Browsing"
            }

            ERROR_UNKNOWN -> {
                nuiErrorCode = NXToyErrorCode.INVALID_NETWORK
                errorDescription = getWebViewClientErrorText(context, errorCode)
            }

            else -> {
                // Any code not listed above lands here, and its dialog then shows the WebView's
                // own description rather than this text.
                nuiErrorCode = NXToyErrorCode.WEBVIEW_UNKNOWN_ERROR
                errorDescription = "Unknown Error"
            }
        }

        // The failing URL is carried as the Throwable's message, and legacyDescription keeps the
        // raw code together with the WebView's text.
        val error = NUIError(nuiErrorCode.code, errorDescription, legacyDescription, Throwable(failingUrl))

        // Only these three codes get a toast, so ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT
        // and ERROR_UNKNOWN show a toast and never a dialog.
        if (error.code == NXToyErrorCode.INVALID_NETWORK.code || error.code == NXToyErrorCode.NETWORK_UNAVAILABLE.code || error.code == NXToyErrorCode.NETWORK_TIMEOUT.code) {
            if (errorDescription.isNotBlank()) {
                NXToastUtil.show(context, errorDescription, Toast.LENGTH_SHORT)
            }
        } else {
            // For unmapped codes the WebView's description is used, which may be null; for mapped
            // codes the NUIError's message is used.
            val message = if (error.code == NXToyErrorCode.WEBVIEW_UNKNOWN_ERROR.code) description else error.message

            // A null or blank message shows nothing, but the listener below is still notified.
            if (message != null && !message.isBlank()) {
                // Built on this.context, the constructor's context, rather than the application
                // context held in the local variable.
                val dialog = NUIAlertDialog(this.context)
                dialog.setMessage(message)
                dialog.setPositiveButton (
                        NUILocaleManager.getString(context, R.string.confirm),
                null
                )
                dialog.show()
            }
        }

        // Always reached after any toast or dialog, so the listener sees every error whatever the
        // UI did.
        webViewListener?.onReceivedError(failingUrl, error)
    }

    /**
     * Returns the localized check-network text for the three connection-type codes and an empty
     * string for anything else; the callers above pass only ERROR_CONNECT and ERROR_UNKNOWN.
     */
    private fun getWebViewClientErrorText(context: Context, errorCode: Int): String {
        return when (errorCode) {
            WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_UNKNOWN -> {
                NUILocaleManager.localizedContext(context).getString(R.string.npres_check_network)
            }
            else -> {
                ""
            }
        }
    }

    private fun handleInAppWebLink(url: String, action: BrowserAction): Boolean {
        val lowercaseUrl = url.lowercase(Locale.getDefault())

        // inAppWebLinkURLs 리스트에 등록된 url은 인앱에서 처리한다.
        urlRequest?.inAppWebLinkURLs?.let { inAppLinks ->
            for (inAppLink in inAppLinks) {
                if (lowercaseUrl.startsWith(inAppLink.lowercase(Locale.getDefault()))) {
                    // 처리하지 않음 (false 반환)
                    return false
                }
            }
        }

        // 외부 브라우저에서 처리
        action.openBrowser()

        // isUsed
        return true
    }

    /**
     * Reads the url query parameter of a toy openurl link, URL-decodes it as UTF-8 and opens it
     * with ACTION_VIEW. A missing, blank or unparsable parameter returns without opening anything,
     * and launch failures are only printed.
     */
    private fun handleToyOpenUrlScheme(currentUrl: String) {
        val urlDecoder = try {
            val parsedUri = Uri.parse(currentUrl)
            val browserUrl = parsedUri.getQueryParameter("url")
            if (browserUrl.isNullOrBlank()) {
                return
            } else {
                URLDecoder.decode(browserUrl, "UTF-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlDecoder)).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleToyScheme(url: String): Boolean {
        val lowercaseUrl = url.lowercase(Locale.getDefault())

        // 토이 스킴사용
        if (lowercaseUrl.startsWith("toy://webview/openurl?")) {
            // 외부 브라우저 처리
            handleToyOpenUrlScheme(url)

            // isUsed
            return true
        }

        return false
    }

    private fun handleURLScheme(url: String): Boolean {
        val schemeActions = schemeActions
        val queryItems = url.split("?")
        val webSchemeActions = urlRequest?.schemeActions

        // urlRequest 의 schemeActions 를 기본 schemeActions 에 모두 추가
        webSchemeActions?.let {
            // The local val refers to the same object as the property, so this writes into the
            // shared schemeActions map itself.
            schemeActions.putAll(it)
        }

        // 등록된 스킴이 없으면 전달
        if (schemeActions.isEmpty()) {
            return false
        }

        // 대소문자 (등록된 키는 소문자로 콜 아웃 되어야함)
        val lowercaseUrl = url.lowercase(Locale.getDefault())

        for (key in schemeActions.keys) {
            val lowercaseKey = key.lowercase(Locale.getDefault())

            // url이 등록된 스킴으로 시작
            if (lowercaseUrl.startsWith(lowercaseKey)) {
                val action = schemeActions[key] ?: continue
                val actionListener = action.schemeActionListener
                val actionData: String = if (queryItems.size >= 2) {
                    queryItems[1]
                } else {
                    ""
                }

                // on URL Scheme Action
                ToyLog.d(Web.WEB_VIEW, "Call scheme : $key / data : $actionData / action : $actionListener")

                // Runs on the thread that called shouldOverrideUrlLoading, before true is returned
                // and the WebView skips the URL.
                actionListener.actionPerformed(key, actionData)

                // SchemeAction 동작 (처리 완료)
                return true
            }
        }

        return false
    }

    /**
     * Opens with ACTION_VIEW any URL whose case-insensitive prefix is in webLinkURLs, and claims
     * it even when the launch throws. A null or empty list claims nothing.
     */
    private fun handleWebLink(url: String): Boolean {
        val webLinkURLs = urlRequest?.webLinkURLs
        if (webLinkURLs?.isNotEmpty() != true) {
            // 등록된 WebLink 가 없으면 패스
            return false
        }

        // 대소문자
        val lowercaseUrl = url.lowercase(Locale.getDefault())

        for (each in webLinkURLs) {
            val lowercaseLink = each.lowercase(Locale.getDefault())

            // Url이 등록 된 WebLink로 시작한다면
            if (lowercaseUrl.startsWith(lowercaseLink)) {
                try {
                    // 외부 브라우저로 출력
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                } catch (e: Exception) {
                    ToyLog.d(Web.WEB_VIEW, "Exception occurred while startActivity :$e")
                    e.printStackTrace()
                }

                // isUsed
                return true
            }
        }

        return false
    }

    /**
     * Returns true when the URL was consumed and the WebView must not load it, or false to let the
     * WebView load it. A non-empty inAppWebLinkURLs list decides every URL that reaches it, so in
     * that case handleWebLink and the http check never run.
     */
    @Suppress("RedundantIf")
    open fun handleUrl(url: String, action: BrowserAction): Boolean {
        if (url.isBlank()) { // blank
            return false
        }

        // about:blank, and anything starting with it such as about:blank#x, loads in the WebView
        // without reaching any handler.
        if (url.startsWith("about:blank")) {
            return false
        }

        // 스킴 처리
        if (handleURLScheme(url)) {
            return true
        }

        // toy 스킴 처리
        if (handleToyScheme(url)) {
            return true
        }

        // 인앱 처리
        val inAppWebLinkURLs = urlRequest?.inAppWebLinkURLs
        if (inAppWebLinkURLs?.isNotEmpty() == true) {
            return handleInAppWebLink(url, action)
        }

        // 웹링크 처리
        if (handleWebLink(url)) {
            return true
        }

        if (url.startsWith("http")) {
            return false
        }

        action.openBrowser()

        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        ToyLog.dd("onPageFinished(). url : $url\ntitle:${view.title}\nprogress: ${view.progress}")

        webViewListener?.onFinishedLoading(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        ToyLog.dd("onPageStarted: $url\ntitle:${view.title}")

        webViewListener?.onStartedLoading(url)
    }

    /**
     * HTTP error statuses are only logged; they never reach onReceivedError or the listener.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        ToyLog.d(Web.WEB_VIEW, "onReceivedHttpError(${view?.url} , ${errorResponse?.statusCode})")
    }

    /**
     * Overridable entry point for both shouldOverrideUrlLoading overloads. Null or empty URLs load
     * normally; everything else goes through handleUrl with a BrowserAction that launches the URL
     * outside the WebView.
     */
    protected open fun shouldOverrideUrlLoadingImpl(view: WebView?, requestUrl: String?): Boolean {
        if (requestUrl == null || requestUrl.isEmpty()) return false
        return handleUrl(requestUrl, object : BrowserAction {
            override fun openBrowser() {
                if (requestUrl.startsWith("intent://")) {
                    try {
                        val intent: Intent? = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME)

                        intent?.let {
                            // CATEGORY_BROWSABLE plus cleared component and selector limit
                            // resolution to implicit matches on activities that accept browsable
                            // intents.
                            it.addCategory(Intent.CATEGORY_BROWSABLE)
                            it.component = null
                            it.selector = null
                            val packageManager: PackageManager = context.packageManager
                            val info = packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY)

                            // resolveActivity with MATCH_DEFAULT_ONLY decides between launching
                            // the target app and the fallbacks below.
                            if (info != null) { // 해당 앱이 있는경우
                                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(it)
                            } else { // 해당 앱이 없는경우
                                // With no matching app, browser_fallback_url from the link is
                                // opened first. Only when it is absent does the store page for the
                                // link's package open, and with no package nothing happens.
                                if (it.hasExtra("browser_fallback_url")) {
                                    val fallbackUrl: String? = it.getStringExtra("browser_fallback_url")
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
                                } else {
                                    val packageName = it.getPackage() ?: return

                                    // add market
                                    val marketIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packageName)
                                    )

                                    marketIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    context.startActivity(marketIntent)
                                }
                            }
                        }
                    } catch (e: URISyntaxException) {
                        ToyLog.e(Web.WEB_VIEW, "parseUri exception:" + e.message)
                    } catch (e: Exception) {
                        // Any launch failure, such as ActivityNotFoundException, is logged and
                        // swallowed, while handleUrl still reports the URL as handled.
                        ToyLog.e(Web.WEB_VIEW, "startActivity exception:" + e.message)
                    }
                } else {
                    try {
                        // Non-intent URLs open with ACTION_VIEW, and FLAG_ACTIVITY_NEW_TASK allows
                        // starting from a non-Activity context.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)).apply {
                            flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }

                        context.startActivity(intent)
                    } catch (e: Exception) {
                        ToyLog.e(Web.WEB_VIEW, "Exception occurred while openBrowser :$e")
                    }
                }
            }
        })
    }

    /**
     * Callback handed to handleUrl so the routing code can send a URL outside the WebView without
     * knowing how it is launched.
     */
    interface BrowserAction {
        fun openBrowser()
    }
}
