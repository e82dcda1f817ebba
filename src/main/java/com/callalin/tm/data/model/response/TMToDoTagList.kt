/*
 * Serializable to-do tag list with its timestamp; tagList can be reassigned, while timeStamp
 * cannot.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TMToDoTagList(
    @SerializedName("taglist")
    var tagList: List<ToDoTag>,
    @SerializedName("timestamp")
    val timeStamp: Long,
) : Serializable
