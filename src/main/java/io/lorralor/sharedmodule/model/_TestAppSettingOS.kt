/*
 * Serializable holder of optional per-platform test settings, each null when omitted.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _TestAppSettingOS (

    // Android 설정
    val android: TestSettingDetail? = null,
    // iOS 설정
    val ios: TestSettingDetail? = null
)
