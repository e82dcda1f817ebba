/*
 * Loads a bitmap from the URL through ImageManager and hands it back by writing the shared
 * reference instead of returning it.
 */
package com.callalin.tm.util.image

import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

suspend fun loadOriginalBitmapCoroutine(
    bitmapRef: Ref.ObjectRef<Bitmap?>,
    context: Context,
    imageUrl: String
) {
    bitmapRef.element = ImageManager.loadBitmapWithGlide(
        context = context,
        url = imageUrl
    )
}
