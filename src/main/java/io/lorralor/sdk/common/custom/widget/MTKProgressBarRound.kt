/*
 * Shows a round indeterminate spinner whose drawable depends on a size attribute, a video flag and
 * a label held in Util. The constructor reads size (default SIZE_SMALL) and videoPurpose from the
 * theme, then calls updateDrawable once. Later changes to size or videoPurpose do not change the
 * drawable until updateDrawable is called again.
 */
package io.lorralor.sdk.common.custom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources

class MTKProgressBarRound(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs) {
    /**
     * Expected to be SIZE_SMALL or SIZE_LARGE; any other integer is drawn as small.
     */
    var size: Int? = null
    private var videoPurpose = false

    companion object {
        const val SIZE_SMALL = 0
        const val SIZE_LARGE = 1
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, SharedResources.SharedStyleables.progressBarRound, 0, 0)
        // The typed array is recycled in finally, even if updateDrawable throws.
        try {
            this.size = typedArray.getInteger(SharedResources.SharedStyleables.progressBarRoundSize, SIZE_SMALL)
            this.videoPurpose = typedArray.getBoolean(SharedResources.SharedStyleables.progressBarRoundVideoPurpose, false)
            updateDrawable()
        } finally { typedArray.recycle() }
    }

    fun isVideoPurpose(): Boolean {
        return videoPurpose
    }

    fun setVideoPurpose(videoPurpose: Boolean) {
        this.videoPurpose = videoPurpose
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateDrawable() {
        // One label value in Util selects the themed drawable set; any other value uses the plain
        // set, with the same size rules.
        val drawable = if (Util.lastLabel == "nexon") {
            when (size) {
                0 ->
                    resources.getDrawable(SharedResources.SharedDrawables.themedProgressSmall, context.theme)
                // Only the large size checks videoPurpose. For example, size 1 with videoPurpose
                // true gives the large video drawable, while size 0 ignores the flag.
                1 ->
                    if (videoPurpose)
                        resources.getDrawable(SharedResources.SharedDrawables.themedProgressLargeVideo, context.theme)
                    else
                        resources.getDrawable(SharedResources.SharedDrawables.themedProgressLarge, context.theme)
                else ->
                    resources.getDrawable(SharedResources.SharedDrawables.themedProgressSmall, context.theme)
            }
        }
        else {
            when (size) {
                0 ->
                    resources.getDrawable(SharedResources.SharedDrawables.progressSmall, context.theme)
                1 ->
                    if (videoPurpose)
                        resources.getDrawable(SharedResources.SharedDrawables.progressLargeVideo, context.theme)
                    else
                        resources.getDrawable(SharedResources.SharedDrawables.progressLarge, context.theme)
                else ->
                    resources.getDrawable(SharedResources.SharedDrawables.progressSmall, context.theme)
            }
        }
        // Replacing the indeterminate drawable changes the spinner graphic to the one chosen for
        // the current size and flag.
        this.indeterminateDrawable = drawable
    }
}
