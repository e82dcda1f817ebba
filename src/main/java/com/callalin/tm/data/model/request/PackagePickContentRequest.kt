/*
 * Holds the JSON body for a pick request selected by indextype and index.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * index defaults to 1, while indextype, accessId and toycountrycode are required.
 */
data class PackagePickContentRequest(
    @SerializedName("indextype")
    val indextype: Long,
    @SerializedName("index")
    val index: Long = 1L,
    @SerializedName("accessid")
    val accessId: String,
    @SerializedName("toycountrycode")
    val toycountrycode: String
)
