/*
 * Shows an image clipped to a rounded rectangle with radius cornerRadius, using two mechanisms. A
 * ViewOutlineProvider with clipToOutline clips the view's outline. onDraw also clips the canvas to
 * a rounded path before the image is drawn. The radius comes from the
 * roundedImageView_cornerRadius attribute, defaulting to 0, which means square corners. Setting a
 * different radius reinstalls the outline provider.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import io.lorralor.sharedmodule.R

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    /**
     * The provider reads cornerRadius only when the outline is requested, not here, so installing
     * it before the property is initialised is fine.
     */
    init {
        updateClipOutline() // 초기 설정
    }

    var cornerRadius: Float = run {
        // attrs
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.roundedImageView,
            0, 0
        )
        // The attribute is read as a dimension in pixels, and the typed array is recycled straight
        // after.
        val dimension = a.getDimension(R.styleable.roundedImageView_cornerRadius, 0.0f)
        a.recycle()
        dimension
    }
        set(value) {
            // Assigning the same radius skips reinstalling the provider.
            if (field == value) return
            field = value
            updateClipOutline() // 코너 변경되면 업데이트
        }

    private val clipPath = Path()
    private val bounds = RectF()

    /**
     * Tints the image with the given colour, e.g. a check mark's selected colour.
     */
    fun setImageColor(color: Int) {
        setColorFilter(color)
    }

    private fun updateClipOutline() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline uses the view's size at the time it is requested.
                outline?.setRoundRect(0, 0, view!!.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    /**
     *  둥근 모서리 영역으로 캔버스를 잘라서 그린다.
     */
    override fun onDraw(canvas: Canvas) {
        // The path and rect are reused on each draw and reset first, so they hold just one shape.
        // For example, a 200x100 view with radius 16 clips to the rect 0,0 to 200,100 with
        // 16-pixel corners.
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
