/*
 * Holds one reaction's content id with mutable count and includedIn values, both starting at zero.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

data class Reaction(
    @SerializedName("contentid") val contentId: Int,
    @SerializedName("count") var count: Long = 0,
    @SerializedName("includedin") var includedIn: Long = 0
)
