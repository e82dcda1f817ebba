/*
 * Gson model whose single field reads the frno number from JSON.
 */
package com.callalin.tm.data.model.response.friend

import com.google.gson.annotations.SerializedName

data class FriendRemoveRequestDataResponse(
    @SerializedName("frno") val frno: Long,
)
