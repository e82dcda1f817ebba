/*
 * A text view drawn in two passes: an outline in strokeColor at strokeWidthVal (styled attributes
 * at index 0 and 1, with defaults of white and 3), then the normal fill in the original colours
 * over it. setOutLine toggles the outline pass and setStrokeWidthVal changes its width, and each
 * is followed by a redraw.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.callalin.tm.AppResourceIds

@SuppressLint("RestrictedApi")
class StrokeTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs, 0) {

    private var strokeWidthVal: Float
    private var strokeColor: Int
    private var isStroke: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attrs, AppResourceIds.styleable.OutLineTextView)
        // Index 1 and index 0 are positions in the OutLineTextView styleable array, not attribute
        // ids.
        strokeWidthVal = array.getFloat(1,3f)
        strokeColor = array.getColor(0, Color.WHITE)
    }

    override fun onDraw(canvas: Canvas) {
        val textColors = textColors

        if(isStroke){
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthVal

            setTextColor(strokeColor)
            super.onDraw(canvas)
        }

        // Fill style is restored on every frame, because the outline pass left the shared paint
        // set to stroke.
        paint.style = Paint.Style.FILL
        setTextColor(textColors)
        super.onDraw(canvas)
    }

    fun setOutLine(isStroke: Boolean){
        this.isStroke = isStroke
        invalidate()
    }

    fun setStrokeWidthVal(strokeWidthVal: Float){
        this.strokeWidthVal = strokeWidthVal
        invalidate()
    }
}
