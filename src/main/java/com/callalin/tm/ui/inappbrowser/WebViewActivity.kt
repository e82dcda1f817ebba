/*
 * Opens a web address in a WebView with a title bar and a toolbar for back, forward, reload, share
 * and close. getIntent packs the address, type and title as extras. onCreate resolves the address,
 * installs the page and chrome clients and wires the buttons. It then loads the address on a fresh
 * start, or restores the saved WebView state after recreation. The back button and system back
 * both step through page history before closing, and onDestroy destroys the WebView.
 */
package com.callalin.tm.ui.inappbrowser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.databinding.ActivityInappBrowserCommonBinding
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.viewmodel.WebViewViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.ShareUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * In-app browser for FAQ/notice pages and the web "codi" editor. The page talks back through
 * tm:// links (goBack, goClose, shareCodi, goSetting), handled by CommonWebViewClient; goClose
 * ends this screen with RESULT_OK and "goClose" = true.
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TITLE = "title"

        /**
         * type defaults to 0 and title to an empty string; an empty title lets the page's own
         * title show.
         */
        fun getIntent(context: Context, url: String, type: Int = 0, title: String = ""): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TITLE, title)
            }
        }

        fun startActivity(context: Context, url: String, type: Int = 0, titleStr: String = "") {
            context.startActivity(getIntent(context, url, type, titleStr))
        }
    }

    private lateinit var binding: ActivityInappBrowserCommonBinding
    private val viewModel: WebViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInappBrowserCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // An address that is only a path ("/web/faq.html") is on the server of the setting tm.server.url.
        val url = intent.getStringExtra(EXTRA_URL)?.let { if (it.startsWith("/")) ServerUrl.root() + it else it } ?: ""
        // A given title stays; otherwise the page's own title is shown.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        binding.titleTv.text = title

        // The trailing callback passed to CommonWebViewClient is left empty here.
        binding.webview.webViewClient = CommonWebViewClient(
            activity = this,
            webview = binding.webview,
            progress = binding.progress,
            viewModel = viewModel
        ) { _, _ -> }
        // The title callback checks the captured extra, so a title given by the caller is never
        // replaced; new-window requests pass only their Message to openNewWindow.
        binding.webview.webChromeClient = CommonWebChromeClient(
            binding.progress,
            { pageTitle ->
                if (title.isEmpty()) {
                    binding.titleTv.text = pageTitle
                }
            },
            { _, _, _, resultMsg -> openNewWindow(resultMsg) }
        )

        binding.backBtn.setOnClickListener { goBackOrFinish() }
        binding.btnMenuPrev.setOnClickListener {
            if (binding.webview.canGoBack()) binding.webview.goBack()
        }
        binding.btnMenuNext.setOnClickListener {
            if (binding.webview.canGoForward()) binding.webview.goForward()
        }
        binding.btnMenuReload.setOnClickListener { binding.webview.reload() }
        binding.btnMenuShare.setOnClickListener {
            // Shares the current page's address, or the starting address while the WebView reports
            // none.
            ShareUtil.shareText(this, "", binding.webview.url ?: url)
        }
        binding.btnMenuClose.setOnClickListener { finish() }

        // Enabled from the start and bound to this activity's lifecycle, so system back always
        // goes through goBackOrFinish instead of closing the screen at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrFinish()
            }
        })

        // Only a true value shows the toast; false is ignored.
        viewModel.saveComplete.observe(this) { saveComplete ->
            if (saveComplete) {
                MtbToast().saveCompleteToast(this, binding.rootView)
            }
        }

        // After recreation, the saved history and current page come back from the bundle instead
        // of the starting address being loaded again.
        if (savedInstanceState == null) {
            binding.webview.loadUrl(url)
        } else {
            binding.webview.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward list into the bundle that onCreate later hands to
        // restoreState.
        binding.webview.saveState(outState)
    }

    private fun goBackOrFinish() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * A page asking for a new window (target=_blank, window.open) opens it in this browser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openNewWindow(resultMsg: Message) {
        // The new WebView is never added to the layout. Its client catches the first address it is
        // asked to load, loads that in the main WebView and returns true, so the popup itself
        // shows nothing.
        val newWebView = WebView(this)
        newWebView.settings.javaScriptEnabled = true
        newWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { binding.webview.loadUrl(it) }
                return true
            }
        }
        // The transport carries the new WebView back to the page that asked for the window, and
        // sendToTarget completes that request.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
    }

    override fun onDestroy() {
        // Releases the WebView; it must not be used after this.
        binding.webview.destroy()
        super.onDestroy()
    }

    /**
     * Network changes trigger nothing on this screen.
     */
    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    /**
     * Only this screen's WebViewViewModel is handed to the base for error handling.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
