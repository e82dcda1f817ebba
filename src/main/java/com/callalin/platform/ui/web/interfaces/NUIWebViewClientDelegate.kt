package com.callalin.platform.ui.web.interfaces

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Library에서 사용되는 WebViewClient 정의
 */
internal interface NUIWebViewClientDelegate {

    /**
     * @fn shouldOverrideUrlLoading
     * @brief url이 user-scheme 인 경우 웹뷰 자체 이용 처리
     * @param view : webview, url : 페이지 url
     * @return: 현재 webView 이용 여부
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    /**
     * @fn onPageStarted
     * @brief 웹페이지 로딩 시작 시 콜백
     * @param view : webview, url : 페이지 url, favicon : 페이비콘 이미지
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    /**
     * @fn onPageFinished
     * @brief 웹페이지 로딩 종료 시 콜백
     * @param view : webview, url : 페이지 url
     */
    fun onPageFinished(view: WebView?, url: String?)

    /**
     * @fn onReceivedError
     * @brief 로딩 오류 발생 시 콜백
     * @param view : webview, errorCode : 오류 코드, description : 오류 설명, failingUrl : 실패한 url
     */
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
