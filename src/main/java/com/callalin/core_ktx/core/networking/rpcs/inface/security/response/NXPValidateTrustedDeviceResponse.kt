/*
 * Response model for the trusted-device check; service and result both default to null, so either
 * may be absent after parsing.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.security.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase

/**
 * 기기 신뢰 상태에 대한 응답 지원
 */
data class NXPValidateTrustedDeviceResponse(
    val service: String? = null,
    val result: ResultSet? = null,
) : NXPSdkApiResponseBase() {

    /**
     * Device counts map from snake_case JSON fields, and status stays a raw integer.
     */
    data class ResultSet(
        val status: Int,
        @SerializedName("current_device_count")
        val currentDeviceCount: Int,
        @SerializedName("max_device_count")
        val maxDeviceCount: Int,
    )
}
