package io.lorralor.sdk.common.util.imageLoader

import android.content.Context
import android.widget.ImageView
import io.lorralor.sdk.common.util.ImageLoader

// Loads nothing: reports the start and then a failure right away.
class NoOpImageLoader(private val context: Context): ImageLoader {
    /**
     * The image view is never touched and onComplete is never called; both callbacks run before
     * this returns.
     */
    override fun loadWithCallbacks(
        url: String?, imageView: ImageView,
        onStarted: () -> Unit, onComplete: () -> Unit, onFailed: () -> Unit
    ) {
        onStarted()
        onFailed()
    }
}
