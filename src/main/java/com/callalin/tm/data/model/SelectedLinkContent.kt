/*
 * A Serializable chosen link: a numeric link type and a string uid, both read from lowercase JSON
 * keys.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectedLinkContent(
    @SerializedName("linktype")
    val linkType: Long,
    @SerializedName("linkuid")
    val linkUid: String
): Serializable
