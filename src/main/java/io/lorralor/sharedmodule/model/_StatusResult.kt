/*
 * Holds one status snapshot as a kotlinx.serialization data class: start date, color code, screen
 * name, progress, status strings, and the latest announcement and survey with their counts.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any of them; for example, a
 * missing colorCode becomes -1 and a missing progress becomes the NON_APPTEST value.
 */
@Serializable
data class StatusResult(
    val startDate: Long = 0,
    val colorCode: Int = -1,
    val screenName: String? = null,
    val progress: ProjectProgress = ProjectProgress("", ProjectProgressKind.NON_APPTEST, "Unknown", "Unknown", "Unknown"),
    val statusStringObject: StatusStringObject? = null,
    val recentAnnouncementObject: Announcement? = null,
    val announcementCount: Int = 0,
    val totalAnnouncementCount: Int = 0,
    val recentSurveyObject: SurveyPack? = null,
    val surveyCount: Int = 0,
    val totalSurveyCount: Int = 0,
)
