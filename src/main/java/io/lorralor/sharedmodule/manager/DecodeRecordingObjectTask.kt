/*
 * Wraps a JSON object and a coroutine continuation so that calling invoke decodes the object into
 * a KmmRecording and resumes the waiting coroutine with it.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmRecording
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DecodeRecordingObjectTask(
    private val continuation: Continuation<KmmRecording>,
    private val jsonObject: JsonObject
): () -> Unit {
    override fun invoke() {
        val json = KmmNetworkManager.getJson()
        val result = json.decodeFromJsonElement<KmmRecording>(jsonObject)
        // A continuation may be resumed only once, so each task instance should be invoked at most
        // once.
        continuation.resume(result)
    }
}
