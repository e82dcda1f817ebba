/*
 * Gson model for the cloud-save list reply: result holds metaList, read from JSON key metaList or
 * meta_list, which NXPGames.getCloudSaveList flattens into string maps.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiResponseBase
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.google.gson.annotations.SerializedName

@ExcludeFromDocs
internal data class NXPGetCloudSaveListResponse (
    val result: ResultSet,
) : NXPSdkApiResponseBase() {

    data class ResultSet(
        @SerializedName(alternate = arrayOf("meta_list"), value = "metaList")
        val metaList: List<NXPCloudSaveLisInfo>,
    )

}
