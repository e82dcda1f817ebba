package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.InterviewRequest

/** Invokes an InterviewRequest record callback on the main thread. */
internal class CloudRecordCallbackInvoker(
    private val callback: (InterviewRequest, Throwable?) -> Unit,
    private val request: InterviewRequest,
) : () -> Unit {
    override fun invoke() {
        // The request is non-null here, and the error argument is always null.
        callback(request, null)
    }
}
