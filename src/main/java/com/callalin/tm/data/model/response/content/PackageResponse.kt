/*
 * Gson model holding one page of package content entries and a more-pages flag.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName

data class PackageResponse(
    @SerializedName("list") val packageContentResponses: List<PackageContentResponse>,
    @SerializedName("hasmore") val hasMore: Boolean,
)
