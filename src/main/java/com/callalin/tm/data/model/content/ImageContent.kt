/*
 * Holds one Gson-mapped image record whose first resource and thumbnail paths are exposed only
 * through getters that add MapperUtil.imageBaseUrl. The type1 value decides whether each path gets
 * one prefix or is split on "|" with every part prefixed.
 */
package com.callalin.tm.data.model.content

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.mapper.util.MapperUtil
import java.io.Serializable

data class ImageContent(
    @SerializedName("id")
    val id: Long = System.currentTimeMillis(),
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type1")
    val type1: Long = -1,
    @SerializedName("type2")
    val type2: Long = -1,
    @SerializedName("platform")
    val platform: Long = -1,
    @SerializedName("res_url01")
    private val _resUrl01: String = "",
    @SerializedName("thumb_url01")
    private val _thumbUrl01: String = "",
    @SerializedName("res_url02")
    val resUrl02: String = "",
    @SerializedName("thumb_url02")
    val thumbUrl02: String = "",
    @SerializedName("res_url03")
    val resUrl03: String = "",
    @SerializedName("thumb_url03")
    val thumbUrl03: String = "",
    @SerializedName("res_url04")
    val resUrl04: String = "",
    @SerializedName("thumb_url04")
    val thumbUrl04: String = "",
    @SerializedName("setId")
    val setId: Long = -1,
    @SerializedName("badge")
    val badge: Long = -1,
    @SerializedName("sort")
    val sort: String = ""
) : Serializable {
    val resUrl01: String
        get() {
            // A negative type1, including the -1 default, returns the stored path without any
            // prefix.
            return if (type1 < 0) _resUrl01
            else when (type1) {
                402L, 401L -> {
                    addBaseUrl(_resUrl01)
                }
                else -> MapperUtil.imageBaseUrl + _resUrl01
            }
        }
    /**
     * Only type1 441 splits the thumbnail on "|"; any other value, including negative ones, gets a
     * single prefix.
     */
    val thumbUrl01: String
        get() = if (type1 == 441L) addBaseUrl(_thumbUrl01) else MapperUtil.imageBaseUrl + _thumbUrl01

    // Prefixes every "|"-separated path with the image base URL, keeping the separators.
    private fun addBaseUrl(url: String): String {
        var urlWithBase = ""
        url.split("|").forEachIndexed { index, cur ->
            urlWithBase += if (index < url.split("|").size - 1) MapperUtil.imageBaseUrl + cur +"|"
            else MapperUtil.imageBaseUrl + cur
        }
        return urlWithBase
    }
}
