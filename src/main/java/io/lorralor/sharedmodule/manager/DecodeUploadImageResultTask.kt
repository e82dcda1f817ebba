/*
 * A callable that decodes its JSON object into a UserImageUpload, using the Json instance from
 * KmmNetworkManager, and resumes the waiting coroutine with the result.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.UserImageUpload
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DecodeUploadImageResultTask(
    private val continuation: Continuation<UserImageUpload>,
    private val jsonObject: JsonObject
): () -> Unit {
    override fun invoke() {
        val json = KmmNetworkManager.getJson()
        val result = json.decodeFromJsonElement<UserImageUpload>(jsonObject)
        // If decoding throws, this resume is not reached and the exception leaves invoke.
        continuation.resume(result)
    }
}
