/*
 * Holds one comment as parsed by Gson, with each lowercase JSON key mapped to a camel-case field;
 * every field is nullable.
 */
package com.callalin.tm.data.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Extra payload is read from the extenddata key into the nested type.
 */
data class Comment(
    @SerializedName("historyno") val historyNo: Long?,
    @SerializedName("commentid") val commentId: Long?,
    @SerializedName("commenter") val commenter: Long?,
    @SerializedName("like") val like: Boolean?,
    @SerializedName("createtime") val createTime: String?,
    @SerializedName("extenddata") val extendData: CommentData?
)
