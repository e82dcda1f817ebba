/*
 * Gson wrapper that reads a single inventory item from the "item" key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class InventoryItemResponse(
    @SerializedName("item") val inventoryItem: InventoryItem,
)
