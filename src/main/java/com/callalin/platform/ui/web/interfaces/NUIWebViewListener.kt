package com.callalin.platform.ui.web.interfaces

import com.callalin.platform.ui.model.NUIError

/**
 * NUIWebView를 처리하는 콜백
 */
interface NUIWebViewListener {

    /**
     * @fn onStartedLoading
     * @brief 시작된 페이지 Callback 전송
     * @param url 시작된 페이지 url
     */
    fun onStartedLoading(url: String?)

    /**
     * @fn onFinishedLoading
     * @brief 성공적으로 수신된 페이지 Callback 전송
     * @param url 종료된 페이지 url
     */
    fun onFinishedLoading(url: String?)

    /**
     * @fn onReceivedError
     * @brief 수신중 에러발생시 Callback 전송
     * @param url 에러가 발생한 페이지 url
     * @param result 에러 정보
     */
    fun onReceivedError(url: String?, result: NUIError?)
}
