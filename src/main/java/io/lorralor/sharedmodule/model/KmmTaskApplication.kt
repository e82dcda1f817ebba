/*
 * Holds a serializable task application record; every property has a default of false or null, so
 * kotlinx.serialization can decode JSON that omits any of these keys.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmTaskApplication(
    val isQualified: Boolean = false,
    val user: User2? = null,
    val campaign: Campaign? = null,
    val deviceType: String? = null,
    val campaignGig: KmmCampaignGig? = null,
    val campaignParticipant: CampaignParticipant? = null
): TimedRecord()
