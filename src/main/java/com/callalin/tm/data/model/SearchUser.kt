/*
 * Pairs one search result's user details, read from the JSON key "user", with a unique number
 * generated for each instance.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.util.EtcUtil
import java.io.Serializable

data class SearchUser(
    val uniqueNo: Long = EtcUtil.generateUniqueLong(),
    @SerializedName("user")
    val searchUserInfo: SearchUserInfo,
    val roompublic: Long = 0
): Serializable
