/*
 * Shows a centered report dialog with five exclusive choices and passes the chosen one, numbered 1
 * to 5, to onCheck when the positive button is pressed. The choice is held only in which row image
 * is enabled, as set by setChecked. A companion flag shared by all instances stops a second report
 * dialog from showing while one is already up.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.callalin.tm.databinding.DiaolgReportBinding

class ReportDialog(activity: Activity, private val onCheck: (Int) -> Unit) : Dialog(activity) {
    companion object {
        // Shared across instances so only one report dialog is shown at a time
        private var isShow = false
    }

    private lateinit var binding: DiaolgReportBinding

    /**
     * A call while the flag is set does nothing, even from a different instance. dismiss and
     * window detach clear the flag so the next show works.
     */
    override fun show() {
        if (!isShow) {
            isShow = true
            super.show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        isShow = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isShow = false
    }

    /**
     * Enables only the image whose row id matches clickId and disables the rest, so -1 matches no
     * row and clears all five. Once a real row is chosen, the positive button stays enabled
     * because nothing here disables it again.
     */
    private fun setChecked(clickId: Int) {
        binding.run {
            radio1Iv.isEnabled = (radio1Ll.id == clickId)
            radio2Iv.isEnabled = (radio2Ll.id == clickId)
            radio3Iv.isEnabled = (radio3Ll.id == clickId)
            radio4Iv.isEnabled = (radio4Ll.id == clickId)
            radio5Iv.isEnabled = (radio5Ll.id == clickId)

            if (clickId != -1) positiveBtn.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)

        // Back press cancels the dialog, but a tap outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        binding = DiaolgReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.positiveBtn.isEnabled = false

        binding.radio1Ll.setOnClickListener { setChecked(it.id) }
        binding.radio2Ll.setOnClickListener { setChecked(it.id) }
        binding.radio3Ll.setOnClickListener { setChecked(it.id) }
        binding.radio4Ll.setOnClickListener { setChecked(it.id) }
        binding.radio5Ll.setOnClickListener { setChecked(it.id) }

        setChecked(-1)

        binding.positiveBtn.setOnClickListener {
            // Reads the choice back from the first enabled image. For example, tapping the third
            // row enables only radio3Iv, so onCheck gets 3. With no image enabled the result is -1
            // and onCheck is skipped.
            val checkedIndex =
                if (binding.radio1Iv.isEnabled) 1 else if (binding.radio2Iv.isEnabled) 2 else if (binding.radio3Iv.isEnabled) 3 else if (binding.radio4Iv.isEnabled) 4 else if (binding.radio5Iv.isEnabled) 5 else -1

            if (checkedIndex != -1) onCheck(checkedIndex)

            dismiss()
            isShow = false
        }

        binding.negativeBtn.setOnClickListener {
            dismiss()
            isShow = false
        }
    }
}
