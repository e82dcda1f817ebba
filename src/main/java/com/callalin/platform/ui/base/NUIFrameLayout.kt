/*
 * Frame layout base that runs the subclass's initView once XML inflation has finished, after the
 * framework's own onFinishInflate.
 */
package com.callalin.platform.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class NUIFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    protected abstract fun initView()
}
