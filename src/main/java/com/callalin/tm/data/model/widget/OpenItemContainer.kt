/*
 * Pairs a user event with its reward item, both read by Gson.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class OpenItemContainer(
    @SerializedName("userevent") val userEvent: UserEventData,
    @SerializedName("rewarditem") val rewardItem: RewardItem
)
