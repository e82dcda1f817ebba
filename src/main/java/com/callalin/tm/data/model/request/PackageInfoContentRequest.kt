/*
 * Holds the JSON body requesting the details of one set, identified by setid.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * platform defaults to 1, and the other three fields are required.
 */
data class PackageInfoContentRequest(
    @SerializedName("setid")
    val setid: Long,
    @SerializedName("platform")
    val platform: Long = 1L,
    @SerializedName("accessid")
    val accessId: String,
    @SerializedName("toycountrycode")
    val toycountrycode: String
)
