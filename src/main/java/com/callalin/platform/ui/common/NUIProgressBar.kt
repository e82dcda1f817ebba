/*
 * Builds a dimmed layer with a centred spinner entirely in init; there are no other methods. Being
 * clickable and focusable, the layer consumes touches so views underneath do not receive them. The
 * dim colour comes from the theme attribute, so it follows the active theme.
 */
package com.callalin.platform.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.callalin.platform.ui.util.getAttributeData

class NUIProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        setClickable(true)
        setFocusable(true)

        //설정한 Theme Color에 따라 Dim 적용
        val color = getAttributeData(context, com.callalin.platform.ui.R.attr.toyColorSecondaryHigh)
        // Alpha 77 out of 255 is about 30 percent opacity; the theme colour's own alpha is
        // replaced, not blended.
        setBackgroundColor(ColorUtils.setAlphaComponent(color, 77))

        //ProgressBar 생성
        val progressBar = ProgressBar(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.apply {
            // Constraining all four edges to the parent centres the spinner both horizontally and
            // vertically.
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        progressBar.layoutParams = params
        //ProgressBar의 drawable 변경
        val icon: Drawable? = ResourcesCompat.getDrawable(progressBar.resources, com.callalin.platform.ui.R.drawable.nx_progress_big_icon, null)
        progressBar.indeterminateDrawable = icon
        addView(progressBar)
    }
}
