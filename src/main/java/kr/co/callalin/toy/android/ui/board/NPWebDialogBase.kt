/*
 * Builds a vertical layout with an optional title bar above a JavaScript-enabled WebView that
 * loads webInfo.url. The WebView is kept in webView from createView until onDestroyView destroys
 * it. Back presses first walk the page history and only then close, and closing dismisses before
 * running closeListener. Subclasses change how pages load by overriding getWebViewClient.
 */
package kr.co.callalin.toy.android.ui.board

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.callalin.core.util.NXJsonUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.toy.android.ui.NPDialogBase

/**
 * A legacy dialog that shows one web page, given as NXPWebInfo JSON in the "web_info" argument.
 * With a title bar it has a close button; closing by that button or by back runs closeListener.
 */
abstract class NPWebDialogBase : NPDialogBase() {

    /**
     * A field without accessors, so subclasses may offer their own setCloseListener.
     */
    @JvmField
    protected var closeListener: (() -> Unit)? = null

    /**
     * Non-null only between createView and onDestroyView; onBackPressed treats null as having no
     * history and closes.
     */
    protected var webView: WebView? = null

    /**
     * Read on first use and then cached, so arguments must be set before the view is built. A
     * missing argument gives an NXPWebInfo for about:blank.
     */
    protected val webInfo: NXPWebInfo by lazy {
        arguments?.getString("web_info")?.let { NXJsonUtil.fromObject(it, NXPWebInfo::class.java) } ?: NXPWebInfo("about:blank")
    }

    open class NPWebViewClient : WebViewClient()

    /**
     * Called once per createView, so each WebView that is built gets a new client instance.
     */
    open fun getWebViewClient(): WebViewClient = NPWebViewClient()

    @SuppressLint("SetJavaScriptEnabled")
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (webInfo.hasTitleBar) {
            val titleBar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            titleBar.addView(TextView(context).apply { text = webInfo.title.orEmpty() },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            titleBar.addView(Button(context).apply {
                text = NUILocaleManager.localizedContext(context).getString(R.string.npres_close)
                setOnClickListener { close() }
            })
            root.addView(titleBar)
        }
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = getWebViewClient()
            loadUrl(webInfo.url)
        }
        webView = web
        /**
         * A height of 0 with weight 1 gives the WebView all the space left under the title bar.
         */
        root.addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return FrameLayout(context).apply { addView(root) }
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
            return
        }
        close()
    }

    private fun close() {
        dismiss()
        // Runs only after dismiss has been requested, for both the close button and back.
        closeListener?.invoke()
    }

    override fun onDestroyView() {
        webView?.destroy()
        // Cleared so a later onBackPressed never calls the destroyed WebView.
        webView = null
        super.onDestroyView()
    }
}
