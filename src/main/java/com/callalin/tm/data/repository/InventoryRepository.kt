/*
 * Passes inventory calls straight to the remote data source: listing items of one type, opening a
 * box, and adding an item by id. Each returns the source's NetworkResult unchanged, with no
 * caching or state.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.InventoryRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.InventoryItem
import com.callalin.tm.data.type.inventory.InventoryItemType
import javax.inject.Inject

class InventoryRepository @Inject constructor(
    private val inventoryRemoteDataSource: InventoryRemoteDataSource
) {

    suspend fun fetchInventoryItems(inventoryItemType: InventoryItemType): NetworkResult<List<InventoryItem>> =
        inventoryRemoteDataSource.fetchInventoryItems(inventoryItemType)

    suspend fun openCheetItemBox(): NetworkResult<InventoryItem> = inventoryRemoteDataSource.openCheetItemBox()

    /**
     * The itemId is forwarded unchanged, and the result holds one InventoryItem.
     */
    suspend fun addInventoryItems(itemId:Long): NetworkResult<InventoryItem> = inventoryRemoteDataSource.addInventoryItems(itemId)


}
