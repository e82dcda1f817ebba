/*
 * Shows community web content and decides which tapped links stay in the page and which go to the
 * link handler. The init block builds a link-routing client and a chrome client for the
 * file-chooser text and full-screen video, then installs both on the inner webView. That client
 * reports load start and finish back to this view, which shows or hides the progress bar. The
 * nested in-sign variant adds a back button and sets isInSignSSO before loading, so handleUrl
 * passes every link to the base client.
 */
package com.callalin.platform.ui.community

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.community.interfaces.NUICommunityLinkHandler
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebChromeClient
import com.callalin.platform.ui.web.NUIWebURLRequest
import com.callalin.platform.ui.web.NUIWebView
import com.callalin.platform.ui.web.NUIWebViewClient
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientDelegate
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

@SuppressLint("ViewConstructor")
open class NUICommunityWebView(
    val applicationContext: Context,
    open val communityInfo: NUICommunityInfo,
    private val handler: NUICommunityLinkHandler
) : NUIWebView(applicationContext), NUIWebViewListener {
    /**
     * Both clients are assigned once in init and then copied onto the inner webView; being final,
     * subclasses read them but cannot replace them.
     */
    final override var webViewClient: NUIWebViewClient
    final override var chromeClient: NUIWebChromeClient

    /**
     * While true, handleUrl skips all routing and defers to the base client; in the shown code it
     * is set only by loadInSignSSOUrlOnInApp.
     */
    var isInSignSSO: Boolean = false

    init {
        webViewClient = NUICommunityWebViewClient(applicationContext)

        val chromeClient =
            NUIWebChromeClient(activity!!).apply {
                fileChooserPermissionTitle = (
                    NUILocaleManager.localizedContext(this@NUICommunityWebView.context)
                        .getString(R.string.npres_community_runtime_permission_title)
                )
                delegate = (
                    object : NUIWebChromeClientDelegate {
                        // Requests for a new window reuse this same view, which matches multiple
                        // windows being turned off below.
                        override fun createWindow(): NUIWebView = this@NUICommunityWebView
                        override fun closeWindow() {}

                        override fun onShowCustomView(
                            view: View,
                            callback: WebChromeClient.CustomViewCallback?
                        ) {
                            // Full-screen content is shown by hiding this view and adding the
                            // given view to the root view at MATCH_PARENT (-1) size;
                            // onHideCustomView undoes both steps.
                            this@NUICommunityWebView.visibility = View.GONE
                            val viewGroup = this@NUICommunityWebView.rootView as ViewGroup
                            viewGroup.addView(view, ViewGroup.LayoutParams(-1, -1))
                        }

                        override fun onHideCustomView(
                            view: View,
                            callback: WebChromeClient.CustomViewCallback?
                        ) {
                            this@NUICommunityWebView.visibility = View.VISIBLE
                            val viewGroup = this@NUICommunityWebView.rootView as ViewGroup
                            viewGroup.removeView(view)
                        }
                    }
                )
            }
        // The local val above shadows the property, so the qualified this is needed to store it.
        this.chromeClient = chromeClient

        webView.apply {
            settings.setSupportMultipleWindows(false)
            // Inside apply the bare name resolves to the platform WebView's own client, so the
            // qualified reference is needed to read this class's field.
            webViewClient = this@NUICommunityWebView.webViewClient
            webChromeClient = chromeClient
        }
    }

    fun appendUserAgent(userAgent: String) {
        webView.settings.apply {
            // The text is joined with no separator, so callers pass a leading space, as the
            // in-sign view does; each call appends again.
            this.userAgentString = userAgentString.plus(userAgent)
        }
    }

    fun currentPageUrl(): String {
        // Returns an empty string when the webView has no URL yet.
        return webView.url ?: ""
    }

    override fun onReceivedError(url: String?, result: NUIError?) {
    }

    override fun onFinishedLoading(url: String?) {
        progressBar.visibility = View.GONE
    }

    override fun onStartedLoading(url: String?) {
        progressBar.visibility = View.VISIBLE
    }


    private inner class NUICommunityWebViewClient(context: Context) : NUIWebViewClient(context) {
        /**
         * Points the client's load callbacks at this view, which is how onStartedLoading and
         * onFinishedLoading toggle the progress bar.
         */
        override var webViewListener: NUIWebViewListener? = this@NUICommunityWebView


        // Links to other hosts are routed to community pages, the home tab or an external browser.
        override fun handleUrl(url: String, action: BrowserAction): Boolean {
            val uri = Uri.parse(url)
            val paths = uri.pathSegments
            val commScheme = uri.host

            // An empty host, the "community" host, or an active in-sign session all bypass the
            // alias routing below.
            if (commScheme.isNullOrEmpty() || commScheme == "community" || isInSignSSO) {
                return super.handleUrl(url, action)
            }

            val copcId: String = paths?.takeIf { it.isNotEmpty() }?.let { it[0] } ?: ""

            // Matches when copcId is a case-insensitive prefix of "sdk", so "", "s", "SD" and
            // "sdk" return false without calling the handler, while "sdkx" does not match.
            if ("sdk".startsWith(copcId, true)) {
                return false
            }

            if (communityInfo.alias == copcId) {
                val page = paths?.takeIf { it.size >= 2 }?.let { it[1] }
                val queries = HashMap<String, Any?>()
                uri.queryParameterNames.forEach {
                    val param = try {
                        // getQueryParameter decodes the value and this re-encodes it as UTF-8, so
                        // "a b" is passed on as "a+b"; if encoding fails the key is kept with a
                        // null value.
                        URLEncoder.encode(uri.getQueryParameter(it), "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        null
                    }
                    queries.put(it, param)
                }

                // A missing second segment and "main" both switch to the home tab; any other page
                // name goes to handlePage with the query map.
                if (page.isNullOrEmpty() || page == "main") {
                    handler.changeTab(NUICommunityDialog.NUICommunityTab.HOME)
                } else {
                    handler.handlePage(page, queries)
                }
                return true
            }

            handler.openBrowser(uri)
            return true
        }
    }


    /**
     * Fills its parent, tags the user agent, and overlays a 44dp back button 20dp from the
     * bottom-end corner.
     */
    class NUICommunityInsignWebView(
        context: Context,
        communityInfo: NUICommunityInfo,
        handler: NUICommunityLinkHandler
    ) : NUICommunityWebView(context, communityInfo, handler) {

        lateinit var insignWebUrl: String
        /**
         * Must be assigned before the back button is tapped, or the click throws
         * UninitializedPropertyAccessException.
         */
        lateinit var backButtonClickListener: () -> Unit

        init {
            layoutParams = ConstraintLayout.LayoutParams(-1, -1)

            appendUserAgent(" TOYSDK-MOBILE/1.6.18")

            ImageButton(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    44f.dpToPx().toInt(),
                    44f.dpToPx().toInt()
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    rightMargin = 20f.dpToPx().toInt()
                    bottomMargin = 20f.dpToPx().toInt()
                }

                background = null
                setImageResource(R.drawable.ic_community_insignweb_back)
                setOnClickListener(object : NUIClickListener() {
                    override fun onSwallowClick(v: View) {
                        backButtonClickListener()
                    }
                })
                // Inside apply, this is the ImageButton, and addView resolves to the outer view,
                // so the button becomes its child.
                addView(this)
            }
        }

        fun loadInSignSSOUrlOnInApp(urlRequest: NUIWebURLRequest) {
            // The flag is set before loading so the links of the in-sign pages go to the base
            // client rather than the handler.
            isInSignSSO = true
            insignWebUrl = urlRequest.url
            load(urlRequest)
        }
    }

}
