package com.callalin.platform.ui.web.interfaces

/**
 * @interface NUIFileChooserListener
 * @brief 파일선택 리스너
 */
internal interface NUIFileChooserListener {
    /**
     * @fn onReceiveResult
     * @brief 파일선택 결과 콜백
     * @param result 결과
     */
    fun onReceiveResult(result: String?)
}
