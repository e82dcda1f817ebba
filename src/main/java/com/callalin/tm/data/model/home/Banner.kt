/*
 * Gson fills this Serializable banner from JSON, with defaults for missing fields; the raw url
 * stays private behind the full image address.
 */
package com.callalin.tm.data.model.home

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.mapper.util.MapperUtil
import java.io.Serializable

data class Banner(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("url")
        private val url: String? = null,
        @SerializedName("layout")
        val layout: Long = 0,
        @SerializedName("targetpage")
        val targetPage: String = "",
        @SerializedName("fontsize")
        val fontSize: Long = 0
) : Serializable {
    /**
     * Rebuilt on every read by prefixing MapperUtil's image base to url.
     */
    val bannerImageUrl: String
        get() = MapperUtil.getImageBaseUrl() + url
}
