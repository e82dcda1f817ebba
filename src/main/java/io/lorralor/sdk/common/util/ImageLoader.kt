/*
 * Defines loading an image into an ImageView with optional start, success and error callbacks, and
 * picks the implementation once per process. If the Glide class can be loaded, create returns a
 * GlideImageLoader; otherwise it returns a NoOpImageLoader.
 */
package io.lorralor.sdk.common.util

import android.content.Context
import android.widget.ImageView
import io.lorralor.sdk.common.util.imageLoader.GlideImageLoader
import io.lorralor.sdk.common.util.imageLoader.NoOpImageLoader

interface ImageLoader {
    fun loadWithCallbacks(
        url: String?,
        imageView: ImageView,
        onStart: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    )

    fun load(url: String?, imageView: ImageView) {
        loadWithCallbacks(url = url, imageView = imageView, onStart = {}, onSuccess = {}, onError = {})
    }
    companion object {
        /**
         * Computed once, when the companion is first used, so the choice holds for the life of the
         * process.
         */
        private val LOADER_TYPE = when {
            isClassAvailable("com.bumptech.glide.Glide") -> LoaderType.GLIDE
            else -> LoaderType.NONE
        }

        fun create(context: Context): ImageLoader {
            return when (LOADER_TYPE) {
                LoaderType.GLIDE -> GlideImageLoader(context)
                LoaderType.NONE -> NoOpImageLoader(context)
            }
        }

        /**
         * Catches Throwable rather than only ClassNotFoundException, so linkage errors while
         * loading the class also select the fallback.
         */
        private fun isClassAvailable(className: String): Boolean {
            return try {
                Class.forName(className)
                true
            } catch (e: Throwable) {
                false
            }
        }
    }

    private enum class LoaderType { GLIDE, NONE }
}
