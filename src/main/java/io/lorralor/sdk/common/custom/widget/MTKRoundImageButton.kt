/*
 * Wraps an ImageButton and a ProgressBar from a shared layout, so a round button can show a
 * spinner in place of its icon. The icon from XML, or a default one, is kept in src. showLoading
 * clears the icon and showContent puts src back. Loading, content and enabled changes are posted
 * to the main looper. Click listeners go to both the container and the inner button.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.lorralor.sharedmodule.SharedResources

class MTKRoundImageButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var button: ImageButton? = null
    var progressBar: ProgressBar? = null
    /**
     * Holds the icon that showContent restores; assigning it does not update the button until
     * showContent runs.
     */
    var src: Drawable? = null

    companion object {
        private fun applyEnabled(it: MTKRoundImageButton, boolean: Boolean) {
            it.button?.isEnabled = boolean
        }

        /**
         * Re-enables the button whatever an earlier setEnabled(false) set.
         */
        private fun applyShowContent(it: MTKRoundImageButton) {
            it.button?.setImageDrawable(it.src)
            it.progressBar?.visibility = View.GONE
            it.button?.isEnabled = true
        }

        /**
         * Clears the image so only the spinner shows, and disables the button until showContent.
         */
        private fun applyShowLoading(it: MTKRoundImageButton) {
            it.button?.setImageDrawable(null)
            it.progressBar?.visibility = View.VISIBLE
            it.button?.isEnabled = false
        }
    }

    init {
        inflate(context, SharedResources.SharedLayouts.roundImageButton, this)
        button = findViewById(SharedResources.SharedIds.button)
        progressBar = findViewById(SharedResources.SharedIds.progressBar)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, SharedResources.SharedStyleables.roundImageButton, 0, 0)
            src = typedArray.getDrawable(SharedResources.SharedStyleables.roundImageButtonSrc) ?: ContextCompat.getDrawable(context, SharedResources.SharedDrawables.defaultButtonSrc)
            button?.setImageDrawable(src)
            typedArray.recycle()
        }
    }

    fun showLoading() {
        Handler(Looper.getMainLooper()).post { applyShowLoading(this) }
    }

    fun showContent() {
        Handler(Looper.getMainLooper()).post { applyShowContent(this) }
    }

    /**
     * The container changes at once; the inner button follows on a later main-loop pass.
     */
    override fun setEnabled(boolean: Boolean) {
        super.setEnabled(boolean)
        Handler(Looper.getMainLooper()).post { applyEnabled(this, boolean) }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The same listener is set on the inner button, so clicks on it reach the listener too.
        button?.setOnClickListener(listener)
    }
}
