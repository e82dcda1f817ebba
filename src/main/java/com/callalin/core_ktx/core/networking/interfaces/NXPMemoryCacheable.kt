/*
 * Cache contract backed by one map in the companion object, so every implementer shares the same
 * entries for the life of the process.
 */
package com.callalin.core_ktx.core.networking.interfaces

interface NXPMemoryCacheable : NXPCacheable {
    companion object {
        val requestCacheMap = mutableMapOf<String, NXPResponse>()
    }
}
