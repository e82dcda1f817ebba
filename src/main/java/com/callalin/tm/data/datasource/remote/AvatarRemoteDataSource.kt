/*
 * Fetches avatar data through two injected APIs: one takes an avatar-code request built from
 * equipment, the other takes requests wrapping an image URL or the nexonSn string. Each method
 * runs its call inside handleNetworkResult and copies the response's code and message into local
 * variables. The block returns only the response's data, and the copied code and message are then
 * passed to getAfterNetworkResult.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.api.AvatarApi
import com.callalin.tm.data.internet.api.MapleAvatarSdkApi
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.model.AvatarCodes
import com.callalin.tm.data.model.AvatarInfo
import com.callalin.tm.data.model.CharacterList
import com.callalin.tm.data.model.Equipment
import com.callalin.tm.data.model.request.AvatarCodeItems
import com.callalin.tm.data.model.request.AvatarCodeRequest
import com.callalin.tm.data.model.request.AvatarInfoRequest
import com.callalin.tm.data.model.request.AvatarListRequest
import com.callalin.tm.data.model.toImageCodeRequestList
import javax.inject.Inject

class AvatarRemoteDataSource @Inject constructor(
    private val avatarApi: AvatarApi,
    private val mapleAvatarSdkApi: MapleAvatarSdkApi,
) {

    suspend fun fetchAvatarCode(equipment: Equipment): NetworkResult<AvatarCodes?> {
        // These starting values remain whenever the block does not reach its also step, for
        // example if the API call throws, so getAfterNetworkResult then receives -1.
        var code = -1L
        var message = ""
        // The equipment's image-code list becomes the single item of the request.
        val avatarCodeRequestList =
            AvatarCodeRequest(
                listOf(
                    AvatarCodeItems(
                        equipment.toImageCodeRequestList()
                    ),
                )
            )

        // Kotlin evaluates the handleNetworkResult receiver before the getAfterNetworkResult
        // arguments, so code and message are read after the block has run.
        return handleNetworkResult {
            avatarApi.fetchAvatarCode(avatarCodeRequestList).also {
                code = it.code.toLong()
                message = it.message
            }.data
        }.getAfterNetworkResult(code, message)
    }

    suspend fun fetchAvatarInfo(avatarImageUrl: String): NetworkResult<AvatarInfo?> {
        var code = -1L
        var message = ""

        return handleNetworkResult {
            mapleAvatarSdkApi.fetchAvatarInfo(
                AvatarInfoRequest(
                    avatarImageUrl,
                )
            ).also {
                // The response code is converted to Long to fit the captured variable.
                code = it.code.toLong()
                message = it.message
            }.data
        }.getAfterNetworkResult(code, message)
    }

    suspend fun fetchAvatarList(nexonSn: String): NetworkResult<CharacterList?> {
        var code = -1L
        var message = ""

        return handleNetworkResult {
            // This follows the same capture pattern as fetchAvatarInfo, on the list endpoint.
            mapleAvatarSdkApi.fetchAvatarList(
                AvatarListRequest(
                    nexonSn,
                )
            ).also {
                code = it.code.toLong()
                message = it.message
            }.data
        }.getAfterNetworkResult(code, message)
    }
}
