/*
 * An attached image that loads a URL into an ImageView while a progress indicator runs, and opens
 * the full image on tap. loadUrl hands three callbacks to ImageLoader: the first shows the
 * spinner, the second hides it, optionally resizes the image, and enables the tap, and the third
 * hides the spinner and still enables the tap. Each UI change is posted through
 * Util.postOnMainThread.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.lorralor.sdk.databinding.AttachedImageBinding
import io.lorralor.sdk.common.util.ImageLoader
import io.lorralor.sdk.common.util.Util

open class MTKAttachedImageView(context: Context, set: AttributeSet?): ConstraintLayout(context, set) {

    private val binding: AttachedImageBinding = AttachedImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Getters go through the binding on each access.
     */
    private val imageView get() = binding.imageView
    private val progressCircular get() = binding.progressCircular
    private val loader: ImageLoader = ImageLoader.create(context)

    private fun setClickUrl(url: String?) {
        // With a null URL no click listener is set.
        if (url == null) return
        imageView.setOnClickListener { view ->
            Util.performHapticFeedback(view)
            Util.openImage(context, url)
        }
    }

    private fun loadImage(scaledImageView: Boolean, url: String) {
        if (scaledImageView) {
            Util.postOnMainThread {
                progressCircular.hide()
                // Without a drawable the layout is left unchanged and only the spinner is hidden.
                imageView.drawable?.let {
                    // A height of 0 with a dimension ratio makes ConstraintLayout derive the
                    // height from the width. For an 800x600 drawable the ratio is "800:600", so a
                    // 400px wide view becomes 300px tall. The cast assumes the image sits directly
                    // in a ConstraintLayout.
                    imageView.layoutParams = (imageView.layoutParams as LayoutParams).apply {
                        height = 0
                        dimensionRatio = "${it.intrinsicWidth}:${it.intrinsicHeight}"
                    }
                }
            }
        } else {
            Util.postOnMainThread { progressCircular.hide() }
        }

        setClickUrl(url)
    }

    private fun showFailure(url: String) {
        Util.postOnMainThread { progressCircular.hide() }
        setClickUrl(url)
    }

    private fun showProgress() {
        Util.postOnMainThread {
            progressCircular.visibility = View.VISIBLE
            progressCircular.show()
        }
    }

    fun loadUrl(url: String?, scaledImageView: Boolean) {
        // A null or blank URL returns early, leaving visibility as it was.
        if (url.isNullOrBlank()) return
        visibility = View.VISIBLE
        loader.loadWithCallbacks(url, imageView, {
            showProgress()
        }, {
            loadImage(scaledImageView, url)
        }, {
            showFailure(url)
        })
    }
}
