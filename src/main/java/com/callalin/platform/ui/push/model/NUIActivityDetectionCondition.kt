package com.callalin.platform.ui.push.model

/**
 * 푸시 Activity 검출 조건
 */
data class NUIActivityDetectionCondition(
    val before: String,
    val after: String,
    var isPreviousActivityDetected: Boolean = false
)
