package com.callalin.platform.ui.web.interfaces

import android.view.View
import android.webkit.WebChromeClient
import com.callalin.platform.ui.web.NUIWebView

/**
 * @interface NUIWebChromeClientDelegate
 * @brief NUIWebView의 window 관련 로직
 */
internal interface NUIWebChromeClientDelegate {

    /**
     * @fn createWindow
     * @brief 새로운 창을 생성하는 화면
     * @return new NUIWebView
     */
    fun createWindow(): NUIWebView

    /**
     * @fn closeWindow
     * @brief 열려 있는 창을 닫음
     */
    fun closeWindow()

    /**
     * @fn onShowCustomView
     * @brief show custom full screen view
     * @param: view 불러온 view, callback : 콜백
     */
    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {}

    /**
     * @fn onHideCustomView
     * @brief hide custom full screen view
     * @param: view 불러온 view, callback : 콜백
     */
    fun onHideCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {}

}
