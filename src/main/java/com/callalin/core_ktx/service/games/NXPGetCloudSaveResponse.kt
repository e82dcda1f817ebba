/*
 * Gson model for a single cloud-save read; the file key and both timestamps accept camelCase or
 * snake_case JSON keys, and NXPGames.getCloudSave turns a missing data field into an empty string.
 */
package com.callalin.core_ktx.service.games

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
internal data class NXPGetCloudSaveResponse (
    val result: ResultSet
) : NXPSdkApiResponseBase() {

    data class ResultSet(
        val guid : String? = null,
        @SerializedName(alternate = arrayOf("file_key"), value = "fileKey")
        val fileKey : String,
        val data : String? = null,
        @SerializedName(alternate = arrayOf("created_at"), value = "createdAt")
        val createdAt : String? = null,
        @SerializedName(alternate = arrayOf("modified_at"), value = "modifiedAt")
        val modifiedAt : String? = null
    )

}
