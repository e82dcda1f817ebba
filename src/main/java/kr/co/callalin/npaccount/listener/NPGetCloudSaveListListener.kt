/*
 * Turns a raw cloud-save list and its error into one NPGetCloudSaveListResult, which is passed to
 * this listener's onResult.
 */
package kr.co.callalin.npaccount.listener

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.platform.ui.model.NUIError
import kr.co.callalin.npaccount.games.result.NPGetCloudSaveListResult

public interface NPGetCloudSaveListListener {
    public fun onResult(result: NPGetCloudSaveListResult)
}

internal fun NPGetCloudSaveListListener.convertResult(saveLists: List<Map<String, String>>?, error: NUIError?) {
    // Entries are kept only when the error's standard code equals SUCCESS. A null error fails this
    // check, and a null list gives an empty set.
    val userCloudInfo = if (error?.standardErrorCode == NXToyErrorCode.SUCCESS.value)
        NPGetCloudSaveListResult.ResultSet(saveLists?.map { item ->
            NPGetCloudSaveListResult.NPCloudSaveListInfo(item["guid"], item["fileKey"], item["createdAt"], item["modifiedAt"])
        } ?: listOf())
    else
        null

    // Error fields default to 0 or empty text, and a failed call still gets an empty ResultSet
    // rather than null.
    onResult(
        NPGetCloudSaveListResult(
            errorCode = error?.standardErrorCode ?: 0,
            errorText = error?.standardErrorMessage ?: "",
            errorDetail = error?.standardErrorDetail ?: "",
            result = userCloudInfo ?: NPGetCloudSaveListResult.ResultSet(listOf())
        )
    )
}
