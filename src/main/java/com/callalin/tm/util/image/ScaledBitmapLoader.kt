/*
 * Returns a scaled copy of a bitmap, reusing ScaledBitmapCache. keyHint must tell different
 * originals apart, because width and height are the only other parts of the key.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap

object ScaledBitmapLoader {

    /** 원본 + 크기 + 캐시 키 힌트 필요 */
    fun load(original: Bitmap, width: Int, height: Int, keyHint: String): Bitmap {
        val key = "scaled:$keyHint:$width:$height"
        ScaledBitmapCache.get(key)?.let { return it }
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        val scaled = Bitmap.createScaledBitmap(original, width, height, false)
        ScaledBitmapCache.put(key, scaled)
        return scaled
    }
}
