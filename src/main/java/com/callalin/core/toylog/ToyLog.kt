/*
 * Three static shortcuts that pass a message to NXPLogManager.log with no extra fields and the
 * NotDefine integration test code. dd logs at DEVELOP with a null category, while d and e log at
 * DEBUG and ERROR under DefaultCategory.NONE. @JvmStatic lets Java code call them as
 * ToyLog.d(...).
 */
package com.callalin.core.toylog

import com.callalin.core_ktx.core.log.NXPLogManager
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.model.DefaultCategory

/**
 * The older logging entry point: a message only, no category. Each call goes straight to
 * NXPLogManager.log, like com.callalin.core_ktx.core.log.ToyLog.
 */
object ToyLog {
    /**
     * 개발자 로그
     */
    @JvmStatic
    fun dd(message: String) = NXPLogManager.log(
        NXPLogLevel.DEVELOP,
        null,
        NXPIntegrationTestCode.NotDefine,
        message,
        emptyMap()
    )

    @JvmStatic
    fun d(message: String) = NXPLogManager.log(
        NXPLogLevel.DEBUG,
        DefaultCategory.NONE,
        NXPIntegrationTestCode.NotDefine,
        message,
        emptyMap()
    )

    @JvmStatic
    fun e(message: String) = NXPLogManager.log(
        NXPLogLevel.ERROR,
        DefaultCategory.NONE,
        NXPIntegrationTestCode.NotDefine,
        message,
        emptyMap()
    )
}
