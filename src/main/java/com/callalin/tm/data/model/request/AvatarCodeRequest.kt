/*
 * Request body sending AvatarCodeItems groups as the "equipsetlist" JSON array.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class AvatarCodeRequest(
    @SerializedName("equipsetlist")
    val equipSetList : List<AvatarCodeItems>
)
