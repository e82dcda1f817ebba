/*
 * Combines three JSON sections into one response: a list of Banner, one PackageResponse object,
 * and a list of ProductsListResponse.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.home.Banner

data class HomeContentResponse(
    @SerializedName("bannerlist")
    val bannerResponse: List<Banner>,
    @SerializedName("packagelist")
    val packageResponse: PackageResponse,
    @SerializedName("productslist")
    val productsListResponses : List<ProductsListResponse>
)
