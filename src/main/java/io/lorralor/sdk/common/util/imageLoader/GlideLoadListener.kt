/*
 * Adapts a Glide RequestListener to two plain callbacks, one for a ready drawable and one for a
 * failed load.
 */
package io.lorralor.sdk.common.util.imageLoader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideLoadListener(private val onComplete: () -> Unit, private val onFailed: () -> Unit)
    : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onComplete()
        // Returning false lets Glide still put the drawable into the target; true would mean the
        // listener handled it.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFailed()
        // Returning false lets Glide go on with its own failure handling on the target; the
        // exception itself is not passed on.
        return false
    }
}
