/*
 * Hosts one or more stacked web views inside a dialog, loads the page described by webInfo, and
 * keeps the toolbar, title, back button and progress bar in step with the top view. createView
 * builds the first window through createWindow, which wires in the shared web view client, the
 * chrome delegate and the registered JavaScript interfaces. initContent then normalizes the
 * completion URL and calls loadURL, which sends an event-header, POST, header or plain request.
 * Loading callbacks update progress, title and back-button visibility. closeWindow and
 * onBackPressed pop the top window and make the last remaining child current, dismissing once none
 * are left, while touch and debounced scroll checks toggle the toolbar.
 */
package com.callalin.platform.ui.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Web
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientContainerChecker
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientDelegate
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import com.callalin.platform.ui.web.jsinterface.NUIWebJavascriptInterface

import java.nio.charset.Charset
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must set webInfo before createView runs, because createView reads
 * webInfo.completionUrl without an initialization check. They also supply getScreenName, which is
 * reported together with requestTag to closeListener on dismissal.
 */
abstract class NUIWebDialogBase
    : NUIDialogBase()
    , NUIWebViewListener
    , NUIWebChromeClientDelegate
    , NUIWebChromeClientContainerChecker
    , NUIProgressView<NUIProgressBar> {

    // Holds the stacked windows. Its child count decides whether the back button shows and whether
    // closing a window dismisses the dialog.
    open var webViewContainer: FrameLayout? = null
    lateinit var webInfo: NUIWebInfo
    var titleView: TextView? = null
    var backButton: View? = null
    var closeButton: View? = null
    open var closeListener: ((String, Int) -> Unit)? = null
    // Always the top window. It is lateinit, so most methods below check isInitialized before
    // touching it.
    open lateinit var currentWebView: NUIWebView
    var toolbar: LinearLayout? = null
    // Raw screen coordinates of the last ACTION_DOWN, which move events are measured against.
    private var mDownX: Float = 0F
    private var mDownY: Float = 0F
    // Scroll offset recorded by onToolbarVisibleChange and compared after the debounce delay. It
    // is reset to 0 on window close and on dismissal.
    var lastScrollY: Int = 0
    // The pending scroll check. Each new scroll event cancels and replaces it.
    var job: Job? = null

    open val requestTag: Int = NXToyRequestTag.CloseWeb.value

    // Lazy, so an overridden getWebViewClient is used, and a single client instance is shared by
    // every window createWindow builds.
    private val webViewClient: NUIWebViewClient by lazy { getWebViewClient() }

    // Set in createView after initContent has lowercased it and stripped its query, so
    // isCompletionUrl matches against the normalized form.
    private var completionUrl: String? = null

    // Starts with the metadata interface only. createWindow attaches the list when a view is
    // built, so entries added later through addJavascriptInterface reach only windows created
    // afterwards.
    private val javascriptInterfaces: MutableList<NUIWebJavascriptInterface> by lazy { mutableListOf(
            NUIMetaInfoInterface())
    }

    @JvmField
    protected val toolbarTouchListener: View.OnTouchListener = View.OnTouchListener {
        view, _ ->
        view.performClick()

        true
    }

    // Handed to the shared web view client in createWindow.
    open var schemeActions: MutableMap<String, NUISchemeAction> = mutableMapOf()

    // Debounce delay in milliseconds for the scroll check.
    private val scrollCheckDelay: Long = 100

    protected val pageServerUrl: String by lazy { NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page) }

    private val enableWebViewTimer: Boolean by lazy { NXPApplicationConfigManager.getInstance().getWebViewTimerEnabled() }

    // Built once at construction. Underscores in the locale code become hyphens, so "ko_KR" is
    // sent as "ko-KR".
    protected val toyHeader: Map<String, String> = mapOf(
            "x-toy-locale" to NUILocaleManager.getLocale().localeCode.replace("_", "-"),
            "x-toy-client-id" to NXToyCommonPreferenceController.getInstance().getServiceClientId()
    )

    open val managedViewIdList: List<Int>? = listOf()

    // Shows or hides the toolbar when the user drags mostly vertically
    @SuppressLint("ClickableViewAccessibility")
    @JvmField
    protected val touchListener: View.OnTouchListener = View.OnTouchListener {
        _, event ->
        if (toolbar == null) {
            return@OnTouchListener false
        }

        // Masking strips the pointer-index bits, so multi-touch events still match DOWN and MOVE.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = event.rawY
                mDownX = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - mDownY
                // Only mostly vertical drags longer than 10 px count. For example, down at y=100
                // and a move to y=115 with x shifted by 3 gives deltaY=15 and shows the toolbar,
                // while a move to y=85 hides it.
                if (abs(event.rawX - mDownX) < abs(deltaY) && abs(deltaY) > 10F) {
                    showToolbar(deltaY > 0F)
                }
            }
        }

        // Returning false leaves the event to the web view, so the page still scrolls.
        false
    }

    // Follows the current window, so progress always refers to the top view.
    override val progressView: NUIProgressBar
        get() = currentWebView.progressBar

    fun addJavascriptInterface(javascriptInterface: NUIWebJavascriptInterface) {
        javascriptInterfaces.add(javascriptInterface)
    }

    open fun checkCanGoBack(url: String, view: NUIWebView) {
        backButton?.apply {
            // The button shows only when the page is not the completion URL, webInfo does not hide
            // it, and there is either a stacked window beneath or page history. INVISIBLE keeps
            // its layout space.
            visibility = if (!isCompletionUrl(url) && !webInfo.isBackButtonHidden
                    && ((webViewContainer?.childCount ?: 0) > 1 || view.canGoBack())) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun closeWindow() {
        if (!this::currentWebView.isInitialized) {
            return
        }

        // Tears down the top window, unloading the page and removing both named interfaces before
        // destroying it and detaching it from the container.
        try {
            currentWebView.stopLoading()
            currentWebView.load("about:blank")
            currentWebView.clearCache(true)
            currentWebView.destroyDrawingCache()
            currentWebView.removeJavascriptInterface("Android")
            currentWebView.removeJavascriptInterface("npaInfo")
            currentWebView.destroy()
            currentWebView.removeAllViews()
            webViewContainer?.removeView(currentWebView)
            lastScrollY = 0
            job?.cancel()
            job = null
            // With no windows left the dialog is dismissed. Otherwise the last child becomes
            // current and the back button and title are refreshed for it.
            if (webViewContainer == null || webViewContainer?.childCount == 0) {
                dismiss()
            } else {
                currentWebView = getChild(webViewContainer!!)
                checkCanGoBack(currentWebView.getUrl() ?: "", currentWebView)
                setTitle(currentWebView.webView)
            }
        } catch (e: Exception) {
            // Failures during teardown are printed and not rethrown, so the caller continues.
            e.printStackTrace()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val dialog = dialog.apply {
            setOwnerActivity(activity)
        }

        currentWebView = createWindow()
        initContent(dialog!!)

        // Read after initContent, so the stored value is already normalized.
        completionUrl = webInfo.completionUrl

        return view
    }

    override fun createWindow(): NUIWebView {
        val view = NUIWebView(activity)
        // The same client instance is reconfigured on every call, so all windows share one scheme
        // map and listener.
        webViewClient.apply {
            this.schemeActions = this@NUIWebDialogBase.schemeActions
            webViewListener = this@NUIWebDialogBase
        }
        view.apply {
            webViewClient = this@NUIWebDialogBase.webViewClient
            chromeClient.delegate = this@NUIWebDialogBase
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
        }
        javascriptInterfaces.forEach {
            view.addJavascriptInterface(it)
        }

        webViewContainer?.addView(view)

        currentWebView = view
        return view
    }

    override fun didDismiss(): Boolean {
        // Returns the flag that onDismiss sets.
        return didDismiss
    }

    fun evaluateJavascript(script: String) {
        // An empty script is logged and ignored.
        if (script.isEmpty()) {
            ToyLog.d(Web.WEB_VIEW, "failed evaluate javascript. script is null.")
            return
        }

        if (!this::currentWebView.isInitialized) {
            return
        }

        // Posted to the view's message queue so the script runs on the UI thread. The result is
        // only logged.
        currentWebView.post {
            currentWebView.webView.evaluateJavascript(script
            ) { resultCallback ->
                ToyLog.d(
                        Web.WEB_VIEW,
                        "evaluateJavascript resultCallback:$resultCallback")
            }
        }
    }

    // Builds per-request event headers from the current session. A missing session yields empty
    // token and user values rather than absent keys.
    private fun getEventToyHeader(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        val session = NXToySessionManager.getInstance().session
        headers["x-toy-npsn"] = session?.userId.orEmpty()
        headers["x-toy-nptoken"] = session?.nptoken.orEmpty()
        headers["x-toy-npacode"] = session?.npaCode.orEmpty()
        headers["x-toy-country"] = NUILocaleManager.getCountry().countryCode
        headers["x-toy-language"] = NUILocaleManager.getLocale().localeCode
        headers["x-toy-os"] = "Android_${Build.VERSION.RELEASE}"
        return headers
    }

    protected fun getHeaders(): Map<String, String>? {
        if (!this::webInfo.isInitialized) {
            return null
        }

        if (webInfo.isEventWeb) {
            // Merges into webInfo.headers in place, so the added keys persist on webInfo. If
            // headers is null, nothing is merged and null is returned.
            webInfo.headers?.putAll(getEventToyHeader())
        }

        return webInfo.headers
    }

    protected fun getPostData(): String? {
        // Returns "" before webInfo is set. Afterwards it may return null from webInfo.
        return if (this::webInfo.isInitialized) {
            webInfo.postData
        } else ""

    }

    abstract fun getScreenName(): String

    protected fun getUrl(): String {
        if (this::webInfo.isInitialized) {
            // For SSO pages the target URL is wrapped with the valid session token, or an empty
            // token if there is none, and the stored locale.
            return if (webInfo.inSignSSO) {
                val nptoken =
                    NXToySessionManager.getInstance().validSession?.nptoken
                NXPStringUtil.createInSignSSOUrlString(nptoken ?: "", webInfo.url,
                    NXToyCommonPreferenceController.getInstance().locale
                )
            } else {
                webInfo.url
            }
        }

        return ""
    }

    internal open fun getWebViewClient(): NUIWebViewClient {
        return NUIWebViewClient(activity)
    }

    override fun hideProgress() {
        super<NUIProgressView>.hideProgress()
    }

    open fun initContent(dialog: Dialog) {
        try {
            webInfo.completionUrl = webInfo.completionUrl?.split("?")?.get(0)?.lowercase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadURL(getUrl())

        // Makes the dialog window fill the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setHeaderButtonClickListener()
    }

    override fun isShowingProgress(): Boolean {
        return super<NUIProgressView>.isShowingProgress()
    }

    internal fun isWebInfoInitialized(): Boolean {
        return this::webInfo.isInitialized
    }

    open fun loadURL(url: String) {
        ToyLog.dd("Web dialog load url. url:$url")

        // The checks run in order: event pages get merged headers, then non-empty post data is
        // sent as a UTF-8 POST body, then any stored headers are attached, and otherwise a plain
        // request is made.
        if (this::currentWebView.isInitialized && this::webInfo.isInitialized) {
            currentWebView.apply {
                webInfo.let {
                    val postData = getPostData()
                    if (it.isEventWeb) {
                        load(NUIWebURLRequest(url).apply {
                            requestHeader = getHeaders()
                        })
                    } else if (postData != null && postData.isNotEmpty()) {
                        currentWebView.postUrl(url, (getPostData() ?: "{}").toByteArray(Charset.forName("UTF-8")))
                    } else {
                        val header = it.headers
                        if (null != header && !header.isEmpty()) {
                            currentWebView.load(NUIWebURLRequest(url).apply {
                                requestHeader = it.headers
                            })
                        } else {
                            load(NUIWebURLRequest(url))
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        hideProgress()
        if (!this::currentWebView.isInitialized) {
            return
        }

        // Reaching the completion URL closes the whole dialog instead of stepping back.
        if ((isCompletionUrl(currentWebView.getUrl()))) {
            dismiss()
            return
        }

        // Page history is consumed first, then stacked windows are popped one at a time.
        if (currentWebView.canGoBack()) currentWebView.goBack()
        else {
            // closeWindow dismisses on its own when the last window goes.
            if (webViewContainer?.childCount ?: 0 > 0) closeWindow()
            else dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        super.onDestroy()
        // Detaches every window, then removes the two named interfaces from the current view.
        if (webViewContainer?.childCount != 0) {
            webViewContainer?.removeAllViews()
        }

        if (!this::currentWebView.isInitialized) {
            return
        }

        currentWebView.webView.removeJavascriptInterface("Android")
        currentWebView.webView.removeJavascriptInterface("npaInfo")
    }

    // The window stacked last in the container, the one that is current after the top window
    // closes.
    private fun getChild(container: FrameLayout): NUIWebView {
        return container.getChildAt(container.childCount - 1) as NUIWebView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (this::currentWebView.isInitialized) {
            // Removes every registered interface by its name, including any added after the view
            // was created.
            javascriptInterfaces.forEach {
                currentWebView.removeJavascriptInterface(it.name)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Stops any pending scroll check before reporting the close.
        lastScrollY = 0
        job?.cancel()
        job = null

        // Reports the screen name and request tag before marking the dialog dismissed.
        closeListener?.invoke(getScreenName(), requestTag)
        didDismiss = true
    }

    override fun onFinishedLoading(url: String?) {
        if (!this::currentWebView.isInitialized) {
            return
        }

        hideProgress()
        setTitle(currentWebView.webView)
        checkCanGoBack(url ?: "", currentWebView)
    }

    override fun onHideCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        // Reverses onShowCustomView by showing the web view again and removing the custom view
        // from the root.
        currentWebView.visibility = View.VISIBLE
        (webViewContainer?.rootView as? FrameLayout)?.removeView(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onPause() {
        super.onPause()
        if (!this::currentWebView.isInitialized) {
            return
        }

        // Runs only when enabled in config. pauseTimers affects every WebView in the process, not
        // just this one.
        if (enableWebViewTimer) {
            currentWebView.webView.pauseTimers()
        }
    }

    // Errors are ignored here, and subclasses may override this.
    override fun onReceivedError(url: String?, result: NUIError?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onResume() {
        super.onResume()
        if (!this::currentWebView.isInitialized) {
            return
        }

        if (enableWebViewTimer) {
            currentWebView.webView.resumeTimers()
        }
    }

    // Hides the web view and overlays the custom view on the root layout at full size.
    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        currentWebView.visibility = View.GONE
        (webViewContainer?.rootView as? FrameLayout)?.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onStartedLoading(url: String?) {
        showProgress()
    }

    private fun isCompletionUrl(url: String?): Boolean {
        return if (url.isNullOrBlank() || completionUrl.isNullOrBlank()) {
            false
        } else url.lowercase(Locale.getDefault()).contains(completionUrl ?: "")
    }

    // Each scroll restarts a 100 ms timer. If the page has not moved in that time and sits at the
    // top, the toolbar is shown.
    internal fun onToolbarVisibleChange(scrollY: Int) {
        if (!this::currentWebView.isInitialized)
            return

        lastScrollY = scrollY
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(scrollCheckDelay)

            if (currentWebView.webView.scrollY == lastScrollY) {
                if (lastScrollY == 0) {
                    showToolbar(true)
                }
            }
        }
    }

    protected fun setHeaderButtonClickListener() {
        backButton?.setOnClickListener { onBackPressed() }
        closeButton?.setOnClickListener { dismiss() }
    }

    internal fun setTitle(webView: WebView?) {
        // A non-empty title in webInfo takes precedence over the page's own title.
        if (this::webInfo.isInitialized && !webInfo.title.isNullOrEmpty()) {
            titleView?.text = webInfo.title
        } else {
            titleView?.text = webView?.title
        }
    }

    override fun showProgress() {
        super<NUIProgressView>.showProgress()
    }

    // Besides toggling visibility, it rebuilds the container's constraints so its bottom sits on
    // the toolbar's top while the toolbar is visible, and on the parent otherwise.
    protected fun showToolbar(showToolbar: Boolean) {
        toolbar?.apply toolbar@{
            visibility = if (showToolbar) View.VISIBLE else View.GONE

            webViewContainer?.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                    bottomToTop = if (this@toolbar.visibility == View.VISIBLE) this@toolbar.id else ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
    }

    // Exposed to pages as "npaInfo". getMetaInfo returns JSON with the OS release, device model
    // and an sdk string, or "{}" if building the JSON fails.
    private class NUIMetaInfoInterface : NUIWebJavascriptInterface {
        override val name = "npaInfo"

        @JavascriptInterface
        fun getMetaInfo(): String {
            return try {
                val metaInfo = JSONObject().apply {
                    put("os", "Android ${Build.VERSION.RELEASE}")
                    put("device", Build.MODEL)
                    put("sdk", "1.6.18")
                }

                metaInfo.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                JSONObject().toString()
            }
        }
    }

    companion object {
        protected const val KEY_TITLE = "title"
        protected const val KEY_URL = "url"

        @JvmStatic
        protected val KEY_WEB_INFO = "web_info"

        /**
         * These names match the literals that closeWindow and onDestroy remove.
         */
        private const val GALLERY_INTERFACE_NAME = "Android"
        private const val META_INFO_INTERFACE_NAME = "npaInfo"
    }
}
