/*
 * Gson fills this record from JSON, with @SerializedName binding each lowercase key to its
 * camel-case property.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, and linkedAccount alone is nullable, unlike the list linkedAccounts.
 */
data class User(
    @SerializedName("tmseqid")
    val tmSeqId: String,
    @SerializedName("tmuid")
    val tmUid: String,
    @SerializedName("publicid")
    val publicId: String,
    @SerializedName("themenick")
    val themenick: String,
    @SerializedName("linkedaccounts")
    val linkedAccounts: List<LinkedAccount>,
    @SerializedName("linkedaccount")
    val linkedAccount: LinkedAccount?,
    @SerializedName("jointime")
    val joinTime: String,
)
