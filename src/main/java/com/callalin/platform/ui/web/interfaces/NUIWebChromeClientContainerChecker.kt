package com.callalin.platform.ui.web.interfaces

import android.view.View
import android.webkit.WebChromeClient

/**
 * @interface NUIWebChromeClientContainerChecker
 * @brief NUIWebView가 포함되어 있는지 확인하기 위한 인터페이스
 */
internal interface NUIWebChromeClientContainerChecker : NUIWebChromeClientDelegate {

    /**
     * @fn didDismiss
     * @brief dismiss 여부 리턴
     */
    fun didDismiss(): Boolean

    /**
     * @fn onShowCustomView
     * @brief show custom full screen view
     * @param: view 불러온 view, callback : 콜백
     */
    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        // Passes through to the empty default, so a container that does not override this ignores
        // full-screen video requests.
        super.onShowCustomView(view, callback)
    }

    /**
     * @fn onHideCustomView
     * @brief hide custom full screen view
     * @param: view 불러온 view, callback : 콜백
     */
    override fun onHideCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        // Also passes through to the empty default, so a hide request does nothing unless a
        // container overrides it.
        super.onHideCustomView(view, callback)
    }
}
