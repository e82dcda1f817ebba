/*
 * Gson model pairing a numeric type code with one image content node.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName

data class ProductsListResponse(
    @SerializedName("type") val type: Long,
    @SerializedName("node") val node: ImageContentResponse,
)
