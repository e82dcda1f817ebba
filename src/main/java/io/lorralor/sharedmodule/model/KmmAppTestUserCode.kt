/*
 * Serializable TimedRecord with an optional user, campaign, participant, pin and user code; every
 * field has a default, and expires defaults to 0.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmAppTestUserCode(
    val user: User2? = null,
    val campaign: Campaign? = null,
    val participant: CampaignParticipant? = null,
    val expires: Long = 0,
    val pin: String? = null,
    val userCode: String? = null
): TimedRecord() {
    /**
     * Empty companion, so other code can declare companion extensions on it.
     */
    companion object
}
