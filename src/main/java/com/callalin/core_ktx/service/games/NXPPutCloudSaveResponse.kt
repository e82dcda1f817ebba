/*
 * Models the reply to a cloud-save upload as parsed by Gson, where the nested result carries the
 * save's identifiers and timestamps.
 */
package com.callalin.core_ktx.service.games

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

/**
 * @suppress
 */

@ExcludeFromDocs
data class NXPPutCloudSaveResponse(val result: ResultSet): NXPSdkApiResponseBase() {
    /**
     * Each field is nullable and defaults to null, so keys missing from the JSON leave it null;
     * snake_case keys map to camelCase through SerializedName.
     */
    data class ResultSet(
        val guid: String? = null,
        @SerializedName("file_key") val fileKey: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("modified_at") val modifiedAt: String? = null,
    )
}
