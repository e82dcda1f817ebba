/*
 * Shares one in-memory LRU store of scaled bitmaps. Its capacity is counted in kilobytes, is fixed
 * when the object is created, and is the smaller of one eighth of the heap and 30 MB.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap

object ScaledBitmapCache {
    private const val MAX_CACHE_SIZE_KB = 30 * 1024 // 30MB
    private val cacheSizeKb by lazy {
        val availableMemoryKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Example: a 256 MB heap gives 262144 KB / 8 = 32768 KB, which is capped to 30720 KB.
        val dynamicCacheSize = availableMemoryKb / 8
        minOf(dynamicCacheSize, MAX_CACHE_SIZE_KB)
    }

    private val lruCache = object : android.util.LruCache<String, Bitmap>(cacheSizeKb) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            // Integer division, so a bitmap under 1 KB counts as zero toward the capacity.
            return (value.byteCount) / 1024
        }
    }

    fun clear() {
        lruCache.evictAll()
    }

    fun get(key: String): Bitmap? {
        return lruCache.get(key)
    }

    fun put(key: String, bitmap: Bitmap) {
        // The first bitmap stored under a key is kept, and a later put for that key is ignored.
        if (get(key) == null) {
            lruCache.put(key, bitmap)
        }
    }
}
