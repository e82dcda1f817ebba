/*
 * Shows a centered one-button guide dialog with a toggleable "don't see again" mark held in
 * checkIv's enabled flag. A flag shared by all instances makes show() do nothing while it is set.
 * The toggle reaches onCheckBoxListener only when the positive button is tapped; closing by back
 * press skips the callback.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager.LayoutParams

import com.callalin.tm.databinding.DiaolgOneBtnDontSeeAgain24Binding

class MatchingGuideDialog(
    private val activity: Activity,
    private val onCheckBoxListener: (Boolean) -> Unit
) : Dialog(activity) {
    companion object {
        /**
         * Shared across instances; set in show() and cleared in dismiss() and
         * onDetachedFromWindow().
         */
        private var isShow: Boolean = false
    }

    private lateinit var binding: DiaolgOneBtnDontSeeAgain24Binding

    override fun dismiss() {
        super.dismiss()
        isShow = false
    }

    /**
     * Also clears the flag when the window is removed without dismiss(), so later show() calls
     * still work.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isShow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        binding = DiaolgOneBtnDontSeeAgain24Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.checkIv.isEnabled = false
        binding.positiveBtn.setOnClickListener {
            // Only path that reports the toggle; for example, after one tap on itemBtn this passes
            // true.
            onCheckBoxListener(binding.checkIv.isEnabled)
            dismiss()
            isShow = false
        }
        binding.itemBtn.setOnClickListener {
            binding.checkIv.isEnabled = !binding.checkIv.isEnabled
        }
    }

    override fun show() {
        // Skips while another instance holds the flag or the host activity is finishing.
        if (!isShow && !activity.isFinishing) {
            isShow = true
            super.show()
        }
    }
}
