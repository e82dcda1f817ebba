/*
 * Loads a drawable for the given source through Glide and blocks until the result is ready.
 */
package com.callalin.tm.util.image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide

suspend fun loadDrawable(context: Context, src: String?): Drawable? {
    return try {
        Glide.with(context)
            .load(src)
            .submit()
            .get()
    } catch (e: Exception) {
        null
    }
}
