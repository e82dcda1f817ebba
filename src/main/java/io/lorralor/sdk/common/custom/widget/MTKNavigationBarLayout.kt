/*
 * Provides an app bar that inflates a shared toolbar layout, sets its title and navigation icon
 * from XML attributes, and shows a linear progress indicator on demand. The constructor reads a
 * title, a navigation type integer and a home flag. The home flag picks the home icon and skips
 * the finishing click handler; otherwise the type picks the close or back icon. Loading and
 * progress calls are posted to the main looper, where private companion helpers change only the
 * indicator. The home flag is read once during construction to decide whether to attach the click
 * listener.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources

class MTKNavigationBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    var toolbar: MaterialToolbar? = null
    var imageView: ImageView? = null
    var loadingIndicator: LinearProgressIndicator? = null
    /**
     * Set from the homeType attribute before the click listener is decided; setHomeType later
     * changes only this value, not the listener.
     */
    private var homeType = false

    companion object {
        /**
         * Sets GONE directly as well as calling hide(), so the indicator is hidden by both routes.
         */
        private fun applyHideLoading(it: MTKNavigationBarLayout) {
            it.loadingIndicator?.visibility = View.GONE
            it.loadingIndicator?.hide()
        }

        /**
         * Zero hides the bar without resetting its progress. Any other value switches to
         * determinate mode with no show animation and animates to that value; for example, 40
         * makes the bar visible and moves it to 40 of its maximum.
         */
        private fun applyProgress(value: Int, it: MTKNavigationBarLayout) {
            if(value == 0) {
                it.loadingIndicator?.visibility = View.GONE
            }
            else {
                it.loadingIndicator?.visibility = View.VISIBLE
                it.loadingIndicator?.isIndeterminate = false
                it.loadingIndicator?.showAnimationBehavior = LinearProgressIndicator.SHOW_NONE
                it.loadingIndicator?.setProgress(value, true)
            }
        }

        /**
         * Shows the bar with an inward animation and leaves the determinate mode and progress from
         * applyProgress as they were.
         */
        private fun applyShowLoading(it: MTKNavigationBarLayout) {
            it.loadingIndicator?.visibility = View.VISIBLE
            it.loadingIndicator?.showAnimationBehavior = LinearProgressIndicator.SHOW_INWARD
            it.loadingIndicator?.show()
        }

        /**
         * Gives haptic feedback on the clicked view, then finishes the activity; the context is
         * the one the layout was built with.
         */
        private fun onBackClick(context: Context, it: View) {
            Util.performHapticFeedback(it)
            (context as Activity).finish()
        }
    }

    init {
        // Inflates into this bar, so the findViewById lookups below find its new children.
        inflate(context, SharedResources.SharedLayouts.navigationBarLayout, this)
        toolbar = findViewById(SharedResources.SharedIds.toolbar)
        imageView = findViewById(SharedResources.SharedIds.imageView)
        toolbar?.setTitleTextColor(context.getColor(SharedResources.SharedColors.foreground))
        loadingIndicator = findViewById(SharedResources.SharedIds.loadingIndicator)
        // Attributes are read only when the bar comes from XML; with null attrs, no title, icon or
        // tint is set here and homeType stays false.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, SharedResources.SharedStyleables.navigationBarLayout, 0, 0)
            val title = typedArray.getText(SharedResources.SharedStyleables.navigationBarLayoutTitle)
            // Defaults to 1, which selects the close icon below; any other value selects the back
            // icon.
            val navigationType = typedArray.getInt(SharedResources.SharedStyleables.navigationBarLayoutNavigationType, 1)
            homeType = typedArray.getBoolean(SharedResources.SharedStyleables.navigationBarLayoutHomeType, false)
            toolbar?.title = title
            if(homeType) {
                toolbar?.navigationIcon = ContextCompat.getDrawable(context, SharedResources.SharedDrawables.homeIcon)
            }
            else {
                if(navigationType == 1) {
                    toolbar?.navigationIcon = ContextCompat.getDrawable(context, SharedResources.SharedDrawables.closeIcon)
                }
                else
                    toolbar?.navigationIcon = ContextCompat.getDrawable(context, SharedResources.SharedDrawables.backIcon)
            }
            toolbar?.setNavigationIconTint(context.getColor(SharedResources.SharedColors.navigationIconTint))
            typedArray.recycle()
        }

        // Home-type bars get no listener here, so tapping their icon does not finish the activity.
        if(!homeType)
            toolbar?.setNavigationOnClickListener { onBackClick(context, it) }
    }

    /**
     * Only the exact string "close" selects the close icon; any other string, including other
     * casing, selects back.
     */
    fun setNavigationIcon(type: String) {
        if(type == "close") {
            toolbar?.navigationIcon = ContextCompat.getDrawable(context, SharedResources.SharedDrawables.closeIcon)
        }
        else
            toolbar?.navigationIcon = ContextCompat.getDrawable(context, SharedResources.SharedDrawables.backIcon)
    }

    /**
     * When the host is an AppCompatActivity, its support action bar stops showing its own title;
     * in any other context only the toolbar title is set.
     */
    fun setTitleText(string: String?) {
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.title = string
    }

    /**
     * Same as the String overload, but resolves a string resource id first.
     */
    fun setTitleText(int: Int) {
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.title = resources.getString(int)
    }

    /**
     * Posted to the main looper so callers on any thread can update the bar; the change runs after
     * this method returns.
     */
    fun setProgressIndicatorProgress(value: Int) {
        Handler(Looper.getMainLooper()).post { applyProgress(value, this) }
    }

    fun showLoading() {
        Handler(Looper.getMainLooper()).post { applyShowLoading(this) }
    }

    fun hideLoading() {
        Handler(Looper.getMainLooper()).post { applyHideLoading(this) }
    }

    fun isHomeType(): Boolean {
        return homeType
    }

    fun setHomeType(homeType: Boolean) {
        this.homeType = homeType
    }
}
