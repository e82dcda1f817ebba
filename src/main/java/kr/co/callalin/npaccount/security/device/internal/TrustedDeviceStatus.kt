/*
 * Holds a trusted-device status type together with an npToken string.
 */
package kr.co.callalin.npaccount.security.device.internal

internal data class TrustedDeviceStatus(
    val type: TrustedDeviceStatusType,
    val npToken: String
)
