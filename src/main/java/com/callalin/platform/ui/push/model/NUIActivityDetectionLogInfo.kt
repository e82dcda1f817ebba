/*
 * Holds one push's activity-detection result for logging; toString renders it as JSON and falls
 * back to "{}" when serialization yields null.
 */
package com.callalin.platform.ui.push.model

import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * 푸시 Activity 검출 로그 정보
 */
data class NUIActivityDetectionLogInfo(
    val isActivityDetection: Boolean = false,
    val serverToClientTime: String = "",
    var notificationTime: String = "",
    var previousActionInfo: String = "UNKNOWN",
    var afterActionInfo: String = "UNKNOWN",
    var isPushTimeout: Boolean = false,
) {
    /**
     * Joins the two action fields, so by default it reads "UNKNOWN -> UNKNOWN".
     */
    fun getActionInfo(): String = "$previousActionInfo -> $afterActionInfo"

    override fun toString(): String = NXPJsonUtil.toJsonString(this) ?: "{}"
}
