package com.callalin.tm.data.model

/**
 * value is the string code for each change type.
 */
enum class AlarmChangeType(val value: String){
    ADD("1"), // 추가
    DELETE("2"), // 삭제
    CHANGE("3"), // 변경
}
