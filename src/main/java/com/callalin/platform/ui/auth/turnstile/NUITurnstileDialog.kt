/*
 * Shows the Turnstile page in a full-size WebView inside a dialog. newInstance serializes the web
 * info to JSON in the arguments and keeps the scheme actions on the instance. initContent decodes
 * the web info and places the WebView in the container. createWindow builds that WebView with a
 * Turnstile client that receives the scheme actions and reports back to this dialog, and
 * activityCreated then loads the URL.
 */
package com.callalin.platform.ui.auth.turnstile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.databinding.NuiTurnstileWebviewContainerBinding
import com.callalin.platform.ui.web.NUIWebDialogBase
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.NUIWebView

@SuppressLint("ValidFragment")
class NUITurnstileDialog : NUIWebDialogBase() {

    /**
     * Lazy so that inflation waits until first use, after activity is available.
     */
    private val binding by lazy {
        NuiTurnstileWebviewContainerBinding.inflate(activity.layoutInflater)
    }

    companion object {
        const val TAG = "NUITurnstileDialog"

        @JvmStatic
        fun newInstance(activity: Activity, webInfo: NUIWebInfo): NUITurnstileDialog {
            return NUITurnstileDialog().apply {
                arguments = Bundle().apply {
                    putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                    putString(KEY_WEB_INFO, NXPJsonUtil.toJsonString(webInfo))
                }

                // The listener objects are assigned directly to the instance; only the web info
                // JSON goes into the arguments.
                schemeActions = webInfo.schemeActions
            }
        }
    }

    override fun activityCreated() {
        super.activityCreated()
        loadURL(webInfo.url)
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun initContent(dialog: Dialog) {
        val webInfo =
            NXPJsonUtil.fromObject(arguments.getString(KEY_WEB_INFO, "{}"), NUIWebInfo::class.java)!!
        this.webInfo = webInfo

        dialog.setContentView(binding.root)

        webViewContainer = binding.container
        webViewContainer?.addView(
            currentWebView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun createWindow(): NUIWebView {
        currentWebView = NUIWebView(activity)
        currentWebView.webViewClient =
            NUITurnstileWebViewClient(activity).apply {
                // Passes on the scheme actions from newInstance so that scheme URLs opened by the
                // page can reach the listeners registered in NUITurnstile.
                this.schemeActions = this@NUITurnstileDialog.schemeActions
                webViewListener = this@NUITurnstileDialog
            }
        currentWebView.chromeClient.delegate = this@NUITurnstileDialog
        currentWebView.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        currentWebView.webView.setBackgroundColor(Color.TRANSPARENT)

        return currentWebView
    }

}
