/*
 * Gson-mapped request body where camel-case properties such as cutId are sent under lowercase keys
 * like cutid.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * None of the seven fields has a default, so each must be supplied.
 */
data class ImageContentRequest(
    @SerializedName("imagetype") val imageType: Long,
    @SerializedName("platform")val platform: Long,
    @SerializedName("downloadpriority")val downloadPriority: Boolean,
    @SerializedName("cutid")val cutId: Long,
    @SerializedName("pagesize")val pageSize: Long,
    @SerializedName("accessid")val accessId: String,
    @SerializedName("toycountrycode")val toycountrycode: String
)
