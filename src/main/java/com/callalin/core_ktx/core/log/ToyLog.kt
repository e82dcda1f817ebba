/*
 * Offers short level-named entry points that forward to NXPLogManager with the matching
 * NXPLogLevel, plus switches for server sending and logcat output. Only it passes a real
 * integration test code; every other method sends NotDefine.
 */
package com.callalin.core_ktx.core.log

import android.content.pm.PackageManager

import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.log.model.NXPLogCategory

/**
 * dd and v send no category and no features, while d defaults to DefaultCategory.NONE and an empty
 * feature map.
 */
@Suppress("unused")
object ToyLog {
    /**
     * 개발자 로그
     */
    fun dd(message: String) = NXPLogManager.log(
        NXPLogLevel.DEVELOP,
        null,
        NXPIntegrationTestCode.NotDefine,
        message,
        emptyMap()
    )

    /**
     * VERBOSE 로그
     */
    fun v(message: String) = NXPLogManager.log(
        NXPLogLevel.VERBOSE,
        null,
        NXPIntegrationTestCode.NotDefine,
        message,
        emptyMap()
    )

    /**
     * DEBUG 로그
     */
    fun d(category: NXPLogCategory = DefaultCategory.NONE, message: String, features: Map<Any, Any> = emptyMap()) = NXPLogManager.log(
            NXPLogLevel.DEBUG,
            category,
            NXPIntegrationTestCode.NotDefine,
            message,
            features
    )

    /**
     * Logs at DEBUG level like d, but tags the record with the given integration test code and
     * sends no features.
     */
    fun it(category: NXPLogCategory, integrationTestCode: NXPIntegrationTestCode, message: String) =
        NXPLogManager.log(
            NXPLogLevel.DEBUG,
            category,
            integrationTestCode,
            message,
            emptyMap()
        )


    /**
     * INFO 로그
     */
    fun i(category: NXPLogCategory, message: String, features: Map<Any, Any> = emptyMap()) = NXPLogManager.log(
            NXPLogLevel.INFO,
            category,
            NXPIntegrationTestCode.NotDefine,
            message,
            features
    )

    /**
     * ERROR 로그
     */
    fun e(category: NXPLogCategory, message: String, features: Map<Any, Any> = emptyMap()) = NXPLogManager.log(
            NXPLogLevel.ERROR,
            category,
            NXPIntegrationTestCode.NotDefine,
            message,
            features
    )

    /**
     * 로그 서버 전송 설정 함수
     */
    fun setSendToServer(sendToServer: Boolean) {
        // Only the Plex logger honours this setting.
        NXPLogManager.setSendToServer(sendToServer)
    }

    fun setupLogcatLogger(packageManager: PackageManager) {
        // Call this once a PackageManager is available; logcat output stays off unless the
        // controller app check passes.
        NXPLogManager.setupLogcatLogger(packageManager)
    }
}
