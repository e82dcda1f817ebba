/*
 * A list row that shows a title and a detail line, with the detail's text color adjustable, all
 * read from XML attributes with fallbacks. The title, detail and detailColor properties have no
 * backing fields and read and write the inflated binding's views directly.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import io.lorralor.sdk.databinding.AppTestStatusItemBinding
import io.lorralor.sharedmodule.R

class MTKAppTestStatusItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout before the init block runs, because initializers run in
     * declaration order; the property setters used in init depend on it.
     */
    private val binding = AppTestStatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Missing attributes fall back to "Completed", "10 minutes" and the mtk_blue color.
        context.obtainStyledAttributes(attrs, R.styleable.MTKAppTestStatusItem).apply {
            try {
                title = getString(R.styleable.MTKAppTestStatusItem_title) ?: "Completed"
                detail = getString(R.styleable.MTKAppTestStatusItem_detail) ?: "10 minutes"
                detailColor = getColor(R.styleable.MTKAppTestStatusItem_item_detailColor, ContextCompat.getColor(context, R.color.mtk_blue))
            } finally {
                // The TypedArray is recycled in finally so it is released even if a getter throws.
                recycle()
            }
        }
    }

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    var detail: String
        get() = binding.detail.text.toString()
        set(value) {
            binding.detail.text = value
        }

    var detailColor: Int
        get() = binding.detail.currentTextColor
        set(value) {
            binding.detail.setTextColor(value)
        }
}
