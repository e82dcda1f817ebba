/*
 * Sends the WebView's window and full-screen callbacks to a delegate and answers file inputs
 * through NUIFileChooser. A new window is granted only when a delegate exists, has not dismissed,
 * and the message carries a WebViewTransport; the delegate's view is then handed back through that
 * transport. The full-screen view and its callback are held from show to hide, so that hide can
 * give them to the delegate and then tell the page.
 */
package com.callalin.platform.ui.web

import android.app.Activity
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.web.interfaces.NUIFileChooserListener
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientContainerChecker
import com.callalin.platform.ui.web.interfaces.NUIWebChromeClientDelegate

/**
 * Chrome client of NUIWebView. Window requests (new window, close, full-screen video) go to the
 * delegate, which owns the windows; file inputs open NUIFileChooser.
 */
internal open class NUIWebChromeClient(private val activity: Activity) : WebChromeClient() {

    /**
     * While this is null, onCreateWindow returns false and close, show and hide requests go no
     * further than this class.
     */
    var delegate: NUIWebChromeClientDelegate? = null

    /**
     * Title of the permission request shown before the file chooser opens.
     */
    var fileChooserPermissionTitle: String? = null

    /**
     * Non-null exactly while a full-screen view is showing, from onShowCustomView until
     * onHideCustomView.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val delegate = delegate ?: return false
        // A container that is already dismissed opens no more windows.
        if ((delegate as? NUIWebChromeClientContainerChecker)?.didDismiss() == true) {
            return false
        }
        // The transport is where WebView expects the new window's view; without one there is
        // nowhere to put it, so the request is refused.
        val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false

        // The delegate's view is used as it is; NUIInAppWebFragment returns its own view here, so
        // the new window loads in place.
        val newWindow = delegate.createWindow()
        transport.webView = newWindow.webView
        // Sending the message back delivers the transport's view to WebView.
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        delegate?.closeWindow()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A null view is ignored, so nothing is stored and the next onHideCustomView finds no view
        // and returns.
        if (view == null) {
            return
        }
        customView = view
        customViewCallback = callback
        delegate?.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        val callback = customViewCallback
        // Both fields are cleared before the delegate is called, so a second hide arriving
        // meanwhile stops at the first line.
        customView = null
        customViewCallback = null
        delegate?.onHideCustomView(view, callback)
        // The page is told last, after the delegate has taken the view down.
        callback?.onCustomViewHidden()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (filePathCallback == null) {
            return false
        }
        val acceptType = fileChooserParams?.acceptTypes?.filter { it.isNotEmpty() }?.joinToString(",")
        ToyLog.dd("NUIWebChromeClient onShowFileChooser acceptType: $acceptType")

        // The page gets exactly one answer: the chosen file, or null when nothing was chosen.
        NUIFileChooser.show(
            activity,
            fileChooserPermissionTitle,
            acceptType,
            object : NUIFileChooserListener {
                override fun onReceiveResult(result: String?) {
                    // A chosen path becomes a one-element Uri array, and null is passed on as
                    // null.
                    filePathCallback.onReceiveValue(result?.let { arrayOf(Uri.parse(it)) })
                }
            }
        )
        // true tells WebView that filePathCallback will be answered, which the listener above
        // always does.
        return true
    }
}
