/*
 * Gson wrapper that reads a single reward item from the "rewarditem" key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class InventoryRewardItemResponse(
    @SerializedName("rewarditem") val rewardItem: InventoryItem,
)
