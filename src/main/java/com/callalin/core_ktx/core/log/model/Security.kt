/*
 * Log categories with major "Security" and each constant's name as sub.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Security : NXPLogCategory {
    NGSM,
    NGSX,
    OTP,
    TRUSTED_DEVICE,
    GS_API_KEYS;
    override val sub = name
}
