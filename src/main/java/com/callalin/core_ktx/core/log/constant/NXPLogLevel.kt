/*
 * Logging priorities, each carrying an integer value from 1 (DEVELOP) to 5 (ERROR).
 */
package com.callalin.core_ktx.core.log.constant

enum class NXPLogLevel(val value: Int) {
    DEVELOP(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    ERROR(5)
}
