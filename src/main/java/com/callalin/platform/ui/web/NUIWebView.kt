/*
 * Wraps an Android WebView in a FrameLayout with a hidden, full-size progress bar on top.
 * Properties and init blocks run in declaration order: the clients are created, the WebView is
 * built and configured by initWebView, then both views are attached. load stores the request on
 * the current NUIWebViewClient before calling loadUrl. Most other methods forward to the wrapped
 * WebView, and onPause and onResume touch timers only when the config flag allows.
 */
package com.callalin.platform.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.util.NXPackageUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import com.callalin.platform.ui.web.jsinterface.NUIWebJavascriptInterface
import kotlin.jvm.JvmOverloads

public open class NUIWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * The listener goes to the current webViewClient, which is then re-installed. Replacing
     * webViewClient later does not carry the listener over, so set the client first.
     */
    var webViewListener: NUIWebViewListener? = null
        set(value) {
            field = value
            webViewClient.webViewListener = webViewListener
            webView.setWebViewClient(webViewClient)
        }

    /**
     * Remote debugging is turned on for every WebView in the process, and only when NXPackageUtil
     * reports the controller app as installed.
     */
    init {
        if (NXPackageUtil.isToyControllerAppInstalled(context.packageManager)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Remembers each interface so that initWebView can register them again.
     */
    private val javascriptInterfaces: MutableList<NUIWebJavascriptInterface> by lazy {
        mutableListOf()
    }

    internal val progressBar: NUIProgressBar by lazy {
        NUIProgressBar(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
    }

    /**
     * Read once from the application config, on the first onPause or onResume call.
     */
    private val enableWebViewTimer: Boolean by lazy {
        NXPApplicationConfigManager.getInstance().webViewTimerEnabled
    }

    /**
     * The setter installs a replacement client immediately. The default instance is installed by
     * initWebView, because property initializers do not run setters.
     */
    open var webViewClient: NUIWebViewClient = NUIWebViewClient(context)
        set(value) {
            field = value
            webView.setWebViewClient(value)
        }
    /**
     * The view's context must lead to an Activity through its wrapper chain, or this assertion
     * throws during construction.
     */
    internal open var chromeClient: NUIWebChromeClient = NUIWebChromeClient(activity!!)
        set(value) {
            field = value
            webView.setWebChromeClient(value)
        }
    /**
     * initWebView runs here, before the view is attached, and reads the two clients declared
     * above. An override runs before any subclass property is initialized.
     */
    var webView: WebView = WebView(context).apply {
        initWebView(this)
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    init {
        // Adding the WebView first places the progress bar above it in drawing order.
        addView(webView)
        addView(progressBar)
        progressBar.bringToFront()

    }

    fun getUrl(): String? {
        return webView.url
    }

    fun load(url: String) {
        if (url.isEmpty()) {
            return
        }

        load(NUIWebURLRequest(url))
    }

    fun load(request: NUIWebURLRequest) {
        val url = request.url

        if (url.isEmpty()) {
            return
        }

        val webView = webView
        val nexonWebViewClient = webViewClient
        // The client keeps the request that started this navigation and is re-installed before
        // loading.
        nexonWebViewClient.urlRequest = request
        webView.setWebViewClient(nexonWebViewClient)
        val requestHeader = request.requestHeader
        // Headers are sent only when the map exists and has at least one entry.
        if (requestHeader != null && requestHeader.isNotEmpty()) {
            this.webView.loadUrl(url, requestHeader)
        } else {
            this.webView.loadUrl(url)
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is reached. For example, a
     * ContextThemeWrapper around an Activity yields that Activity.
     */
    protected val activity: Activity?
        get() {
            var context = context
            while (!(context is Activity) && context is ContextWrapper) {
                context = context.baseContext as ContextWrapper
            }
            return if (context is Activity) context else null
        }

    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(javascriptInterface: NUIWebJavascriptInterface) {
        // The interface is registered under its own name. Pages see the object from their next
        // load.
        javascriptInterfaces.add(javascriptInterface)
        webView.run {
            addJavascriptInterface(javascriptInterface, javascriptInterface.name)
        }
    }

    fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }


    fun destroy() {
        webView.destroy()
    }

    /**
     * With no back history, the chrome client's delegate is asked to close the window. Nothing
     * happens if no delegate is set.
     */
    fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else chromeClient.delegate?.closeWindow()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    internal open fun initWebView(webView: WebView) {
        webView.settings.run {
            // Each load is fetched from the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The SDK tag is appended to the WebView's default user agent after a space.
            val appendUA = "GSSDK-Android/1.6.18"
            userAgentString = "${this.userAgentString} $appendUA"

        }

        webView.run {
            // Inside run, webViewClient and webChromeClient are the WebView's own properties.
            webViewClient = this@NUIWebView.webViewClient
            webChromeClient = chromeClient
            // Downloads are handed off to an external app
            setDownloadListener { url, _, _, _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // No intent is started without an Activity. Failures, such as no app handling
                    // the URL, are logged and ignored.
                    activity?.startActivity(intent)
                } catch (e: Exception) {
                    ToyLog.dd("Exception occurred while in download link : $e")
                    e.printStackTrace()
                }
            }

            for (javascriptInterface in javascriptInterfaces) {
                addJavascriptInterface(javascriptInterface, javascriptInterface.name)
            }
        }
    }

    fun onPause() {
        if (enableWebViewTimer) {
            // pauseTimers pauses JavaScript timers and layout for every WebView in the process,
            // not only this one.
            webView.pauseTimers()
        }
    }

    fun onResume() {
        if (enableWebViewTimer) {
            webView.resumeTimers()
        }
    }

    fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    /**
     * Behaves exactly like reload.
     */
    fun refresh() {
        webView.reload()
    }

    fun reload() {
        webView.reload()
    }

    fun removeJavascriptInterface(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    fun stopLoading() {
        webView.stopLoading()
    }

}
