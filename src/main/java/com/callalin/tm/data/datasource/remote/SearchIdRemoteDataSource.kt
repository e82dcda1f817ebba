/*
 * Runs user searches by theme id or by theme nickname against a remote API and fills each returned
 * user with profile colors taken from local storage. Both search methods first get shared request
 * parameters, copy them into a ConfSearchIdRequest along with the paging values and the time bias,
 * and then call the API inside handleNetworkResult. The response body goes through
 * mergeSearchUserProfileInfo, which reads background and outline colors in two batched local
 * lookups and rebuilds every user entry. The server's code and message are written to locals
 * during the call and passed to getAfterNetworkResult once it returns.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.UserSearchApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.SearchUserInfo
import com.callalin.tm.data.model.SearchUserResponse
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ConfSearchIdRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Combines the search API, the shared request parameters and the local item colors for the user
 * search screens.
 */
class SearchIdRemoteDataSource @Inject constructor(
    private val userSearchApi: UserSearchApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val tmItemLocalDataSource: TMItemLocalDataSource
) {

    /*
        검색 결과 유저들의 프로필 배경/외곽선 색상을 채워 넣음.
     */
    suspend fun mergeSearchUserProfileInfo(searchUser: SearchUserResponse): SearchUserResponse {
        // The mapping runs on the Default dispatcher. If the user list is null, the response is
        // returned unchanged and no local lookup is made.
        val default = withContext(Dispatchers.Default) {
            val searchUserList = searchUser.searchUserList ?: return@withContext searchUser
            //백그라운드 이미지 id를 모아서
            val ids_background =
                searchUserList.map { it.searchUserInfo.codiitem?.profile?.background ?: "11001001" }.toList()
            // Users without a codiitem or profile add the fixed fallback ids to the lookup lists,
            // so each list has exactly one entry per user.
            val ids_outline =
                searchUserList.map { it.searchUserInfo.codiitem?.profile?.outLine ?: "10001001" }.toList()

            //DB에서 가져오고
            val res_ids_background = tmItemLocalDataSource.getByIdsForColor(ids_background)
            // There are two batched queries, one per id list, and neither is made per user. Each
            // result is a nullable map from item id to color string.
            val res_ids_outline = tmItemLocalDataSource.getByIdsForColor(ids_outline)

            //searchUser에 세팅해서 리턴
            val searchUserListForMapping = searchUserList.map {
                // The key is the user's own background id. A null map or a missing key gives
                // "#FFFFFF". For example, a user whose id is absent from the map gets a white
                // background.
                val color_background =
                    res_ids_background?.get(it.searchUserInfo.codiitem?.profile?.background) ?: "#FFFFFF"
                val color_outline =
                    res_ids_outline?.get(it.searchUserInfo.codiitem?.profile?.outLine) ?: "#FFFFFF"
                // All other SearchUserInfo fields are carried over as they are. Only
                // profileBackground and profileOutline get the looked-up colors.
                it.copy(
                    uniqueNo = it.uniqueNo,
                    searchUserInfo = SearchUserInfo(
                        seqid = it.searchUserInfo.seqid,
                        themeid = it.searchUserInfo.themeid,
                        themenick = it.searchUserInfo.themenick,
                        relation = it.searchUserInfo.relation,
                        complain = it.searchUserInfo.complain,
                        codiitem = it.searchUserInfo.codiitem,
                        profileBackground = color_background,
                        profileOutline = color_outline,
                    ),
                    roompublic = it.roompublic,
                )
            }
            // The more flag is kept so that paging can continue from this response.
            return@withContext searchUser.copy(
                searchUserList = searchUserListForMapping,
                more = searchUser.more
            )
        }
        return default
    }

    /*
        NAME: 테마ID로 검색하는 함수
     */
    suspend fun searchThemeId(
        searchvalue: String,
        readpages: Int,
        pagesize: Int
    ): NetworkResult<SearchUserResponse> {
        // If fetching the common parameters times out, an Error with the timeout code is returned
        // and no search request is sent. Other exceptions are not caught here.
        val commonRequest: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        // These are set inside the handleNetworkResult block. If the API call throws, they keep
        // their initial values when passed on.
        var first_code: Long = -1L
        var first_message: String = ""

        val default = handleNetworkResult {
            // The paging values come from the caller. The remaining fields are copied one by one
            // from commonRequest, and bias is computed at call time.
            val data = userSearchApi.searchThemeId(
                ConfSearchIdRequest(
                    searchvalue = searchvalue,
                    readpages = readpages,
                    pagesize = pagesize,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    language = commonRequest.language,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    testAuth = commonRequest.testAuth,
                    firstContact = commonRequest.firstContact
                )
            )
            first_code = data.code
            first_message = data.message
            // Color merging runs inside the handled block, so its result becomes the success
            // payload.
            return@handleNetworkResult mergeSearchUserProfileInfo(data.data)
        }
        // Combines the wrapped result with the server code and message captured above.
        return getAfterNetworkResult(networkResult = default, code = first_code, message = first_message)
    }

    /**
     * This works the same as searchThemeId but calls the nickname search endpoint with the same
     * request shape.
     */
    suspend fun searchThemenick(
        searchvalue: String,
        readpages: Int,
        pagesize: Int
    ): NetworkResult<SearchUserResponse> {
        // A timeout while getting the parameters returns the timeout Error before any request is
        // made.
        val commonRequest: CommonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }

        var first_code: Long = -1L
        var first_message: String = ""

        val default = handleNetworkResult {
            val data = userSearchApi.searchThemenick(
                ConfSearchIdRequest(
                    searchvalue = searchvalue,
                    readpages = readpages,
                    pagesize = pagesize,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsmVersion = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    language = commonRequest.language,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    testAuth = commonRequest.testAuth,
                    firstContact = commonRequest.firstContact
                )
            )
            first_code = data.code
            first_message = data.message
            return@handleNetworkResult mergeSearchUserProfileInfo(data.data)
        }
        // The captured code and message are passed on here, just as in the theme id search.
        return getAfterNetworkResult(networkResult = default, code = first_code, message = first_message)
    }
}
