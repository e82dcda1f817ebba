package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 할일 리스트 요청 결과
data class ToDoInfo(
    @SerializedName("taglist") val tagList: List<ToDoTag>, // 태그 리스트
    @SerializedName("timestamp") val timeStamp: Long,
    @SerializedName("todaytodos") val todayTodos: Int = 0, // 오늘 할일 개수
    @SerializedName("todolist") var todoList: List<ToDo>,  // 할일 리스트
) : Serializable
