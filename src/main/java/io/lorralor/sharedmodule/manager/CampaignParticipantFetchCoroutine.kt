package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.model.CampaignParticipant
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonObject

/**
 * Worker for [CampaignParticipant] cloud function fetch: runs the fetch, caches each
 * returned entry, then runs the parse task which resumes the continuation on the main thread.
 */
internal class CampaignParticipantFetchCoroutine(
    private val campaignId: String,
    private val continuation: Continuation<CampaignParticipant>,
) {
    suspend fun invoke() {
        // The cast throws ClassCastException if the function returns anything other than a
        // JsonObject.
        val data = KmmNetworkManager.callCloudFunction(
            name = "getCampaignParticipantWithProjectDetails",
            params = mapOf("campaignId" to campaignId),
            resultType = JsonValueType.JSON_OBJECT,
        ) as JsonObject

        // Every entry is cached before the store task is queued. An empty object caches nothing.
        for ((key, value) in data) {
            ErrorResolver.putCache(key, value)
        }

        // The continuation is not resumed here; ParticipantStoreTask resumes it later on the main
        // thread.
        ErrorResolver.runStoreTask(null, ParticipantStoreTask(campaignId, continuation))
    }
}
