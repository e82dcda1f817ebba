package com.callalin.tm.ui.custom

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class CropEndImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun updateMatrix() {
        val drawable = drawable ?: return
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // Scales to cover the view. A 400x300 drawable in a 200x200 view gets max(0.5, 0.667) =
        // 0.667 and a width of 267. The x offset of 200 - 267 = -67 crops the left side.
        val scale: Float = maxOf(viewWidth / drawableWidth, viewHeight / drawableHeight)

        val matrix = Matrix()
        matrix.setScale(scale, scale)

        // Align the right edge of the scaled image with the view and center it vertically.
        matrix.postTranslate(viewWidth - drawableWidth * scale, (viewHeight - drawableHeight * scale) / 2)

        imageMatrix = matrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The matrix is rebuilt here and when the image changes; with no drawable it is left
        // unchanged.
        updateMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateMatrix()
    }
}
