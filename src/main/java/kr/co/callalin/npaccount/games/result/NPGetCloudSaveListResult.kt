/*
 * Carries the reply to a cloud-save list request: the base class keeps the error fields, and
 * result wraps one metadata entry per listed save.
 */
package kr.co.callalin.npaccount.games.result

import com.google.gson.annotations.SerializedName
import com.callalin.core.requestpostman.result.NXToyResult

/**
 * 구현용 인터페이스 모델
 */
class NPGetCloudSaveListResult(
    errorCode : Int = 0,
    errorText : String? = null,
    errorDetail : String? = null,
    val result: ResultSet
): NXToyResult(
    errorCode,
    errorText,
    errorDetail
) {
    /**
     * One listed save. Unlike its siblings, fileKey has no default value, so code that builds this
     * class directly must pass it.
     */
    data class NPCloudSaveListInfo(
        val guid :String? = null,
        @SerializedName(value = "fileKey", alternate = ["file_key"])
        val fileKey :String?,
        @SerializedName(value = "createdAt", alternate = ["created_at"])
        val createdAt: String? = null,
        @SerializedName(value = "modifiedAt", alternate = ["modified_at"])
        val modifiedAt :String? = null
    )


    /**
     * metaList is read from either "metaList" or "meta_list".
     */
    data class ResultSet(
        @SerializedName(value = "metaList", alternate = ["meta_list"])
        val metaList: List<NPCloudSaveListInfo>
    )
}
