package com.callalin.tm.data.model.response.friend

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

data class FriendResponse(
    @SerializedName("requestdata") private val _requestData: String?,
    @SerializedName("frienduserlist") val friendUserList: List<FriendUserResponse>,
) {
    /**
     * A TypeToken keeps the element type, which is erased at runtime; without it Gson would build
     * untyped maps.
     */
    private val listType: Type get() = object :
        TypeToken<ArrayList<FriendRequestDataResponse>>() {
    }.type
    /**
     * requestdata arrives as a JSON-encoded string and is decoded a second time here, on each
     * read; a missing string gives an empty list.
     */
    val requestData: List<FriendRequestDataResponse>
        get() = Gson().fromJson<List<FriendRequestDataResponse>>(_requestData, listType) ?: emptyList()
}
