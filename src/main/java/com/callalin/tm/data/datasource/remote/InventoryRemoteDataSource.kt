/*
 * Wraps three inventory endpoints in suspend calls that return NetworkResult values. Each call
 * first gets a CommonRequest of shared request parameters from CommonRequestDataManager with
 * FirstContactType.FALSE. A timeout at that step becomes an Error and no network call is made.
 * Otherwise the API call runs inside handleNetworkResult, which copies the response's code and
 * message into local variables. The outcome and those two values then go to getAfterNetworkResult,
 * which builds the returned result.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.InventoryApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.InventoryItem
import com.callalin.tm.data.model.InventoryItemResponse
import com.callalin.tm.data.model.InventoryItems
import com.callalin.tm.data.model.InventoryRewardItemResponse
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.InventoryAddItemRequest
import com.callalin.tm.data.model.request.InventoryItemRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.data.type.inventory.InventoryItemType
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

class InventoryRemoteDataSource @Inject constructor(
    private val inventoryApi: InventoryApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    suspend fun addInventoryItems(
        itemId: Long
    ): NetworkResult<InventoryItem> {
        // Declared as a val before the try so that it is assigned once inside it; the catch
        // returns, so later code runs only after it is set.
        val dynamicParam: CommonRequest
        try {
            dynamicParam = commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // A timeout while gathering parameters becomes an Error with the timeout code and an
            // empty message, and no request is sent.
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        // These defaults reach getAfterNetworkResult unchanged if the block stops before the
        // response fields are copied, for example when the API call throws.
        var code: Long = -1
        var message: String = ""
        // The block returns only the item, so code and message leave it through the captured vars.
        val result: NetworkResult<InventoryItem> = handleNetworkResult {
            // The request carries the item id, a fixed 1, and the local time bias in minutes read
            // at call time, followed by each shared parameter in turn.
            val response = inventoryApi.addInventoryItem(
                InventoryAddItemRequest(
                    itemId,
                    1,
                    TimeUtil.getBiasMinutes(),
                    dynamicParam.uuid,
                    dynamicParam.adidoridfa,
                    dynamicParam.appsetidoridfv,
                    dynamicParam.npacode,
                    dynamicParam.ngsmtoken,
                    dynamicParam.ngsmVersion,
                    dynamicParam.device,
                    dynamicParam.market,
                    dynamicParam.toycountrycode,
                    dynamicParam.language,
                    dynamicParam.accessId,
                    dynamicParam.secretKey,
                    dynamicParam.firstContact,
                    dynamicParam.testAuth
                )
            )
            code = response.code
            message = response.message
            // Unchecked cast: the payload is assumed to be an InventoryItemResponse, and any other
            // type throws inside the handleNetworkResult block.
            val inventoryData = response.data as InventoryItemResponse

            inventoryData.inventoryItem
        }
        return getAfterNetworkResult(result, code, message)
    }

    /**
     * Follows the same flow as addInventoryItems, but the request carries the type's itemType
     * value and the payload is read as InventoryItems.
     */
    suspend fun fetchInventoryItems(
        inventoryItemType: InventoryItemType
    ): NetworkResult<List<InventoryItem>> {
        val dynamicParam: CommonRequest
        try {
            dynamicParam = commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code: Long = -1
        var message: String = ""
        val result: NetworkResult<List<InventoryItem>> = handleNetworkResult {
            val response = inventoryApi.fetchInventoryItems(
                InventoryItemRequest(
                    inventoryItemType.itemType,
                    TimeUtil.getBiasMinutes(),
                    dynamicParam.uuid,
                    dynamicParam.adidoridfa,
                    dynamicParam.appsetidoridfv,
                    dynamicParam.npacode,
                    dynamicParam.ngsmtoken,
                    dynamicParam.ngsmVersion,
                    dynamicParam.device,
                    dynamicParam.market,
                    dynamicParam.toycountrycode,
                    dynamicParam.language,
                    dynamicParam.accessId,
                    dynamicParam.secretKey,
                    dynamicParam.firstContact,
                    dynamicParam.testAuth
                )
            )
            code = response.code
            message = response.message
            val inventoryData = response.data as InventoryItems

            inventoryData.inventoryItems
        }
        return getAfterNetworkResult(result, code, message)
    }

    suspend fun openCheetItemBox(): NetworkResult<InventoryItem> {
        val dynamicParam: CommonRequest
        try {
            dynamicParam = commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code,
                "",
                NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            )
        }
        var code: Long = -1
        var message: String = ""
        val result: NetworkResult<InventoryItem> = handleNetworkResult {
            // Unlike the other two calls, this sends the CommonRequest itself as the body, with no
            // time bias or extra fields.
            val response = inventoryApi.openCheetItemBox(dynamicParam)
            code = response.code
            message = response.message
            // Reads the payload as InventoryRewardItemResponse and returns its rewardItem as the
            // opened item.
            val rewardItem = response.data as InventoryRewardItemResponse

            rewardItem.rewardItem
        }
        return getAfterNetworkResult(result, code, message)
    }
}
