/*
 * Response model for the SDK key lookup. It holds a service name with a fixed default and the
 * returned key set.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.security.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * SDK Key 를 조회하는 요청을 위한 응답 모듈
 */
@ExcludeFromDocs
data class NXPGetSdkKeysResponse(val service: String = "sdk-use-case-svc", val result: ResultSet) : NXPSdkApiResponseBase() {

    /**
     * Keys come from the JSON field api_keys as a string-to-string map.
     */
    data class ResultSet(
        @SerializedName("api_keys") val apiKeys: Map<String, String>
    )
}
