/*
 * Gson model wrapping the list of avatar codes under the "codes" key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class AvatarCodes(
    @SerializedName("codes")
    val codes: List<String>,
)
