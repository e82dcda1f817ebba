/*
 * Shows one NUIWebView full-size inside a clickable FrameLayout and drives it from the NUIInAppWeb
 * handed in through newInstance. onCreateView builds the view and wires in the page listener and
 * the window delegate. onViewCreated applies the margins and starts collecting screenActionFlow on
 * the main thread, passing each action to handleAction. Page events flow back out through the
 * NUIInAppWeb's webViewListener, and canGoBack is refreshed after every finished load.
 * onDestroyView cancels the collection before it destroys the web view, so no action reaches a
 * destroyed view.
 */
package com.callalin.platform.ui.web

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.board.NUIINAppWebScreenAction
import com.callalin.platform.ui.board.NUIInAppWeb
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientDelegate
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The screen of an NUIInAppWeb: one NUIWebView laid over the activity's content, driven by the
 * actions the NUIInAppWeb publishes (settings, load, go back, refresh, close).
 */
internal class NUIInAppWebFragment : Fragment() {

    /**
     * Set only by newInstance and never put in the arguments, so a fragment the system recreates
     * has none and onViewCreated returns early.
     */
    private var inAppWeb: NUIInAppWeb? = null
    private var webView: NUIWebView? = null
    private var actionJob: Job? = null

    /**
     * Keeps canGoBack current and passes the page events on to the NUIInAppWeb's listener.
     */
    private val webViewListener = object : NUIWebViewListener {
        override fun onStartedLoading(url: String?) {
            inAppWeb?.webViewListener?.onStartedLoading(url)
        }

        override fun onFinishedLoading(url: String?) {
            // Read after each load so the NUIInAppWeb can tell whether GO_BACK has somewhere to
            // go; it is false once the view is gone.
            inAppWeb?.canGoBack = webView?.canGoBack() ?: false
            inAppWeb?.webViewListener?.onFinishedLoading(url)
        }

        override fun onReceivedError(url: String?, result: NUIError?) {
            inAppWeb?.webViewListener?.onReceivedError(url, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is the fragment's own object, so page events pass through it, where
        // canGoBack is updated, before they reach the NUIInAppWeb.
        val webView = NUIWebView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewListener = this@NUIInAppWebFragment.webViewListener
        }
        // Pop-up windows open in this same view; a page closing its window closes the screen.
        webView.chromeClient.delegate = object : NUIWebChromeClientDelegate {
            override fun createWindow(): NUIWebView = webView
            override fun closeWindow() {
                // Reuses close(), so a window closed by script both removes the fragment and calls
                // closeListener, the same as the CLOSE action.
                close()
            }
        }
        // Kept in the field so handleAction and onDestroyView can reach the web view; the
        // FrameLayout returned below is what the fragment shows.
        this.webView = webView

        return FrameLayout(activity).apply {
            // Touches on the web screen do not fall through to the views below it.
            isClickable = true
            addView(webView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inAppWeb = inAppWeb ?: return
        applySettings(view, inAppWeb.webSettings)
        // MainScope collects on the main thread, so handleAction touches the web view from the
        // thread that owns it. Each call creates a new scope, and only actionJob holds on to it.
        actionJob = MainScope().launch {
            inAppWeb.screenActionFlow.collect { action -> handleAction(action) }
        }
    }

    private fun handleAction(action: NUIINAppWebScreenAction) {
        ToyLog.dd("NUIInAppWebFragment action: $action")
        // Actions that arrive after onDestroyView has cleared the view are dropped.
        val webView = webView ?: return
        when (action) {
            NUIINAppWebScreenAction.IDLE -> Unit
            is NUIINAppWebScreenAction.SETTING -> view?.let { applySettings(it, action.settings) }
            is NUIINAppWebScreenAction.LOAD -> webView.load(action.request)
            NUIINAppWebScreenAction.REFRESH -> webView.reload()
            // With no history, GO_BACK does nothing, so the first page stays open and the screen
            // is not closed.
            NUIINAppWebScreenAction.GO_BACK -> if (webView.canGoBack()) webView.goBack()
            NUIINAppWebScreenAction.CLOSE -> close()
        }
    }

    private fun applySettings(view: View, settings: NUIWebSettings) {
        // Replaces the root's layout params outright. For example, margins with left 16 and the
        // rest 0 inset the screen by 16 on the left, and it still fills the parent elsewhere.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(settings.margins.left, settings.margins.top, settings.margins.right, settings.margins.bottom)
        }
    }

    private fun close() {
        // Removed before the listener hears it, so the listener may show a new screen at once.
        if (isAdded) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state; isAdded skips a second removal, for example when both CLOSE and a
            // script close the window.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
        // Runs even when the fragment is no longer added, so the listener hears every close
        // request.
        inAppWeb?.closeListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the web view is destroyed, so no action runs against a view being torn
        // down.
        actionJob?.cancel()
        actionJob = null
        webView?.let {
            it.stopLoading()
            it.destroy()
        }
        // Cleared so later actions and listener callbacks find no view: handleAction returns early
        // and canGoBack reads false.
        webView = null
    }

    companion object {
        @JvmStatic
        fun newInstance(inAppWeb: NUIInAppWeb): NUIInAppWebFragment {
            // The NUIInAppWeb is set on the instance, because it carries listeners and a flow that
            // a Bundle cannot hold.
            return NUIInAppWebFragment().apply {
                this.inAppWeb = inAppWeb
            }
        }
    }
}
