package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.InterviewRequest
import kotlin.jvm.internal.Ref

/** Invokes a participant pair callback on the main thread, reading the current values of both refs. */
internal class ParticipantPairCallbackInvoker(
    private val callback: (CampaignParticipant?, InterviewRequest?, Throwable?) -> Unit,
    private val participantRef: Ref.ObjectRef<CampaignParticipant?>,
    private val requestRef: Ref.ObjectRef<InterviewRequest?>,
) : () -> Unit {
    override fun invoke() {
        // Both refs are read only now. Either element may be null, and both are still reported
        // with a null error.
        callback(participantRef.element, requestRef.element, null)
    }
}
