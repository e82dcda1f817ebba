/*
 * Gson-mapped wrapper holding one list of image code request items under "items".
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class AvatarCodeItems(
    @SerializedName("items")
    val items : List<ImageCodeRequestItem>
)
