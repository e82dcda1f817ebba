package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 할일 요청 결과
data class ToDoResult(
    @SerializedName("timestamp") val timeStamp: Long,
    @SerializedName("todo") val toDo: ToDo,           // 할일 정보
) : Serializable
