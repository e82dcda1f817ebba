/*
 * Implements ImageLoader with Glide and routes Glide's success or failure for the URL to the given
 * callbacks.
 */
package io.lorralor.sdk.common.util.imageLoader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.lorralor.sdk.common.util.ImageLoader

class GlideImageLoader(private val context: Context): ImageLoader {
    override fun loadWithCallbacks(
        url: String?, imageView: ImageView,
        onStarted: () -> Unit, onComplete: () -> Unit, onFailed: () -> Unit
    ) {
        // onStarted runs before the request is built, so it comes before onComplete or onFailed
        // from this call.
        onStarted()
        Glide.with(context)
            .load(url)
            .listener(GlideLoadListener(onComplete, onFailed))
            .into(imageView)
    }
}
