package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.model.InterviewRequest

/** Posts an InterviewRequest record callback to the main thread. */
internal class MainThreadCloudRecordCallback(
    private val callback: (InterviewRequest, Throwable?) -> Unit,
    private val request: InterviewRequest,
) : () -> Unit {
    override fun invoke() {
        // Hands the same callback and request to the invoker, which runs on the main thread.
        Platform.runOnMainThread(CloudRecordCallbackInvoker(callback, request))
    }
}
