/*
 * Describes a GET to the SDK keys endpoint and keeps a usable response in the shared in-memory
 * request cache under this request's identifier. getCachedResponse reads that slot,
 * removeCacheResponse clears it, and saveCacheIfNeeded fills it only for a keys response whose
 * keys are all present.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.security.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.NXPMemoryCacheable
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase
import com.callalin.core_ktx.core.networking.rpcs.inface.security.response.NXPGetSdkKeysResponse
import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
class NXPGetSdkKeysReuqest(
    override var authRequestCredential: NXPAuthRequestCredential
) : NXPSdkApiRequestBase(), NXPMemoryCacheable {
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET

    override val path: String
        get() = "/use-case/sdk/keys"

    override val pathVariable: List<Pair<String, String>>?
        get() = null

    /**
     * Built once when the request is constructed, so a later change to the service id or guid is
     * not picked up; a null guid is sent as an empty string.
     */
    override val additionalHeaders: Map<String, Any> = mapOf(
        "gid" to NXPApplicationConfigManager.getInstance().getServiceId(),
        "guid" to authRequestCredential.getGuid().orEmpty()
    )

    /**
     * Used as the cache key, so any cacheable using the same string shares this slot.
     */
    override val identifier: String = "NXPGetSdkKeysRequest"

    override fun getCachedResponse(): NXPResponse? {
        // Yields null both when nothing is stored and when the stored value is not an NXPResponse.
        val cacheData = NXPMemoryCacheable.requestCacheMap[identifier] as? NXPResponse
        cacheData?.let {
            ToyLog.dd("NXPGetSdkKeysRequest getCachedResponse: $it")
        }
        return cacheData
    }

    override fun removeCacheResponse(): Boolean {
       // True only if an entry existed and was removed.
       return NXPMemoryCacheable.requestCacheMap.remove(identifier) != null
    }

    override fun saveCacheIfNeeded(nxpResponse: NXPResponse) {
        var isApiKeysSuccess = false

        // Cache only a non-empty key set whose values are all non-empty
        if (nxpResponse is NXPGetSdkKeysResponse) {
            val apiKeys = nxpResponse.result.apiKeys

            // Example: an empty map fails, and {a:"x", b:""} fails because one value is empty.
            isApiKeysSuccess = apiKeys.isNotEmpty() &&
                    apiKeys.values.all { it.isNotEmpty() }
        }
        ToyLog.dd("NXPGetSdkKeysRequest saveCacheIfNeeded($isApiKeysSuccess)")

        // A rejected response leaves any earlier cached entry in place.
        if (isApiKeysSuccess) {
            NXPMemoryCacheable.requestCacheMap[identifier] = nxpResponse
        }
    }
}
