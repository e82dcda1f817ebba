/*
 * Gson reads the JSON field addcount into this count.
 */
package com.callalin.tm.data.model.friend

import com.google.gson.annotations.SerializedName

data class AddFriendResult(
        @SerializedName("addcount") val addCount: Int
)
