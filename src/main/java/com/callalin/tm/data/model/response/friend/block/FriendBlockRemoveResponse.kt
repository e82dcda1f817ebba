/*
 * Gson fills its only field, the Long frno, from the JSON key frno.
 */
package com.callalin.tm.data.model.response.friend.block

import com.google.gson.annotations.SerializedName

data class FriendBlockRemoveResponse(
    @SerializedName("frno") val frno: Long
)
