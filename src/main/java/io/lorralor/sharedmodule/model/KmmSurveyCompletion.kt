/*
 * Holds one survey completion as a serializable record; every field has a default, so keys missing
 * from decoded input become null or false.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmSurveyCompletion(
    val campaignParticipant: CampaignParticipant? = null,
    val user: User2? = null,
    val surveyPack: SurveyPack? = null,
    val device: String? = null,
    val isFinished: Boolean = false,
    val nextSectionId: String? = null
) : TimedRecord()
