/*
 * Handles page events for an in-app browser WebView. It shows the optional progress bar while a
 * page loads, hides it when loading finishes and reports finished pages to the callback. Links
 * with the maplethemebox or tm scheme are treated as commands and handled by the app, never
 * loaded. Those commands go back, close the activity with a result, share or save an image or text
 * through the view model, or open settings. Every other link falls through to the default
 * WebViewClient handling.
 */
package com.callalin.tm.ui.inappbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.callalin.tm.ui.activity.SettingActivity
import com.callalin.tm.ui.viewmodel.WebViewViewModel
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.image.ImageUtil
import timber.log.Timber

class CommonWebViewClient(
    private val activity: Activity? = null,
    private val webview: WebView,
    private val progress: ProgressBar? = null,
    private val viewModel: WebViewViewModel,
    private val onPageFinshedListener: (WebView?, String?) -> Unit
): WebViewClient() {
    /**
     * The string goes to loadUrl unchanged, so the caller supplies the whole URL, scheme included.
     */
    fun javaScript(javascript: String) {
        webview.loadUrl(javascript)
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        // Form resubmission is always confirmed without asking the user.
        resend.sendToTarget()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished url : $url")
        progress?.visibility = View.GONE
        onPageFinshedListener.invoke(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progress?.visibility = View.VISIBLE
        Timber.d("onPageStarted url : $url")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.d("shouldOverrideUrlLoading url : $url")
        // A null url returns true, so the load is cancelled.
        if(url != null) {
            if(url.startsWith("maplethemebox://?") || url.startsWith("tm://?")) {
                // Commands are found by substring in the order goBack, goClose, shareCodi,
                // goSetting, so the first match wins. Unknown commands and a missing activity
                // still return true.
                if(url.contains("goBack")) {
                    if(view != null) {
                        if(view.canGoBack()) {
                            view.goBack()
                        }
                    }
                } else if(url.contains("goClose")) {
                    activity?.let {
                        try {
                            val param = if(url.contains("image=")) url.substring(url.indexOf("image=") + 6, url.length) else ""
                            if(param.isNotEmpty()) {
                                val pref = it.getSharedPreferences("userPref", Context.MODE_PRIVATE)
                                val edit = pref.edit()
                                edit.putString("user_bitmap", param)
                                edit.apply()
                            }
                        } catch (_: Exception) {}
                        // The activity closes with RESULT_OK and goClose=true whether or not an
                        // image was stored, because storage errors are caught above.
                        val intent = Intent()
                        intent.putExtra("goClose", true)
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                } else if(url.contains("shareCodi")) {
                    activity?.let {
                        var param: String? = null
                        if(url.contains("image=")) {
                            param = url.substring(url.indexOf("image=") + 6, url.length)
                        }

                        var text: String? = null
                        val uri = Uri.parse(url)
                        text = uri.getQueryParameter("text")
                        // An image with text is shared as an image. An image without text is saved
                        // through the view model. Text alone is shared as text, and with neither,
                        // nothing happens.
                        val bitmap: Bitmap? = if(param != null) ImageUtil.convertFromBase64StringToBitmap(param) else null
                        if(bitmap != null) {
                            if(text != null) {
                                ShareUtil.shareImageBitmap(it, bitmap, "", "")
                            } else {
                                viewModel.saveBitmap(bitmap)
                            }
                        } else {
                            if(text != null) {
                                ShareUtil.shareText(it, "", text)
                            }
                        }
                    }
                } else if(url.contains("goSetting")) {
                    activity?.let {
                        // Settings replaces this screen, because the current activity finishes
                        // right after starting it.
                        SettingActivity.startActivity(it)
                        it.finish()
                    }
                }
                return true
            }
            // A non-command link returns the default result, so WebView loads it itself.
            return super.shouldOverrideUrlLoading(view, url)
        } else {
            return true
        }
    }
}
