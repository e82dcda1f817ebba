/*
 * Timed, serializable record of an invitation URL, gig and user, each optional.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmSharedTask(
    val invitationURL: String? = null,
    val gig: KmmCampaignGig? = null,
    val user: User2? = null
): TimedRecord() {
    companion object
}
