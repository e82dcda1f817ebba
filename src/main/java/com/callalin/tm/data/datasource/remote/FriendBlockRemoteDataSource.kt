/*
 * Fetches, adds and removes blocked friends through the block API. Each of the three methods first
 * asks the shared request-parameter manager for common parameters with FirstContactType.FALSE, and
 * returns a timeout error at once if that lookup throws TimeoutCancellationException. Otherwise it
 * builds a request from those parameters plus the current time bias and runs the API call inside
 * handleNetworkResult. The response code and message are copied into local variables inside that
 * block, and then passed with the wrapped result to getAfterNetworkResult. Only the list call
 * reshapes its payload, converting users to Friend objects and merging in locally stored profile
 * info.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.api.FriendBlockApi
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.mapper.convertToFriendUsersResponseToFriends
import com.callalin.tm.data.mapper.mergeFriendListProfileInfo
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.friend.block.FriendBlockAddRequest
import com.callalin.tm.data.model.request.friend.block.FriendBlockListRequest
import com.callalin.tm.data.model.request.friend.block.FriendBlockRemoveRequest
import com.callalin.tm.data.model.response.friend.FriendResponse
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Of the three collaborators, only getBlockList uses the local TM item data source, to enrich the
 * fetched list; the add and remove calls never touch it.
 */
class FriendBlockRemoteDataSource @Inject constructor(
    private val friendBlockApi: FriendBlockApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val tmItemLocalDataSource: TMItemLocalDataSource
) {

    /**
     * Resolves to the blocked users as Friend objects, already merged with local profile info, or
     * to whatever error the network helpers produce.
     */
    suspend fun getBlockList(): NetworkResult<List<Friend>> {
        // Only TimeoutCancellationException is caught here, so any other exception from the
        // parameter lookup reaches the caller.
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // Returning early means no request is sent when the parameters could not be gathered
            // in time.
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // These defaults of -1 and an empty message are what getAfterNetworkResult receives if the
        // block stops before the assignments below, for example when the API call throws.
        var resultCode: Long = -1
        var message = ""

        // The block's last expression, the merged list, is its value.
        val result = handleNetworkResult {
            // Source type None with relation type Block is what this list request sends; addBlock
            // sends the same pair and removeBlock sends neither.
            val response = friendBlockApi.getBlockList(
                FriendBlockListRequest(
                    sourcetype = FriendRelationType.None.type,
                    relationtype = FriendRelationType.Block.type,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    language = commonRequest.language,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    firstContact = commonRequest.firstContact,
                    testAuth = commonRequest.testAuth
                )
            )

            // Recording the code and message before conversion keeps them available even if the
            // conversion or merge below throws.
            resultCode = response.code
            message = response.message

            val friendList = response.data.friendUserList.convertToFriendUsersResponseToFriends(false)

            // Profile details come from the local TM item source, so the result depends on what is
            // stored on the device as well as on the server response.
            friendList.mergeFriendListProfileInfo(
                tmItemLocalDataSource = tmItemLocalDataSource
            )
        }

        // All three methods end with this same call, so every outcome of the block is reported
        // through one helper.
        return getAfterNetworkResult(
            networkResult = result,
            code = resultCode,
            message = message
        )
    }

    /**
     * Blocks the user named by friendpublicid; the payload is passed through as Any without
     * conversion.
     */
    suspend fun addBlock(friendpublicid: String): NetworkResult<Any> {
        val commonRequest = try {
            // Same parameter lookup and timeout handling as getBlockList, including the early
            // return that skips the request.
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // As in getBlockList, -1 and an empty message remain if the API call throws before the
        // assignments.
        var resultCode: Long = -1
        var message = ""

        val result = handleNetworkResult {
            val response = friendBlockApi.addBlock(
                FriendBlockAddRequest(
                    friendpublicid = friendpublicid,
                    sourcetype = FriendRelationType.None.type,
                    relationtype = FriendRelationType.Block.type,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    language = commonRequest.language,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    firstContact = commonRequest.firstContact,
                    testAuth = commonRequest.testAuth
                )
            )

            resultCode = response.code
            message = response.message

            // The raw response data is the block's value; no mapping or local merge happens here.
            response.data
        }

        return getAfterNetworkResult(
            networkResult = result,
            code = resultCode,
            message = message
        )
    }

    /**
     * Unblocks by publicid. Unlike the other two requests, this one carries no source or relation
     * type.
     */
    suspend fun removeBlock(publicid: String): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // The same defaults apply here if the call fails before the response is read.
        var resultCode: Long = -1
        var message = ""

        val result = handleNetworkResult {
            val response = friendBlockApi.removeBlock(
                FriendBlockRemoveRequest(
                    publicid = publicid,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    language = commonRequest.language,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    firstContact = commonRequest.firstContact,
                    testAuth = commonRequest.testAuth
                )
            )

            resultCode = response.code
            message = response.message

            // As in addBlock, the raw data is returned unchanged and handed to
            // getAfterNetworkResult with the captured code and message.
            response.data
        }

        return getAfterNetworkResult(
            networkResult = result,
            code = resultCode,
            message = message
        )
    }
}
