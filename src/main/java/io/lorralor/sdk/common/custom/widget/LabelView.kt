/*
 * Inflates a shared label layout into this LinearLayout and exposes its TextView through setters
 * for text and background color.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.lorralor.sharedmodule.SharedResources.SharedIds
import io.lorralor.sharedmodule.SharedResources.SharedLayouts

class LabelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This is null when the inflated layout has no view with the shared label id; the setters then
     * do nothing.
     */
    var label: TextView?

    init {
        View.inflate(context, SharedLayouts.labelView, this)
        label = findViewById(SharedIds.label)
    }

    /**
     * Colours the label's background, e.g. the badge behind a rank number.
     */
    fun setLabelColor(color: Int) {
        label?.setBackgroundColor(color)
    }

    fun setLabel(text: String?) {
        label?.text = text
    }
}
