/*
 * Holds the metadata for one cloud-save entry. Gson reads each annotated field from either its
 * camelCase or its snake_case key, and every field is nullable.
 */
package com.callalin.core_ktx.service.games

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
public data class NXPCloudSaveLisInfo(
    val guid: String? = null,

    @SerializedName(alternate = ["file_key"], value = "fileKey")
    val fileKey: String? = null,

    @SerializedName(alternate = ["created_at"], value = "createdAt")
    val createdAt: String? = null,

    @SerializedName(alternate = ["modified_at"], value = "modifiedAt")
    val modifiedAt: String? = null
)
