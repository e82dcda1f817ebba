/*
 * Wraps the JSON list of ImageContent items together with the boolean read from the hasmore key.
 */
package com.callalin.tm.data.model.response.content

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.content.ImageContent

data class ImageContentResponse(
    @SerializedName("list")
    val imageContentResponses : List<ImageContent>,
    @SerializedName("hasmore")
    val hasMore : Boolean
    )
