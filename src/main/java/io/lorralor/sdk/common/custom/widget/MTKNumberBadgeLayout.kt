/*
 * A badge that shows a number on a colored round-corner background at a given size.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import io.lorralor.sdk.databinding.NumberBadgeBinding

class MTKNumberBadgeLayout(context: Context, set: AttributeSet?): MTKRoundCornerLayout(context, set) {

    val binding = NumberBadgeBinding.inflate(LayoutInflater.from(context), this,true)
    var textView: TextView = binding.numLabel
    var bg: MTKRoundCornerLayout = binding.bgLayout

    /**
     * The width is applied to both sides, the color goes to the inner background, and the text is
     * set as given.
     */
    fun setNumber(width: Int, color: Int, num: String) {
        setWidth(width)
        bg.setBackgroundColorValue(color)
        textView.text = num
    }

    fun setWidth(size: Int) {
        // The binding root already has layout params from being attached to this layout, so they
        // are changed in place and then set again.
        val params = binding.root.layoutParams
        params.height = size
        params.width = size
        binding.root.layoutParams = params
    }
}
