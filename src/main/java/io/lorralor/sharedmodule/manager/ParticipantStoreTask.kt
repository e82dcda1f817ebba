package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CampaignParticipant
import kotlin.coroutines.Continuation

/**
 * Looks up the [CampaignParticipant] for the campaign, then dispatches a
 * [ParticipantResumeTask] to the main thread to resume the continuation.
 */
internal class ParticipantStoreTask(
    private val campaignId: String,
    private val continuation: Continuation<CampaignParticipant>,
) : () -> Unit {
    override fun invoke() {
        // Parsing happens before the main-thread post. If it throws, no resume task is posted from
        // this path.
        val participant = ErrorResolver.parseParticipant(campaignId)
        Platform.runOnMainThread(ParticipantResumeTask(continuation, participant))
    }
}
