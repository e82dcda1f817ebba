/*
 * Plays a frame animation as this ImageView's background, then stops it, clears the background and
 * detaches the view from its parent after a delay (1000 ms by default). If at that moment the
 * parent is not a ViewGroup, the view stays in place.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class AutoRemoveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    fun setAnimationDrawableAndRemove(drawable: AnimationDrawable, duration: Long = 1000) {
        // 애니메이션 설정 및 시작
        this.background = drawable
        (this.background as AnimationDrawable).start()

        // 일정 시간 후 ViewGroup에서 제거
        postDelayed({
            (this.background as AnimationDrawable).stop()
            this.background = null
            (this.parent as? ViewGroup)?.removeView(this)
        }, duration)
    }
}
