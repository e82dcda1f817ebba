package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import io.lorralor.sdk.databinding.AppTestStatusItemBinding
import io.lorralor.sharedmodule.R as SharedR

class MTKAppTestStatusItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AppTestStatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is inflated. The setters below have no backing fields and write straight
     * into the views, so calling them here works.
     */
    init {
        context.obtainStyledAttributes(attrs, SharedR.styleable.MTKAppTestStatusItem).apply {
            try {
                // Missing attributes fall back to "Completed", "10 minutes" and mtk_blue.
                title = getString(SharedR.styleable.MTKAppTestStatusItem_title) ?: "Completed"
                detail = getString(SharedR.styleable.MTKAppTestStatusItem_detail) ?: "10 minutes"
                detailColor = getColor(SharedR.styleable.MTKAppTestStatusItem_item_detailColor, ContextCompat.getColor(context, SharedR.color.mtk_blue))
            } finally {
                // The finally block releases the TypedArray even if reading an attribute throws.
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
