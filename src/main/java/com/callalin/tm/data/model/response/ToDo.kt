package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToDo(
    @SerializedName("todoid") val toDoId: Long = 0L,     // To-do ID
    @SerializedName("timestamp") val timeStamp: Long = 0L,
    @SerializedName("title") var title: String = "", // To-do 제목
    @SerializedName("local") val local: Int = 0,
    @SerializedName("tag") var tag: Int = 0, // 태그 고유 ID
    @SerializedName("starred") var starred: Int = 0, // 중요 표시 유무
    @SerializedName("todotoday") var toDoToDay: Long = 0L,
    @SerializedName("done") var done: Int = 0, // 완료 유무
    @SerializedName("donetime") var doneTime: Long = 0L, // 완료 시간
    @SerializedName("schedule") var schedule: TMToDoSchedule = TMToDoSchedule(), // 일정
    @SerializedName("alarm") var alarm: TMToDoAlarm = TMToDoAlarm(), // 알람
    @SerializedName("memo") var memo: String = "",   // 메모
) : Serializable
