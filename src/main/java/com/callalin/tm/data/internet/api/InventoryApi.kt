package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.InventoryItemResponse
import com.callalin.tm.data.model.InventoryItems
import com.callalin.tm.data.model.InventoryRewardItemResponse
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.InventoryAddItemRequest
import com.callalin.tm.data.model.request.InventoryItemRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * 인벤토리 API 인터페이스.
 */
interface InventoryApi {

    /**
     * @param inventoryAddItemRequest 아이템 추가 및 조회 요청.
     * @return 아이템 추가 및 조회 정보.
     */
    @POST("/ml/maplethemebox/inventory/itemaddandget")
    suspend fun addInventoryItem(
        @Body inventoryAddItemRequest: InventoryAddItemRequest
    ): Response<InventoryItemResponse>

    /**
     * @param inventoryItemRequest 유저의 인벤토리 아이템 목록 요청.
     * @return 유저의 인벤토리 아이템 목록.
     */
    @POST("/ml/maplethemebox/inventory/itemgetlist")
    suspend fun fetchInventoryItems(
        @Body inventoryItemRequest: InventoryItemRequest
    ): Response<InventoryItems>

    /**
     * @param commonRequest 아이템 박스 치트 열기 요청.
     * @return 아이템 박스 치트 열기 보상 정보.
     */
    @POST("/ml/maplethemebox/user/room/mine/itembox/open/cheat")
    suspend fun openCheetItemBox(
        @Body commonRequest: CommonRequest
    ): Response<InventoryRewardItemResponse>
}
