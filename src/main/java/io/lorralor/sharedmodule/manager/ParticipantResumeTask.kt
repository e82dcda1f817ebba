/*
 * Completes a suspended participant fetch with a success result; ParticipantStoreTask builds it
 * after ErrorResolver.parseParticipant and hands it to Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CampaignParticipant
import kotlin.coroutines.Continuation

/** Resumes a participant continuation on the main thread. */
internal class ParticipantResumeTask(
    private val continuation: Continuation<CampaignParticipant>,
    private val participant: CampaignParticipant,
) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(participant))
    }
}
