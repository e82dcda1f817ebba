/*
 * Abstract ConstraintLayout base that runs the subclass initView hook once its children are
 * inflated, which happens only when the view is built by a layout inflater.
 */
package com.callalin.platform.ui.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class NUIConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    /*
     * ConstraintLayout을 상속받았을 때
     * 하위 View들의 inflate가 끝난 뒤 호출하는 메서드
     */
    protected abstract fun initView()

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }
}
