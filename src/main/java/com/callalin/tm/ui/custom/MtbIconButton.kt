/*
 * An icon button whose XML style chooses between two things: a dedicated back-button layout, or a
 * single image button showing one of four icons. Every path calls the lambda stored by
 * setOnClickListener. Only the back button's touch handler catches the exception thrown when that
 * lambda is still unset. The back style also swaps the pressed and normal images itself on touch
 * down and touch up.
 */
package com.callalin.tm.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.callalin.tm.R
import com.callalin.tm.databinding.CustomMtbIconButtonBinding

class MtbIconButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * The style attribute is read as an ordinal, so the order of these entries defines which style
     * each integer selects.
     */
    enum class ButtonStyle {
        BACK, // 뒤로가기
        SHARE,
        DOWNLOAD,
        CLOSE,
        SETTING
    }

    private val binding: CustomMtbIconButtonBinding
    private lateinit var onClickListener: () -> Unit

    init {
        binding = CustomMtbIconButtonBinding.inflate(LayoutInflater.from(context))
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MtbIconButton)

        // Index 0 of the MtbIconButton styleable array holds the style. For example, a value of 3
        // selects CLOSE.
        val style = ButtonStyle.values()[typedArray.getInt(0, 0)]
        // For BACK, btn is hidden and backLayout is shown. The BACK case below therefore
        // configures btn while it stays hidden.
        if (style == ButtonStyle.BACK) {
            binding.btn.visibility = GONE
            binding.backLayout.visibility = VISIBLE
            setBackButton()
        } else {
            // For the other styles, backLayout is hidden, so the click listener set on it here
            // cannot fire while it remains hidden.
            this.visibility = VISIBLE
            binding.backLayout.visibility = GONE
            binding.backLayout.setOnClickListener {
                onClickListener.invoke()
            }
        }

        when (style) {
            ButtonStyle.BACK -> {
                binding.btn.apply {
                    setImageResource(R.drawable.btn_back_common)
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
            ButtonStyle.SHARE -> {
                binding.btn.apply {
                    setImageResource(R.drawable.ico_share)
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
            ButtonStyle.DOWNLOAD -> {
                binding.btn.apply {
                    setImageResource(R.drawable.ico_download)
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
            ButtonStyle.CLOSE -> {
                binding.btn.apply {
                    setImageResource(R.drawable.ico_close1)
                    // CLOSE and SETTING also get a rounded background. BACK, SHARE and DOWNLOAD
                    // keep the background defined by the layout.
                    setBackgroundResource(R.drawable.btn_b3000000_round15)
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
            ButtonStyle.SETTING -> {
                binding.btn.apply {
                    setImageResource(R.drawable.ico_setting)
                    setBackgroundResource(R.drawable.btn_b3000000_round15)
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
        }
        addView(binding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setBackButton() {
        // Touch events are handled, rather than clicks, so the pressed image can be shown. The
        // stored lambda runs on ACTION_UP wherever the finger is released.
        binding.backBtn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.backIv.setImageResource(R.drawable.btn_back_common_pressed)
                MotionEvent.ACTION_UP -> {
                    binding.backIv.setImageResource(R.drawable.btn_back_common)
                    try {
                        onClickListener.invoke()
                    } catch (e: Exception) {
                        // 리스너 미설정 등 예외는 무시
                    }
                }
                else -> {}
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs afterward.
            return@setOnTouchListener false
        }
    }

    fun setOnClickListener(onClickListener: () -> Unit) {
        this.onClickListener = onClickListener
    }

}
