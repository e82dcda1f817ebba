/*
 * Draws a text view as a colored rounded tag, with fill and corner radius taken from XML
 * attributes or from shared defaults.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import io.lorralor.sharedmodule.SharedResources

class MTKTagTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, SharedResources.SharedStyleables.tagTextView, 0, 0)
            val tagColor = typedArray.getColor(SharedResources.SharedStyleables.tagTextViewTagColor, context.getColor(SharedResources.SharedColors.defaultTagColor))
            // The attribute holds a resource id that is resolved to pixels; without it, the
            // default tag radius is used.
            val cornerRadius = resources.getDimension(typedArray.getResourceId(SharedResources.SharedStyleables.tagTextViewCornerRadius, SharedResources.SharedDimens.defaultTagCornerRadius))
            typedArray.recycle()
            // Raw pixels: 20 on each side, 6 on top and bottom, applied only when attrs exist.
            setPadding(20, 6, 20, 6)
            applyTagStyle(tagColor, cornerRadius)
        }
    }

    /**
     * The null fallbacks, zero radius and red, are never reached from init, which passes non-null
     * values.
     */
    private fun applyTagStyle(tagColor: Int?, cornerRadius: Float?) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = cornerRadius ?: 0f
        shape.setColor(tagColor ?: Color.RED)
        background = shape
    }
}
