/*
 * A Gson model that reads its payload from either a "result" or a "data" key, and falls back to a
 * ResultSet whose newRecordNum is 0.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.boara.response

import com.google.gson.annotations.SerializedName
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceResponseBase

data class NXPNewRecordNumResponse (
    @SerializedName(value = "result", alternate = ["data"])
    val result: ResultSet? = ResultSet(),
) : NXPInfaceResponseBase() {
    data class ResultSet(
        val newRecordNum: Int = 0
    )
}
