/*
 * Running this task submits a participant/request pair invoker through Platform.runOnMainThread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.InterviewRequest
import kotlin.jvm.internal.Ref

/** Posts a participant/interviewRequest pair callback to the main thread. */
internal class MainThreadParticipantPairCallback(
    private val callback: (CampaignParticipant?, InterviewRequest?, Throwable?) -> Unit,
    private val participantRef: Ref.ObjectRef<CampaignParticipant?>,
    private val requestRef: Ref.ObjectRef<InterviewRequest?>,
) : () -> Unit {
    override fun invoke() {
        // The refs are passed as refs, and the invoker reads each element only when it runs, so
        // values assigned to either ref before then reach the callback.
        Platform.runOnMainThread(ParticipantPairCallbackInvoker(callback, participantRef, requestRef))
    }
}
