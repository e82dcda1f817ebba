/*
 * Shows a large progress spinner centered over an activity's content and stops the activity window
 * from receiving touches while the spinner is up. show and hide both post their work to the main
 * handler, so it runs on the UI thread in the order the calls were made. show builds the spinner
 * and a full-screen wrapper layout the first time it is called, remembers the activity window, and
 * then sets FLAG_NOT_TOUCHABLE. hide detaches the views, clears that flag and sets all three
 * fields back to null, so a later show builds new views, possibly for a different activity.
 */
package com.callalin.platform.ui.store.ui

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewManager
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.callalin.core.util.NXActivityUtil

internal class NUILoadingProgressBar {
    /**
     * createProgressBar sets these three fields together and hide clears them together; a non-null
     * progressbar means the overlay is attached.
     */
    private var progressbar: ProgressBar? = null
    private var progressLayout: RelativeLayout? = null
    private var window: Window? = null

    private fun createProgressBar(activity: Activity?): ProgressBar? {
        if (activity == null) {
            return null
        }
        progressbar = ProgressBar(activity, null, android.R.attr.progressBarStyleLarge).apply {
            isIndeterminate = false
        }
        progressLayout = RelativeLayout(activity).apply {
            gravity = Gravity.CENTER
            addView(progressbar)
        }
        // MATCH_PARENT on both axes makes the wrapper fill the content area, so the spinner is
        // centered over all of the content.
        activity.addContentView(progressLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        window = activity.window
        return progressbar
    }

    fun hide() {
        NXActivityUtil.getMainHandler().post {
            // If show never built the views, or hide already ran, progressbar is null and the
            // whole block is skipped.
            progressbar?.apply {
                this.visibility = ProgressBar.GONE
                progressLayout?.removeView(this)
                (progressLayout?.parent as ViewManager).removeView(progressLayout)
                // Lifts the touch block that show set on the window.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                window = null
                progressbar = null
                progressLayout = null
            }
        }
    }

    fun show(activity: Activity?) {
        NXActivityUtil.getMainHandler().post {
            if (progressbar == null)
                // With a null activity nothing is built, and the posted task returns before any
                // window flag is touched.
                progressbar = createProgressBar(activity) ?: return@post
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            progressbar?.visibility = ProgressBar.VISIBLE
        }
    }

}
