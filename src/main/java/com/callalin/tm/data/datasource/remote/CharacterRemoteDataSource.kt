/*
 * Sends a base MapleStory character's world, id, name and avatar image URL to CharacterApi and
 * returns the User the server sends back, wrapped in a NetworkResult. The shared request
 * parameters from CommonRequestDataManager are loaded first, because the request body copies most
 * of its fields from them. The body also takes nexonSn from the local toy user and
 * TimeUtil.biasMinutes. The response code and message are captured during the call and passed with
 * the payload to getAfterNetworkResult, which builds the final result.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.CharacterApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.maple_character.SetBaseMapleStoryCharacterRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import kotlinx.coroutines.TimeoutCancellationException
import javax.inject.Inject

/**
 * Keeps no state between calls; each call rebuilds its request from the current shared parameters
 * and local user value.
 */
class CharacterRemoteDataSource @Inject constructor(
    private val characterApi: CharacterApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val toyLocalDataSource: ToyLocalDataSource
) {

    suspend fun setBaseMapleStoryCharacter(
        worldId: String,
        charId: String,
        charName: String,
        avatarImageUrl: String
    ): NetworkResult<User> {
        // The shared parameters must exist before the request body can be built, so this step runs
        // first and ends the call early if it fails.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE) // 기존 유저
        } catch (e: TimeoutCancellationException) {
            // A timeout here is returned as an Error with the TIMEOUT_CANCELLATION_EXCEPTION code
            // instead of being thrown, and the API is never called.
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // These stay at -1 and an empty message if the also block below never runs, for example
        // when the API call throws.
        var resultCode: Long = -1L
        var resultMsg: String = ""

        val response = handleNetworkResult {
            // nexonSn is stored as text; "12345" is sent as 12345, while a non-numeric value such
            // as "abc" is sent as -1.
            characterApi.setBaseMapleStoryCharacter(
                setBaseMapleStoryCharacterRequest = SetBaseMapleStoryCharacterRequest(
                    nexonSn = toyLocalDataSource.toyUserValue.nexonSn.toLongOrNull() ?: -1,
                    worldId = worldId,
                    charId = charId,
                    charName = charName,
                    avatarImageUrl = avatarImageUrl,
                    bias = TimeUtil.biasMinutes,
                    uuid = request.uuid,
                    adidoridfa = request.adidoridfa,
                    appsetidoridfv = request.appsetidoridfv,
                    npacode = request.npacode,
                    ngsmtoken = request.ngsmtoken,
                    ngsmVersion = request.ngsmVersion,
                    device = request.device,
                    market = request.market,
                    toycountrycode = request.toycountrycode,
                    language = request.language,
                    accessId = request.accessId,
                    secretKey = request.secretKey,
                    testAuth = request.testAuth,
                    firstContact = request.firstContact
                )
            ).also {
                // The code and message are copied out here because only .data leaves the lambda,
                // and getAfterNetworkResult still needs them.
                resultCode = it.code
                resultMsg = it.message
            }.data
        }
        return getAfterNetworkResult(response, resultCode, resultMsg)
    }
}
