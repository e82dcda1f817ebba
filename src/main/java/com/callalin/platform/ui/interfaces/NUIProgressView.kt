/*
 * Gives any holder of a progress view default progress handling: show sets it VISIBLE, hide sets
 * it GONE, and isShown also requires visible, attached ancestors.
 */
package com.callalin.platform.ui.interfaces

import android.view.View

internal interface NUIProgressView<out T : View> : NUIProgress {
    val progressView: T

    override fun isShowingProgress(): Boolean {
        return progressView.isShown
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }
}
