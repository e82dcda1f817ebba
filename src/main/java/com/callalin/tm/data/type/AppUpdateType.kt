package com.callalin.tm.data.type

/**
 * Result of an app update check.
 */
enum class AppUpdateType {
    FORCE_UPDATE, //강제업데이트
    OPTIONAL_UPDATE, //선택업데이트
    NONE, //없음
}
