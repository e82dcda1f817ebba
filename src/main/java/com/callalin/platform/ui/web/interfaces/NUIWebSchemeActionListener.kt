package com.callalin.platform.ui.web.interfaces

/**
 * @interface NUIWebSchemeActionListener
 * @brief NUIWebView에서 발생하는 스킴을 확인하기 위한 Interface
 */
interface NUIWebSchemeActionListener {

    /**
     * @fn actionPerformed
     * @param scheme : 액션 스킴
     * @param schemeData : 스킴 데이터
     */
    fun actionPerformed(scheme: String, schemeData: String)
}
