/*
 * One page of user search results; the list may be null, and more flags whether further results
 * exist.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class SearchUserResponse(
    @SerializedName("result")
    val searchUserList: List<SearchUser>? = null,
    @SerializedName("more")
    val more:Boolean = false
)
