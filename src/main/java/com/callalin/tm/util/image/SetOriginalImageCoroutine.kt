/*
 * Loads a bitmap on IO, then shows it with filtering and dithering turned off, so scaled pixels
 * are not smoothed.
 */
package com.callalin.tm.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.setOriginalImageCoroutine(
    context: Context,
    imageUrl: String,
    target: ImageView
) {
    val bitmapRef = Ref.ObjectRef<Bitmap?>()
    val bitmapDeferred = async(Dispatchers.IO) {
        loadOriginalBitmapCoroutine(bitmapRef, context, imageUrl)
    }
    // Awaiting before the reference is read ensures the IO job has finished writing it.
    bitmapDeferred.await()

    // If the load produced no bitmap, the view is left unchanged.
    bitmapRef.element?.let { bitmap ->
        val drawable = BitmapDrawable(context.resources, bitmap)
        drawable.isFilterBitmap = false
        drawable.setDither(false)
        target.setImageDrawable(drawable)
    }
}
