/*
 * Holds one invited user's invitation data as a serializable record that groups the linked user,
 * campaign, participant, survey and interview records with invite code, link and flags.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when a field is absent: objects and strings
 * become null, while allowCodeLogin and skipEmailCheck become false.
 */
@Serializable
data class KmmInvitedUser(
    val completedUser: User2? = null,
    val campaignParticipant: CampaignParticipant? = null,
    val inviteCode: String? = null,
    val deeplinkURL: String? = null,
    val creator: User2? = null,
    val interviewRequest: InterviewRequest? = null,
    val inviteSetting: CloudResultRecord? = null,
    val campaign: Campaign? = null,
    val status: String? = null,
    val allowCodeLogin: Boolean = false,
    val surveyPack: SurveyPack? = null,
    val invitationType: String? = null,
    val participant: CampaignParticipant? = null,
    val campaignGig: KmmCampaignGig? = null,
    val userInputName: String? = null,
    val userName: String? = null,
    val verificationType: String? = null,
    val skipEmailCheck: Boolean = false,
    val email: String? = null,
    val screenerResult: String? = null
) : TimedRecord() {
}
