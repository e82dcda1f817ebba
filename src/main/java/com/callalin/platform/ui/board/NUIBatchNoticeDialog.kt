/*
 * Shows the batch notice page in a full-screen web dialog, with the page URL adjusted to the
 * current color system. The lazy binding inflates the layout and sets currentWebView. createView
 * touches the binding first, and activityCreated then sets up that web view, loads the URL and
 * wires the close button. Any other link the page opens goes to a separate web screen. The
 * dialog's aspect ratio and side margins follow the orientation: they are set once at creation and
 * again on each configuration change.
 */
package com.callalin.platform.ui.board

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.callalin.core_ktx.core.extensions.dpToPx
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.R
import com.callalin.platform.ui.databinding.NuiBatchNoticeBinding
import com.callalin.platform.ui.util.toCurrentColorSystemUri
import com.callalin.platform.ui.web.NUIWebDialogBase
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.NUIWebViewClient
import kotlin.jvm.JvmStatic

@SuppressLint("ValidFragment")
internal class NUIBatchNoticeDialog : NUIWebDialogBase() {

    override fun getScreenName(): String = "batch_notice"

    /**
     * The layout is inflated on first access with no parent, and that same step assigns the base
     * class's currentWebView. Code that uses currentWebView therefore depends on this property
     * having been read first.
     */
    private val binding: NuiBatchNoticeBinding by lazy {
        NuiBatchNoticeBinding.inflate(activity.layoutInflater, null, false).apply {
            currentWebView = webView
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = binding.root

    // Links other than the notice page itself are opened in a separate web screen.
    private fun batchNoticeWebViewClient(url: String) = object : NUIWebViewClient(activity!!) {
        // Only a non-empty URL that differs from the notice URL, while the dialog still has an
        // activity, goes to NUIWeb.showWeb and returns true. Every other case returns false.
        override fun handleUrl(requestUrl: String, action: BrowserAction): Boolean {
            return when {
                requestUrl.isEmpty() -> false
                requestUrl == url -> false
                this@NUIBatchNoticeDialog.activity == null -> false
                else -> {
                    NUIWeb.showWeb(this@NUIBatchNoticeDialog.activity, NUIWebInfo(requestUrl), false)
                    true
                }
            }
        }
    }

    override fun activityCreated() {
        super.activityCreated()
        // The same string is both loaded and passed to the client, so the client's equality check
        // only matches a request for this exact string.
        val url = NUIOperate.getBatchNoticeUri().toCurrentColorSystemUri(activity).toString()
        webInfo = NUIWebInfo(url, false)
        currentWebView.webViewClient = batchNoticeWebViewClient(url)
        currentWebView.webView.settings.setSupportMultipleWindows(false)

        loadURL(url)

        // The first layout uses the system-wide configuration's orientation, not the activity's.
        updateLayoutParams(Resources.getSystem().configuration.orientation)

        // The button is also stored in the base class's closeButton.
        binding.btnClose.let {
            it.setOnClickListener { dismissAllowingStateLoss() }
            closeButton = it
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutParams(newConfig.orientation)
    }

    /**
     * Landscape gets a 600:320 ratio with 80dp margins. Any other value, including undefined,
     * keeps 324:553 with 18dp. The margins are converted to pixels and truncated, so 18dp at
     * density 2.0 becomes 36px.
     */
    private fun updateLayoutParams(orientation: Int) {
        ToyLog.dd("${NUIBatchNoticeDialog::class.java.simpleName} : updateLayoutParams(orientation: $orientation)")
        var dimensionRatio = "324 : 553"
        var margin = 18f.dpToPx()
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                dimensionRatio = "600 : 320"
                margin = 80f.dpToPx()
            }
        }
        // The cast requires rootView's parent to be a ConstraintLayout. Reassigning layoutParams
        // makes the view lay out again with the new values.
        binding.rootView.layoutParams = (binding.rootView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.dimensionRatio = dimensionRatio
            leftMargin = margin.toInt()
            rightMargin = margin.toInt()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NUIBatchNoticeDialog().apply {
            arguments = Bundle().apply {
                putInt("android:theme", R.style.ToyDialogThemeFullScreen)
            }
        }
    }
}
