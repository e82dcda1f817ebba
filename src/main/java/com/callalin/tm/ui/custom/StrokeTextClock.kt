/*
 * A TextClock that paints its text twice per frame. The first pass is an outline in strokeColor
 * and strokeWidthVal, read from the OutLineTextView attributes with defaults of white and 5. The
 * second pass fills the text with its own colours on top. setOutLine turns the outline pass on or
 * off.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextClock
import com.callalin.tm.AppResourceIds

@SuppressLint("RestrictedApi")
class StrokeTextClock(context: Context, attrs: AttributeSet) : TextClock(context, attrs, 0) {

    private var strokeWidthVal: Float
    private var strokeColor: Int
    private var isStroke: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attrs, AppResourceIds.styleable.OutLineTextView)
        strokeWidthVal = array.getFloat(1,5f)
        strokeColor = array.getColor(0, Color.WHITE)
    }

    override fun onDraw(canvas: Canvas) {
        // Saved before the outline pass overwrites the colours, so the fill pass can restore them.
        val textColors = textColors

        if(isStroke){
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthVal

            setTextColor(strokeColor)
            super.onDraw(canvas)
        }

        // The fill is drawn last so that it covers the stroke's inner half.
        paint.style = Paint.Style.FILL
        setTextColor(textColors)
        super.onDraw(canvas)
    }

    fun setOutLine(isStroke: Boolean){
        this.isStroke = isStroke
        invalidate()
    }

}
