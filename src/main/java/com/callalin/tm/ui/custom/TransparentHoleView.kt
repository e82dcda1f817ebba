/*
 * Covers the whole view in black and then paints a centred 300 dp square with a CLEAR-mode paint
 * over the black. The view holds no state beyond its two paints and the hole size.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

@SuppressLint("AppCompatCustomView")
class TransparentHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintBackground = Paint().apply {
        color = Color.BLACK // 배경색 (가려질 영역)
        style = Paint.Style.FILL
    }

    private val paintHole = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // 투명 처리
    }

    /**
     * The size is fixed in pixels at construction, for example 900 px at density 3.
     */
    private val holeSize = dpToPx(300f) // 🔹 구멍 크기 (300dp)

    /**
     * Black goes over everything first, and then the hole is drawn; for example, a 1080 px wide
     * view with a 900 px hole clears x from 90 to 990. width / 2 is integer division before the
     * result becomes a Float.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 🔹 배경 덮기
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paintBackground)

        // 🔹 중앙에 투명 사각형 그리기
        canvas.drawRect(
            (width / 2 - holeSize / 2),
            (height / 2 - holeSize / 2),
            (width / 2 + holeSize / 2),
            (height / 2 + holeSize / 2),
            paintHole
        )
    }

    // 🔹 dp → px 변환 함수
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}
