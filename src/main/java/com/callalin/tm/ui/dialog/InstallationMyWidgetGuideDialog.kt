/*
 * Shows a centered, transparent-backed two-button guide dialog with a toggleable "don't see again"
 * mark, held in checkIv's enabled flag. A flag shared by every instance of this class makes show()
 * do nothing while it is set. On every dismissal the toggle state goes to onCheckBoxListener; the
 * positive button first runs onPositiveListener.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager.LayoutParams

import com.callalin.tm.R
import com.callalin.tm.databinding.DiaolgTwoBtnDontSeeAgain24Binding


class InstallationMyWidgetGuideDialog(
    private val activity: Activity,
    private val onCheckBoxListener: (Boolean) -> Unit,
    private val onPositiveListener: Function0<Unit>
) : Dialog(activity) {
    companion object {
        /**
         * Shared by every instance; set in show() and cleared by dismiss() or window detach, so a
         * second show() does nothing until then.
         */
        private var isShow: Boolean = false
    }

    private lateinit var binding: DiaolgTwoBtnDontSeeAgain24Binding

    override fun dismiss() {
        super.dismiss()
        isShow = false
    }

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
        // Back press closes the dialog but a touch outside does not; either way the dismiss
        // listener reports the toggle.
        setCanceledOnTouchOutside(false)

        binding = DiaolgTwoBtnDontSeeAgain24Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.msgTv.text = activity.getString(R.string.dialog_installation_my_widget_msg)
        // The enabled flag stands for the checked state and starts unchecked each time the dialog
        // is created.
        binding.checkIv.isEnabled = false
        binding.positiveBtn.setOnClickListener {
            onPositiveListener.invoke()
            dismiss()
            isShow = false
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
            isShow = false
        }
        binding.itemBtn.setOnClickListener {
            binding.checkIv.isEnabled = !binding.checkIv.isEnabled
        }
        // Fires for every dismissal, including back-button cancel, so the caller gets the final
        // toggle state on each close.
        setOnDismissListener {
            onCheckBoxListener(binding.checkIv.isEnabled)
        }
    }

    override fun show() {
        // Skips while the shared flag is set or the host activity is finishing.
        if (!isShow && !activity.isFinishing) {
            isShow = true
            super.show()
        }
    }
}
