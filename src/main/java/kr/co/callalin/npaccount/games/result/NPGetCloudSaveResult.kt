/*
 * Carries the reply to a single cloud-save fetch: the base class keeps the error fields, and
 * result holds the save's guid, file key, data and timestamps.
 */
package kr.co.callalin.npaccount.games.result

import com.google.gson.annotations.SerializedName
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * 구현용 인터페이스 모델
 */
class NPGetCloudSaveResult(
    errorCode : Int = 0,
    errorText : String? = null,
    errorDetail : String? = null,
    val result: ResultSet? = ResultSet()
): NXToyResult(
    errorCode,
    errorText,
    errorDetail
) {
    override fun toString(): String {
        // Renders the error fields and result together as one JSON string via NXPJsonUtil.
        return NXPJsonUtil.toJsonString(this).orEmptyJsonString()
    }

    /**
     * guid defaults to "0" rather than null. Every parameter has a default, so Kotlin gives the
     * class a no-argument constructor, and a Gson read of a reply without a guid key leaves guid
     * at "0".
     */
    data class ResultSet(
        val guid :String? = "0",
        @SerializedName(value = "fileKey", alternate = ["file_key"])
        val fileKey :String? = null,
        val data: String? = null,
        @SerializedName(value = "createdAt", alternate = ["created_at"])
        val createdAt: String? = null,
        @SerializedName(value = "modifiedAt", alternate = ["modified_at"])
        val modifiedAt :String? = null,
    )
}
