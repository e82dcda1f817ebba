/*
 * Passes WebView chrome events to the screen: load progress goes straight into the given
 * ProgressBar, and page titles and new-window requests go to the supplied callbacks.
 */
package com.callalin.tm.ui.inappbrowser

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class CommonWebChromeClient(
    private val progress: ProgressBar,
    private val onTitleListener : (title: String) -> Unit,
    private val onCreateWindowListener: (WebView, Boolean, Boolean, Message) -> Unit
): WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Returning true tells WebView a new window is coming, so the listener must put a WebView
        // into resultMsg and send it.
        onCreateWindowListener.invoke(view,isDialog,isUserGesture,resultMsg)
        return true;
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progress.progress = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // Empty titles are dropped, so the callback only ever sees a real title.
        if (title.isNotEmpty()) {
            onTitleListener.invoke(title)
        }
    }
}
