/*
 * Adapts a Glide bitmap target to a plain callback: once a bitmap finishes loading, it is handed
 * straight to the listener.
 */
package com.callalin.tm.util.image

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val listener: (Bitmap) -> Unit) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener(resource)
    }
}
