/*
 * Shows one image full screen in a WebView and closes on a tap. start puts the URL in the intent.
 * onCreate reads it and finishes at once when it is missing or empty; otherwise it builds a
 * WebView in code, adds it to the layout root and loads a generated page that centers the image.
 * The page script calls closeActivity through the JavaScript bridge named Android on any click.
 * onDestroy detaches the view, removes the bridge, destroys the WebView and clears the field.
 */
package io.lorralor.sdk.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import io.lorralor.sdk.databinding.ActivityMtkImageBinding

class MTKImageActivity : Activity() {
    private val binding by lazy {
        ActivityMtkImageBinding.inflate(layoutInflater)
    }

    private var webView: WebView? = null

    private fun createWebView(): WebView {
        // Built from the application context, not the activity, and added to the binding root
        // here, so setContentView must already have run.
        val newWebView = WebView(applicationContext)
        newWebView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.root.addView(newWebView)

        newWebView.webViewClient = WebViewClient()
        newWebView.webChromeClient = WebChromeClient()

        // Exposes this activity to page scripts under the name Android. Only methods marked
        // JavascriptInterface, here closeActivity, are callable, and the call needs JavaScript
        // enabled below.
        newWebView.addJavascriptInterface(this, "Android")

        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.setSupportZoom(true)
        newWebView.settings.builtInZoomControls = true
        newWebView.settings.displayZoomControls = false

        return newWebView
    }

    /**
     * Invoked by the page's click script through the bridge, not by Kotlin code in this class.
     */
    @JavascriptInterface
    fun closeActivity() {
        finish()
    }

    /**
     * The URL is HTML-escaped before it goes into the src attribute, so quotes or angle brackets
     * in it cannot end the attribute early. The background is white, or black under a dark system
     * theme, and the image is scaled to fit without cropping.
     */
    private fun buildHtml(url: String): String = """
        <html>
        <head>
            <style>
                body, html {
                    height: 100%;
                    margin: 0;
                    display: flex;
                    justify-content: center;
                    align-items: center;
                    background-color: white;
                }
                @media (prefers-color-scheme: dark) {
                    body, html {
                        background-color: black;
                    }
                }
                img {
                    max-width: 100%;
                    max-height: 100%;
                    object-fit: contain;
                }
            </style>
            <script type="text/javascript">
                document.addEventListener("click", function() {
                    Android.closeActivity();
                });
            </script>
        </head>
        <body>
            <img src="${TextUtils.htmlEncode(url)}" alt="Image" />
        </body>
        </html>
    """

    companion object {
        private const val EXTRA_URL = "INTENT_URL"

        fun start(context: Context, url: String) {
            val intent = Intent(context, MTKImageActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(binding.root)

        val localUrl = intent.getStringExtra(EXTRA_URL)
        if (localUrl.isNullOrEmpty()) {
            finish()
            return
        }
        createWebView().apply {
            // With a null base URL, a relative image address has nothing to resolve against, so
            // the extra is expected to hold a full URL.
            loadDataWithBaseURL(null, buildHtml(localUrl), "text/html", "UTF-8", null)
            setOnClickListener { finish() }
            webView = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the WebView from the layout before tearing it down.
        binding.root.removeAllViews()
        webView?.let {
            try {
                it.removeJavascriptInterface("Android")
                // Loading a blank page replaces the image page and its script before the view is
                // destroyed.
                it.loadUrl("about:blank")
                it.clearHistory()
                it.webChromeClient = null
                it.removeAllViews()
                it.clearCache(true)
                it.removeAllViewsInLayout()
                it.visibility = View.GONE
                it.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            webView = null
        }
    }
}
