/*
 * A callable that fails a coroutine waiting for a UserImageUpload by resuming it with a fixed
 * no-result Throwable, built anew on each invoke.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.UserImageUpload
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeWithNoResultError(
    private val continuation: Continuation<UserImageUpload>,
): () -> Unit {
    override fun invoke() {
        continuation.resumeWithException(Throwable("makeUserUploadS3Image - no result"))
    }
}
