/*
 * A styled button built from an inflated layout. Its inner btn is configured once, from XML
 * attributes, with a height, width, text, enabled state and one of six color styles. Taps on btn
 * call a Kotlin lambda stored by setOnClickListener. A tap before that lambda is set throws on the
 * unset lateinit, and the exception is caught and ignored. The style is applied only at
 * construction, so later isEnabled calls change whether the button is enabled but not its colors.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.callalin.tm.R
import com.callalin.tm.databinding.CustomMtbDefaultButtonBinding
import com.callalin.tm.util.UnitUtil

/**
 * - Button Type -
 * BLUE
 * BLUE_OUTLINE
 * ORANGE
 * ORANGE_OUTLINE
 * GRAY_OUTLINE
 * GRAY_OUTLINE2
 */
class MtbDefaultButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * The integer style attribute is used as an index into values(), so the order of these entries
     * decides which style each integer selects.
     */
    enum class ButtonStyle {
        BLUE,
        BLUE_OUTLINE,
        ORANGE,
        ORANGE_OUTLINE,
        GRAY_OUTLINE,
        GRAY_OUTLINE2
    }

    private var binding: CustomMtbDefaultButtonBinding
    /**
     * This stays uninitialized until setOnClickListener is called.
     */
    private lateinit var onClickListener: () -> Unit

    init {
        binding = CustomMtbDefaultButtonBinding.inflate(LayoutInflater.from(context))
        initView(attrs)
    }

    @SuppressLint("Recycle")
    private fun initView(attrs: AttributeSet) {
        // Attributes are read by raw index into the MtbDefaultButton styleable array: 0 is
        // enabled, 1 is height, 2 is style, 3 is text and 4 is width.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MtbDefaultButton)

        binding.btn.apply {
            // When an attribute is unset, the defaults are a 45 dp height and a 1000 dp width,
            // both converted to pixels.
            height = typedArray.getDimensionPixelSize(1, UnitUtil.dpToPx(binding.btn.context, 45f).toInt())
            width = typedArray.getDimensionPixelSize(4, UnitUtil.dpToPx(binding.btn.context, 1000f).toInt())
            text = typedArray.getString(3) ?: ""
            setOnClickListener {
                // Reading the unset lateinit throws, and this catch absorbs it, so a tap before a
                // listener is set does nothing.
                try {
                    onClickListener.invoke()
                } catch (e: Exception) {
                    // 리스너 미설정 등 예외는 무시
                }
            }

            isEnabled = typedArray.getBoolean(0, true)
            if (isEnabled) {
                // A style integer outside 0 to 5 throws ArrayIndexOutOfBoundsException here, while
                // the view is being constructed.
                when (ButtonStyle.values()[typedArray.getInt(2, 0)]) {
                    ButtonStyle.BLUE -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_blue)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    ButtonStyle.BLUE_OUTLINE -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_blue_line)
                        setTextColor(ContextCompat.getColor(context, R.color.color_2f80ed))
                    }
                    ButtonStyle.ORANGE -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_orange)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    ButtonStyle.ORANGE_OUTLINE -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_orange_line)
                        setTextColor(ContextCompat.getColor(context, R.color.color_e19209))
                    }
                    ButtonStyle.GRAY_OUTLINE -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_gray_line)
                        setTextColor(ContextCompat.getColor(context, R.color.color_7d8598))
                    }
                    ButtonStyle.GRAY_OUTLINE2 -> {
                        background = ContextCompat.getDrawable(context, R.drawable.btn_round_gray_line2)
                        setTextColor(ContextCompat.getColor(context, R.color.color_868e96))
                    }
                }
            } else {
                // A disabled button gets white text only. Its background stays whatever the
                // inflated layout defines.
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        addView(binding.root)
    }

    /**
     * This is a method that takes a parameter, so it does not override View.isEnabled. It changes
     * only the inner btn, and leaves that button's colors unchanged.
     */
    fun isEnabled(isEnabled: Boolean) {
        binding.btn.isEnabled = isEnabled
    }

    /**
     * This overload takes a Kotlin lambda. It stores the lambda for btn's click handler and is
     * separate from View.setOnClickListener(OnClickListener) on this layout.
     */
    fun setOnClickListener(onClickListener: () -> Unit) {
        this.onClickListener = onClickListener
    }

    fun setText(text: String) {
        binding.btn.text = text
    }

}
