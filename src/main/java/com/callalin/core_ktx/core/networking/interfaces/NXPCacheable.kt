/*
 * Contract for a request that can read, store and remove its cached response under an identifier.
 */
package com.callalin.core_ktx.core.networking.interfaces

interface NXPCacheable {
    val identifier: String
    fun getCachedResponse(): NXPResponse?
    fun saveCacheIfNeeded(nxpResponse: NXPResponse)
    fun removeCacheResponse():Boolean
}
