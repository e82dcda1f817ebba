/*
 * Defines the contract that each concrete logger implements to receive one log entry with its
 * level, optional metadata and stack trace info.
 */
package com.callalin.core_ktx.core.log.logger

import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.model.NXPLogCategory
import com.callalin.core_ktx.core.log.model.NXPStackTraceInfo

abstract class NXPLogger {
    /**
     * Implementations decide which arguments to use and how to handle null ones.
     */
    abstract fun addLog(
        logLevel: NXPLogLevel,
        category: NXPLogCategory?,
        integrationTestCode: String?,
        message: String?,
        featureMap: Map<Any, Any>?,
        stackTraceInfo: NXPStackTraceInfo
    )
}
