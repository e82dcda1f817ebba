/*
 * Groups a parsed message with its bundle map and detection-log info.
 */
package com.callalin.platform.ui.push.model

data class NUIPushInfo(
    val message: NUINotificationMessage,
    val bundleMap: Map<String, Any>,
    val activityDetectionLogInfo: NUIActivityDetectionLogInfo
)
