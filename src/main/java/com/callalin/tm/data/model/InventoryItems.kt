/*
 * Gson wrapper that reads the "itemlist" array into a list of inventory items.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class InventoryItems(
    @SerializedName("itemlist") val inventoryItems: List<InventoryItem>
)
