/*
 * Holds the JSON body for a package-list request, including a pagesize value.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the info and pick requests, platform has no default here, so all six fields are required.
 */
data class PackageListContentRequest(
    @SerializedName("platform")
    val platform: Long,

    @SerializedName("downloadpriority")
    val downloadPriority: Boolean,

    @SerializedName("cutid")
    val cutId: Long,

    @SerializedName("pagesize")
    val pageSize: Long,

    @SerializedName("accessid")
    val accessId: String,

    @SerializedName("toycountrycode")
    val toycountrycode: String
)
