package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CampaignParticipant
import kotlin.coroutines.Continuation

/** Resumes a participant continuation with an error on the main thread. */
internal class ResumeWithErrorTask(
    private val continuation: Continuation<CampaignParticipant>,
    private val error: Throwable,
) : () -> Unit {
    override fun invoke() {
        // The error surfaces as an exception where the suspended caller resumes.
        continuation.resumeWith(Result.failure(error))
    }
}
