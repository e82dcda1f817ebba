/*
 * An immutable pairing of a log level with its message text.
 */
package com.callalin.core_ktx.core.log.model

import com.callalin.core_ktx.core.log.constant.NXPLogLevel

data class NXPToyLog(val logLevel: NXPLogLevel, val log: String)
