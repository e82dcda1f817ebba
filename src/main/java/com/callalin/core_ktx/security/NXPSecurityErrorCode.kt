/*
 * Maps named security errors to the numeric codes held in code.
 */
package com.callalin.core_ktx.security

enum class NXPSecurityErrorCode(val code: Int) {
    TRUSTED_DEVICE_CONSOLE_OFF(202601)
}
