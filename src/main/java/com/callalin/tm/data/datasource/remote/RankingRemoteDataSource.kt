/*
 * Fetches ranking data from the remote room API: one method asks for a ranking chosen by type,
 * year and ordinal, and the other asks for a ranking bundle. Both methods first build the common
 * request parameters with first contact set to false. If that step times out, they return a
 * timeout error result at once. Otherwise the API call runs inside handleNetworkResult, while the
 * response's code and message are copied into local variables. Those values and the wrapped result
 * are then handed to getAfterNetworkResult, which gives the final NetworkResult.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.RoomApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.RankingBundle
import com.callalin.tm.data.model.SelectedRanking
import com.callalin.tm.data.model.request.RankingRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.data.type.SelectRankingType
import com.callalin.tm.util.TimeUtil

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException

class RankingRemoteDataSource @Inject constructor(
    private val roomApi: RoomApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {

    suspend fun getRanking(
        selectType: SelectRankingType,
        selectYear: Int,
        selectOrdinal: Int
    ): NetworkResult<SelectedRanking> {

        // The defaults -1 and empty string stay in place when no response comes back, for example
        // when the API call throws, so getAfterNetworkResult receives them in that case.
        var code = -1L
        var message = ""

        // Only a timeout while building the common parameters is turned into an error result
        val commonRequestParameter = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE);
        } catch (e: TimeoutCancellationException) {
            val networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            // Returning early here means no request is built and the API is never called; the
            // error code comes from the TIMEOUT_CANCELLATION_EXCEPTION entry.
            return NetworkResult.Error(
                code = networkResultCode.code,
                networkResultCode = networkResultCode,
            )
        }

        return handleNetworkResult {

            // Joins the three selection arguments, the enum's type value and the bias minutes from
            // TimeUtil with fields copied one by one from the common parameters.
            val request = RankingRequest(
                selectType = selectType.type,
                selectYear = selectYear,
                selectOrdinal = selectOrdinal,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequestParameter.uuid,
                adidoridfa = commonRequestParameter.adidoridfa,
                appsetidoridfv = commonRequestParameter.appsetidoridfv,
                npacode = commonRequestParameter.npacode,
                ngsmtoken = commonRequestParameter.ngsmtoken,
                ngsmVersion = commonRequestParameter.ngsmVersion,
                device = commonRequestParameter.device,
                market = commonRequestParameter.market,
                toycountrycode = commonRequestParameter.toycountrycode,
                language = commonRequestParameter.language,
                accessId = commonRequestParameter.accessId,
                secretKey = commonRequestParameter.secretKey,
                firstContact = commonRequestParameter.firstContact
            )

            // Because also runs before data is read, the envelope's code and message are stored in
            // the outer variables, while only data becomes the value of the block.
            roomApi.getRanking(request).also {
                code = it.code.toLong()
                message = it.message
            }.data
        }.run {
            // This return exits getRanking itself, so the result of getAfterNetworkResult is the
            // method's result.
            return getAfterNetworkResult(this, code, message)
        }
    }

    /**
     * Follows the same steps as getRanking, except that the common parameter object is passed to
     * the API directly, without selection fields or bias.
     */
    suspend fun getRankingBundle(): NetworkResult<RankingBundle> {

        var code = -1L
        var message = ""

        // Only a timeout while building the common parameters is turned into an error result
        val commonRequestParameter = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE);
        } catch (e: TimeoutCancellationException) {
            val networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(
                code = networkResultCode.code,
                networkResultCode = networkResultCode,
            )
        }

        return handleNetworkResult {

            // The code and message are stored here the same way as in getRanking, before data is
            // taken as the value of the block.
            roomApi.getRankingBundle(commonRequestParameter).also {
                code = it.code.toLong()
                message = it.message
            }.data

        }.run {
            return getAfterNetworkResult(this, code, message)
        }
    }
}
