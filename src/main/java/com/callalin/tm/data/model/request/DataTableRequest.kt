/*
 * Wraps one integer that Gson serializes under the key "tabletype".
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class DataTableRequest(
    @SerializedName("tabletype")
    val tableType: Int
)
