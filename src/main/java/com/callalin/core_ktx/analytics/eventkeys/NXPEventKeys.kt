/*
 * Fetches the event keys from the server on the IO dispatcher, building a fresh request manager
 * and request on each call, and returns the response wrapped in a Result.
 */
package com.callalin.core_ktx.analytics.eventkeys

import com.callalin.core_ktx.core.networking.rpcs.bolt.NXPBoltRequestManager
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.request.NXPGetEventKeysRequest
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.response.NXPGetEventKeysResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NXPEventKeys {
    suspend fun getEventKeys(): Result<NXPGetEventKeysResponse> {
        return withContext(Dispatchers.IO) {
            val requestManager = NXPBoltRequestManager()
            val getEventKeysRequest = NXPGetEventKeysRequest()

            // The response class is handed to execute as the expected type of the reply.
            requestManager.execute(getEventKeysRequest, NXPGetEventKeysResponse::class.java)
        }
    }
}
