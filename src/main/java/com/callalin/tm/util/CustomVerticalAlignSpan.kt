/*
 * Text span that scales the font by a factor and moves the baseline by a fraction of the scaled
 * ascent. It is applied in both measuring and drawing, so the layout matches what gets drawn.
 */
package com.callalin.tm.util

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomVerticalAlignSpan(private val proportion: Float) : MetricAffectingSpan() {
    /**
     * The ascent is read after the size is scaled, so the shift follows the new size. Ascent is
     * negative, so subtracting a sixth of it pushes the baseline down. For example, an ascent of
     * -28 gives -4 after truncation, which adds 4 to baselineShift.
     */
    private fun applyCustomStyle(paint: TextPaint) {
        paint.textSize *= proportion
        paint.baselineShift -= (paint.ascent() / 6).toInt()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyCustomStyle(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyCustomStyle(textPaint)
    }
}
