/*
 * Gson-mapped linked account entry; extend is null when the JSON omits the "extend" key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class LinkedAccount(
    @SerializedName("linktype") val linkType: Long,
    @SerializedName("linkuid") val linkUid: String,
    @SerializedName("extend") val extend: CodiItem?,
)
