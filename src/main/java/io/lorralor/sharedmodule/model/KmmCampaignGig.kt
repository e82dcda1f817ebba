/*
 * Holds one gig record for serialization: optional campaign, user and survey pack, visibility,
 * deletion and internal flags, and start and end dates.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing fields.
 */
@Serializable
data class KmmCampaignGig (
    val campaign: Campaign? = null,
    val user: User2? = null,
    val isVisible: Boolean = true,
    val isDeleted: Boolean = false,
    val isInternal: Boolean = false,
    val mobileDeviceType: String? = null,
    val surveyPack: SurveyPack? = null,
    val gigDesc: String? = null,
    val title: String? = null,
    val recruitType: String? = null,
    val internalGigTargetUsers: List<String>? = null,
    val startAvailable: KmmParseDate? = null,
    val endDate: KmmParseDate? = null,
    val targetDevice: String? = null
): TimedRecord()
{
}
