/*
 * Gson-mapped reaction record: toggler, toggle ticks, content id and set value as Longs plus a
 * nullable registration date string.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class ReactionItem(
    @SerializedName("toggler") val toggler: Long,
    @SerializedName("toggleticks") var toggleticks: Long = 0,
    @SerializedName("contentid") var contentId: Long = 0,
    @SerializedName("setvalue") var setvalue: Long = 0,
    @SerializedName("registdate") val registDate: String?
)
