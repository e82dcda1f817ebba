/*
 * Describes one package from JSON: its id, a name per language code (ko, en, ja, zh_hans,
 * zh_hant), url01, badge and sort numbers.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName

/**
 * Only images is nullable, so callers must handle a missing image list.
 */
data class PackageContentResponse(
    @SerializedName("setId")
    val setId : Long,
    @SerializedName("name_ko")
    val nameKo: String,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("name_ja")
    val nameJa: String,
    @SerializedName("name_zh_hans")
    val nameZhHans: String,
    @SerializedName("name_zh_hant")
    val nameZhHant: String,
    @SerializedName("url01")
    val url01: String,
    @SerializedName("badge")
    val badge: Long,
    @SerializedName("sort")
    val sort:Long,
    @SerializedName("images")
    val images : List<ProductsListResponse>?
)
